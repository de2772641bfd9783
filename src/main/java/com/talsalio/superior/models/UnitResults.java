/*
 * Pairs an int id with a unit string, read from the JSON keys "id" and "unit", and makes the pair
 * Parcelable so Android can pass it between components. writeToParcel writes the id and then the
 * unit. The Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * changing one side without the other would shift every value read.
 */
package com.talsalio.superior.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UnitResults implements Parcelable {
    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);


    @SerializedName("id")
    private final int id;
    @SerializedName("unit")
    private final String unit;

    public static final class CREATOR implements Parcelable.Creator<UnitResults> {
        private CREATOR() {
        }

        /**
         * The marker argument is ignored; it only gives a public way to reach the private
         * no-argument constructor.
         */
        public CREATOR(Object marker) {
            this();
        }

        public UnitResults createFromParcel(Parcel parcel) {
            return new UnitResults(parcel);
        }

        public UnitResults[] newArray(int size) {
            return new UnitResults[size];
        }
    }


    public UnitResults(int id, String unit) {
        this.id = id;
        this.unit = unit;
    }

    public UnitResults(Parcel parcel) {
        // Reads the int and then the string, the same order writeToParcel writes them.
        // A null unit is read back as null.
        this(parcel.readInt(), parcel.readString());
    }

    public final int getId() {
        return this.id;
    }

    public int describeContents() {
        return 0;
    }

    public final String getUnit() {
        return this.unit;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UnitResults) {
                UnitResults unitResults = (UnitResults) object;
                if (this.id == unitResults.id && Intrinsics.areEqual(this.unit, unitResults.unit)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: id 2 with a null unit gives 2*31+0 = 62.
        int result = Integer.hashCode(this.id) * 31;
        String unit = this.unit;
        return result + (unit != null ? unit.hashCode() : 0);
    }

    public String toString() {
        return "UnitResults(id=" + this.id + ", unit=" + this.unit + ")";
    }

    /**
     * flags is not read; the write order here must stay in step with the Parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.unit);
    }
}
