/*
 * A mutable expense record with an id, a date, a float amount, a narration, a type id and a
 * local_date, carried between Android components as a Parcelable. Its fields are set through the
 * constructors or the setters. The parcel constructor reads the seven values in exactly the order
 * writeToParcel writes them: id, date, amount, narration, type_id, local_date, typeName. typeName
 * has no accessor and is only copied across the parcel.
 */
package com.talsalio.superior.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Expenses implements Parcelable {
    private String date;
    private String id;
    private float amount;
    private String narration;
    private String type_id;
    private String local_date;
    private String typeName;

    /**
     * Leaves every string null and amount at 0, for callers that fill the object through setters.
     */
    public Expenses() {

    }

    protected Expenses(Parcel in) {
        id = in.readString();
        date = in.readString();
        // The float read must sit between the same two strings as in writeToParcel. Reordering
        // either side would shift every later field.
        amount = in.readFloat();
        narration = in.readString();
        type_id = in.readString();
        local_date = in.readString();
        typeName = in.readString();
    }

    public static final Creator<Expenses> CREATOR = new Creator<Expenses>() {
        @Override
        public Expenses createFromParcel(Parcel in) {
            return new Expenses(in);
        }

        @Override
        public Expenses[] newArray(int size) {
            return new Expenses[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getTypeId() {
        return type_id;
    }

    public void setTypeId(String type_id) {
        this.type_id = type_id;
    }

    public String getLocalDate() {
        return local_date;
    }

    public void setLocalDate(String local_date) {
        this.local_date = local_date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves typeName null, so a parcel written from such an object carries null in its last slot.
     */
    public Expenses(String id, String date, float amount, String narration, String type_id, String local_date) {
        this.id = id;
        this.date = date;
        this.amount = amount;
        this.narration = narration;
        this.type_id = type_id;
        this.local_date = local_date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(date);
        dest.writeFloat(amount);
        dest.writeString(narration);
        dest.writeString(type_id);
        dest.writeString(local_date);
        dest.writeString(typeName);
    }

}
