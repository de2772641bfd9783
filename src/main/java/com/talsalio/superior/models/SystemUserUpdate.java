/*
 * Holds the values of a user update: an int id, five non-null Strings and two long codes, with
 * getters for first name and id. equals, hashCode and toString cover all eight fields, so two
 * updates are equal only when every value matches. Unlike SystemUser, it does not implement
 * Serializable.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

/**
 * Unlike SystemUser, id is an int and authorizationCode is a long. Both are compared by value in
 * equals rather than through Intrinsics.areEqual.
 */
public final class SystemUserUpdate {

	private int id;

	private String phone_number;

	private String first_name;

	private String last_name;

	private String passwordDigest;

	private String loc_id;

	/**
	 * SystemUser keeps authorizationCode as a String, so copying between the two classes requires
	 * converting between text and number.
	 */
	private long authorizationCode;

	private long reportsAuthorizationCode;

	/**
	 * Only the five String arguments go through Intrinsics.checkNotNullParameter. id and the two long codes are primitives
	 * and are stored as given.
	 */
	public SystemUserUpdate(
			int id,
			String phone_number,
			String first_name,
			String last_name,
			String passwordDigest,
			String loc_id,
			long authorizationCode,
			long reportsAuthorizationCode
	) {
		Intrinsics.checkNotNullParameter(phone_number, "phone_number");
		Intrinsics.checkNotNullParameter(first_name, "first_name");
		Intrinsics.checkNotNullParameter(last_name, "last_name");
		Intrinsics.checkNotNullParameter(passwordDigest, "passwordDigest");
		Intrinsics.checkNotNullParameter(loc_id, "loc_id");

		this.id = id;
		this.phone_number = phone_number;
		this.first_name = first_name;
		this.last_name = last_name;
		this.passwordDigest = passwordDigest;
		this.loc_id = loc_id;
		this.authorizationCode = authorizationCode;
		this.reportsAuthorizationCode = reportsAuthorizationCode;
	}

	public final String getFirstName() {
		return this.first_name;
	}

	public final int getId() {
		return this.id;
	}

	/**
	 * Compares the primitive fields with != and the Strings with Intrinsics.areEqual, in
	 * declaration order, and returns false at the first mismatch.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SystemUserUpdate)) {
			return false;
		}
		SystemUserUpdate other_ = (SystemUserUpdate) other;
		if (this.id != other_.id) {
			return false;
		}
		if (!Intrinsics.areEqual(this.phone_number, other_.phone_number)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.first_name, other_.first_name)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.last_name, other_.last_name)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.passwordDigest, other_.passwordDigest)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.loc_id, other_.loc_id)) {
			return false;
		}
		if (this.authorizationCode != other_.authorizationCode) {
			return false;
		}
		if (this.reportsAuthorizationCode != other_.reportsAuthorizationCode) {
			return false;
		}
		return true;
	}

	/**
	 * Integer.hashCode(id) is id itself, so id 3 starts the fold at 93 before the Strings are
	 * added, each null String adding 0. Both longs enter through Long.hashCode, (int)(v ^ (v >>>
	 * 32)), and every step wraps silently on int overflow.
	 */
	@Override
	public int hashCode() {
		int result = (Integer.hashCode(this.id) * 31);
		String phone_number = this.phone_number;
		result = (result + (phone_number != null ? phone_number.hashCode() : 0)) * 31;
		String first_name = this.first_name;
		result = (result + (first_name != null ? first_name.hashCode() : 0)) * 31;
		String last_name = this.last_name;
		result = (result + (last_name != null ? last_name.hashCode() : 0)) * 31;
		String passwordDigest = this.passwordDigest;
		result = (result + (passwordDigest != null ? passwordDigest.hashCode() : 0)) * 31;
		String loc_id = this.loc_id;
		result = (result + (loc_id != null ? loc_id.hashCode() : 0)) * 31;
		result = (result + (Long.hashCode(this.authorizationCode))) * 31;
		result = result + (Long.hashCode(this.reportsAuthorizationCode));
		return result;
	}

	/**
	 * Prints every field, passwordDigest included; the two longs print in decimal.
	 */
	@Override
	public String toString() {
		return "SystemUserUpdate(id=" + this.id + ", phone_number=" + this.phone_number + ", first_name=" + this.first_name + ", last_name=" + this.last_name + ", passwordDigest=" + this.passwordDigest + ", loc_id=" + this.loc_id + ", authorizationCode=" + this.authorizationCode + ", reportsAuthorizationCode=" + this.reportsAuthorizationCode + ')';
	}

}
