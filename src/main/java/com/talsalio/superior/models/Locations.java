/*
 * Carries a location's id, name, address, phone, email and type as strings, set by the public
 * constructor or from the JSON keys given by @SerializedName. It also implements Android's
 * Parcelable, so instances can travel in a Bundle or Intent. writeToParcel writes the six strings
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.talsalio.superior.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Locations implements Parcelable {


    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("type")
    private String type;


    public Locations(String id, String name, String address, String phone,  String email, String type) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.email = email;
        this.type = type;
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. Adding or reordering a
     * field here without the same change there shifts every later value.
     */
    protected Locations(Parcel in) {
        id = in.readString();
        name = in.readString();
        address = in.readString();
        phone = in.readString();
        email = in.readString();
        type = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild objects from a Parcel. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<Locations> CREATOR = new Creator<Locations>() {
        @Override
        public Locations createFromParcel(Parcel in) {
            return new Locations(in);
        }

        @Override
        public Locations[] newArray(int size) {
            return new Locations[size];
        }
    };

    public String getAddress() {
        return address;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
         // Null strings may be written here, and readString gives them back as null.
         parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(address);
        parcel.writeString(phone);
        parcel.writeString(email);
        parcel.writeString(type);
    }
}
