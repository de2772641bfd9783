package com.talsalio.superior.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Row of the Customer table (id TEXT primary key, name, phone, email, status). Parcelable, so a
 * customer can be passed as the "customer" extra; Gson reads and writes it by its field names.
 * writeToParcel and the Parcel constructor must handle the same five strings in the same order.
 */
public class Customer implements Parcelable {

    /**
     * Never null by default: callers test id.isNotEmpty() to tell a chosen customer from none.
     */
    private String id = "";

    private String name;

    private String phone;

    private String email;

    private String status;

    public Customer() {
    }

    public Customer(String id, String name, String phone, String email, String status) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.status = status;
    }

    /**
     * The read order must match writeToParcel exactly: id, name, phone, email, status.
     */
    protected Customer(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        email = in.readString();
        status = in.readString();
    }

    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no content flags are reported.
        return 0;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(phone);
        parcel.writeString(email);
        parcel.writeString(status);
    }
}
