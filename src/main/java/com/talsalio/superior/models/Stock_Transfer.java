/*
 * Holds one stock transfer record with five String fields, each tied to a JSON key by Gson's
 * @SerializedName, and gives it value semantics. equals and hashCode both cover all five fields
 * and allow nulls, so two transfers holding the same values behave as one key in hash-based
 * collections.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Stock_Transfer {

	@SerializedName("date")
	private String date;

	@SerializedName("destination_id")
	private String destination_id;

	@SerializedName("id")
	private String id;

	@SerializedName("reason")
	private String reason;

	@SerializedName("source_id")
	private String source_id;

	/**
	 * Compares id, date, reason, source_id and destination_id in that order through
	 * Intrinsics.areEqual, where two nulls count as equal; the first mismatch returns false.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Stock_Transfer)) {
			return false;
		}
		Stock_Transfer other_ = (Stock_Transfer) other;
		if (!Intrinsics.areEqual(this.id, other_.id)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.date, other_.date)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.reason, other_.reason)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.source_id, other_.source_id)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.destination_id, other_.destination_id)) {
			return false;
		}
		return true;
	}

	/**
	 * Folds the same five fields in the same order with multiplier 31, a null adding 0, so objects
	 * equal under equals always share a hash.
	 */
	@Override
	public int hashCode() {
		String id = this.id;
		int result = ((id != null ? id.hashCode() : 0) * 31);
		String date = this.date;
		result = (result + (date != null ? date.hashCode() : 0)) * 31;
		String reason = this.reason;
		result = (result + (reason != null ? reason.hashCode() : 0)) * 31;
		String source_id = this.source_id;
		result = (result + (source_id != null ? source_id.hashCode() : 0)) * 31;
		String destination_id = this.destination_id;
		result = result + (destination_id != null ? destination_id.hashCode() : 0);
		return result;
	}

	/**
	 * Joins the raw values with no names or separators, so id "5", date "d" and the other three
	 * null give {5dnullnullnull}.
	 */
	@Override
	public String toString() {
		return "{" + this.id + this.date + this.reason + this.source_id + this.destination_id + '}';
	}

}
