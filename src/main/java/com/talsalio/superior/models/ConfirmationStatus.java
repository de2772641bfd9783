/*
 * Holds one confirmed flag, with equality and toString based on it.
 */
package com.talsalio.superior.models;

public final class ConfirmationStatus {


    public final boolean getConfirmed() {
        return this.confirmed;
    }

   
    /**
     * With no constructor declared, the implicit no-argument constructor leaves this false.
     */
    private boolean confirmed;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfirmationStatus)) {
            return false;
        }
        ConfirmationStatus other = (ConfirmationStatus) o;
        return this.confirmed == other.confirmed;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0.
        return this.confirmed ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ConfirmationStatus(confirmed=" + this.confirmed + ")";
    }
}
