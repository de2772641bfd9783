/*
 * Models a system user as seven Strings and one long: an id, a phone number, first and last names,
 * a password digest, a location id and two authorization codes. The constructor demands non-null
 * Strings, and each of the eight fields has a getter. equals, hashCode and toString cover all
 * eight fields, so two instances match only when every field matches. Every field is a String or a
 * long, which fits the Serializable declaration.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SystemUser implements Serializable {

	/**
	 * Held as a String here, while SystemUserUpdate keeps its id as an int.
	 */
	private String id;
	private String phone_number;
	private String first_name;
	private String last_name;
	private String passwordDigest;
	private String loc_id;
	private String authorizationCode;
	/**
	 * Held as a long here but as a String in SystemUserWithLocation, so moving a value between the
	 * two classes requires converting between number and text.
	 */
	private long reportsAuthorizationCode;

	/**
	 * The seven String arguments go through Intrinsics.checkNotNullParameter before any assignment. reportsAuthorizationCode
	 * is a primitive long and is stored as given.
	 */
	public SystemUser(
			String id,
			String phone_number,
			String first_name,
			String last_name,
			String passwordDigest,
			String loc_id,
			String authorizationCode,
			long reportsAuthorizationCode
	) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(phone_number, "phone_number");
		Intrinsics.checkNotNullParameter(first_name, "first_name");
		Intrinsics.checkNotNullParameter(last_name, "last_name");
		Intrinsics.checkNotNullParameter(passwordDigest, "passwordDigest");
		Intrinsics.checkNotNullParameter(loc_id, "loc_id");
		Intrinsics.checkNotNullParameter(authorizationCode, "authorizationCode");

		this.id = id;
		this.phone_number = phone_number;
		this.first_name = first_name;
		this.last_name = last_name;
		this.passwordDigest = passwordDigest;
		this.loc_id = loc_id;
		this.authorizationCode = authorizationCode;
		this.reportsAuthorizationCode = reportsAuthorizationCode;
	}

	public final String getAuthorizationCode() {
		return this.authorizationCode;
	}

	public final String getFirstName() {
		return this.first_name;
	}

	public final String getId() {
		return this.id;
	}

	public final String getLastName() {
		return this.last_name;
	}

	public final String getLocId() {
		return this.loc_id;
	}

	public final String getPasswordDigest() {
		return this.passwordDigest;
	}

	public final String getPhoneNumber() {
		return this.phone_number;
	}

	public final long getReportsAuthorizationCode() {
		return this.reportsAuthorizationCode;
	}

	/**
	 * Checks fields in declaration order and returns false at the first mismatch. Comparing an
	 * instance with itself returns true before any field is read.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SystemUser)) {
			return false;
		}
		SystemUser other_ = (SystemUser) other;
		if (!Intrinsics.areEqual(this.id, other_.id)) {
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
		if (!Intrinsics.areEqual(this.authorizationCode, other_.authorizationCode)) {
			return false;
		}
		// This field is a primitive long, so it is compared with != rather than through Intrinsics.areEqual.
		if (this.reportsAuthorizationCode != other_.reportsAuthorizationCode) {
			return false;
		}
		return true;
	}

	/**
	 * Folds the seven Strings with base 31, each null adding 0, then adds
	 * Long.hashCode(reportsAuthorizationCode), which is (int)(v ^ (v >>> 32)). For v = 5 that term
	 * is 5, and for v = 1L << 32 it is 1, so codes that differ only in their upper 32 bits can
	 * collide.
	 */
	@Override
	public int hashCode() {
		String id = this.id;
		int result = ((id != null ? id.hashCode() : 0) * 31);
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
		String authorizationCode = this.authorizationCode;
		result = (result + (authorizationCode != null ? authorizationCode.hashCode() : 0)) * 31;
		result = result + (Long.hashCode(this.reportsAuthorizationCode));
		return result;
	}

	/**
	 * Prints all eight fields, passwordDigest included, as name=value pairs; the long prints in
	 * decimal.
	 */
	@Override
	public String toString() {
		return "SystemUser(id=" + this.id + ", phone_number=" + this.phone_number + ", first_name=" + this.first_name + ", last_name=" + this.last_name + ", passwordDigest=" + this.passwordDigest + ", loc_id=" + this.loc_id + ", authorizationCode=" + this.authorizationCode + ", reportsAuthorizationCode=" + this.reportsAuthorizationCode + ')';
	}

}
