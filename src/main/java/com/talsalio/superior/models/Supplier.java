/*
 * Represents a supplier as five Strings, and its constructor rejects null for each of them. Every
 * field has a getter. equals, hashCode and toString are built over the same fields in declaration
 * order. email is the only field not declared final.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Supplier implements Serializable {

	private final String id;

	private final String name;

	private final String address;

	private final String phone;

	private String email;

	/**
	 * Each argument goes through Intrinsics.checkNotNullParameter in parameter order before any field is set.
	 */
	public Supplier(String id, String name, String address, String phone, String email) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(address, "address");
		Intrinsics.checkNotNullParameter(phone, "phone");
		Intrinsics.checkNotNullParameter(email, "email");

		this.id = id;
		this.name = name;
		this.address = address;
		this.phone = phone;
		this.email = email;
	}

	public final String getAddress() {
		return this.address;
	}

	public final String getEmail() {
		return this.email;
	}

	public final String getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	public final String getPhone() {
		return this.phone;
	}

	/**
	 * Compares field by field with Intrinsics.areEqual and stops at the first difference. An
	 * instance of any other class is never equal, even if it holds the same values.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Supplier)) {
			return false;
		}
		Supplier other_ = (Supplier) other;
		if (!Intrinsics.areEqual(this.id, other_.id)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.name, other_.name)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.address, other_.address)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.phone, other_.phone)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.email, other_.email)) {
			return false;
		}
		return true;
	}

	/**
	 * Computes ((((h(id)*31+h(name))*31+h(address))*31+h(phone))*31+h(email), where h is the
	 * String hash or 0 for null. Field position matters, so swapping the name and address values
	 * changes the result.
	 */
	@Override
	public int hashCode() {
		String id = this.id;
		int result = ((id != null ? id.hashCode() : 0) * 31);
		String name = this.name;
		result = (result + (name != null ? name.hashCode() : 0)) * 31;
		String address = this.address;
		result = (result + (address != null ? address.hashCode() : 0)) * 31;
		String phone = this.phone;
		result = (result + (phone != null ? phone.hashCode() : 0)) * 31;
		String email = this.email;
		result = result + (email != null ? email.hashCode() : 0);
		return result;
	}

	/**
	 * Prints each field as name=value in declaration order.
	 */
	@Override
	public String toString() {
		return "Supplier(id=" + this.id + ", name=" + this.name + ", address=" + this.address + ", phone=" + this.phone + ", email=" + this.email + ')';
	}

}
