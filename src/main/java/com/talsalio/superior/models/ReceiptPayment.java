/*
 * Mutable holder for one payment: type, amount, receipt and transaction_id, with a synch_status
 * flag that starts false and changes only through setSynchStatus. The constructor stores its
 * arguments unchecked, and equals is not overridden, so comparison is by identity.
 */
package com.talsalio.superior.models;

public class ReceiptPayment {
    private String id;
    private String type;
    private String receipt;
    private String amount;
    private String transaction_id;
    private boolean synch_status  = false;

    public ReceiptPayment(String id, String type, String receipt, String amount, String transaction_id) {
        this.id = id;
        this.type = type;
        this.receipt = receipt;
        this.amount = amount;
        this.transaction_id = transaction_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setSynchStatus(boolean synch_status) {
        this.synch_status = synch_status;
    }

    public String getId() {
        return id;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getTransactionId() {
        return transaction_id;
    }

    public String getType() {
        return type;
    }

    public boolean isSynchStatus() {
        return synch_status;
    }
}
