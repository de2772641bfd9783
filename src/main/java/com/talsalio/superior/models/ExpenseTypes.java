/*
 * Represents an expense type as an id and a title. Gson reads it from JSON, and as a Parcelable it
 * can be passed between Android components. The parcel constructor must read id and then title,
 * the same order in which writeToParcel writes them.
 */
package com.talsalio.superior.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExpenseTypes implements Parcelable {

    @SerializedName("id")
    private String id;

    /**
     * The JSON key name fills the Java field title.
     */
    @SerializedName("name")
    private String title;

    protected ExpenseTypes(Parcel in) {
        id = in.readString();
        title = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel and to make arrays of them.
     */
    public static final Creator<ExpenseTypes> CREATOR = new Creator<ExpenseTypes>() {
        @Override
        public ExpenseTypes createFromParcel(Parcel in) {
            return new ExpenseTypes(in);
        }

        @Override
        public ExpenseTypes[] newArray(int size) {
            return new ExpenseTypes[size];
        }
    };

    public ExpenseTypes(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
    }
}
