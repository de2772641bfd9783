/*
 * Combines user data with a loc_name value beside loc_id in eight String fields. The constructor
 * checks all eight for null, and each has a getter. equals, hashCode and toString cover all eight
 * fields. Unlike SystemUser it has no passwordDigest, keeps reportsAuthorizationCode as a String
 * rather than a long, and does not implement Serializable. As a result, every field here is
 * compared and hashed the same way.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final  class SystemUserWithLocation {

	private String id;
	private String phone_number;
	private String first_name;
	private String last_name;
	private String loc_id;
	private String loc_name;
	private String authorizationCode;
	/**
	 * A String here, unlike the long in SystemUser and SystemUserUpdate, so it compares as text:
	 * "05" and "5" are different values.
	 */
	private String reportsAuthorizationCode;

	/**
	 * Every argument goes through Intrinsics.checkNotNullParameter in parameter order before any field is set.
	 */
	public SystemUserWithLocation(
			String id,
			String phone_number,
			String first_name,
			String last_name,
			String loc_id,
			String loc_name,
			String authorizationCode,
			String reportsAuthorizationCode
	) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(phone_number, "phone_number");
		Intrinsics.checkNotNullParameter(first_name, "first_name");
		Intrinsics.checkNotNullParameter(last_name, "last_name");
		Intrinsics.checkNotNullParameter(loc_id, "loc_id");
		Intrinsics.checkNotNullParameter(loc_name, "loc_name");
		Intrinsics.checkNotNullParameter(authorizationCode, "authorizationCode");
		Intrinsics.checkNotNullParameter(reportsAuthorizationCode, "reportsAuthorizationCode");

		this.id = id;
		this.phone_number = phone_number;
		this.first_name = first_name;
		this.last_name = last_name;
		this.loc_id = loc_id;
		this.loc_name = loc_name;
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

	/**
	 * Every field goes through Intrinsics.areEqual, so two nulls compare equal and a null never
	 * equals a non-null value. The first differing field returns false.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SystemUserWithLocation)) {
			return false;
		}
		SystemUserWithLocation other_ = (SystemUserWithLocation) other;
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
		if (!Intrinsics.areEqual(this.loc_id, other_.loc_id)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.loc_name, other_.loc_name)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.authorizationCode, other_.authorizationCode)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.reportsAuthorizationCode, other_.reportsAuthorizationCode)) {
			return false;
		}
		return true;
	}

	public final String getLocName() {
		return this.loc_name;
	}

	public final String getPhoneNumber() {
		return this.phone_number;
	}

	public final String getReportsAuthorizationCode() {
		return this.reportsAuthorizationCode;
	}

	/**
	 * With h the String hash or 0 for null, the result equals h(id)*31^7 + h(phone_number)*31^6 +
	 * and so on down to h(reportsAuthorizationCode)*1. It is computed in int arithmetic that wraps
	 * on overflow.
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
		String loc_id = this.loc_id;
		result = (result + (loc_id != null ? loc_id.hashCode() : 0)) * 31;
		String loc_name = this.loc_name;
		result = (result + (loc_name != null ? loc_name.hashCode() : 0)) * 31;
		String authorizationCode = this.authorizationCode;
		result = (result + (authorizationCode != null ? authorizationCode.hashCode() : 0)) * 31;
		String reportsAuthorizationCode = this.reportsAuthorizationCode;
		result = result + (reportsAuthorizationCode != null ? reportsAuthorizationCode.hashCode() : 0);
		return result;
	}

	/**
	 * Prints every field as name=value in declaration order.
	 */
	@Override
	public String toString() {
		return "SystemUserWithLocation(id=" + this.id + ", phone_number=" + this.phone_number + ", first_name=" + this.first_name + ", last_name=" + this.last_name + ", loc_id=" + this.loc_id + ", loc_name=" + this.loc_name + ", authorizationCode=" + this.authorizationCode + ", reportsAuthorizationCode=" + this.reportsAuthorizationCode + ')';
	}

}
