/*
 * Carries a category's id and name, read from JSON by the keys in its SerializedName annotations
 * and passed between Android components as a Parcelable.
 */
package com.talsalio.superior.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Categories implements  Parcelable{

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    /**
     * Reads id and then name, the same order in which writeToParcel writes them; swapping either
     * side would put the name into id.
     */
    protected Categories(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild Categories objects and arrays from a Parcel.
     */
    public static final Creator<Categories> CREATOR = new Creator<Categories>() {
        @Override
        public Categories createFromParcel(Parcel in) {
            return new Categories(in);
        }

        @Override
        public Categories[] newArray(int size) {
            return new Categories[size];
        }
    };

    public Categories(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
