/*
 * Holds a product's id and name, each tied to a JSON key by @SerializedName. It has a constructor
 * that checks for null, a getter per field, and equals and hashCode over both fields.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class TheProductItem implements Serializable {

	@SerializedName("id")
	private String id;

	@SerializedName("name")
	private String name;

	/**
	 * Both arguments go through Intrinsics.checkNotNullParameter before assignment.
	 */
	public TheProductItem(String id, String name) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(name, "name");

		this.id = id;
		this.name = name;
	}

	public final String getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	/**
	 * Two items match only when both id and name match; the same id with a different name is not
	 * equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TheProductItem)) {
			return false;
		}
		TheProductItem other_ = (TheProductItem) other;
		if (!Intrinsics.areEqual(this.id, other_.id)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.name, other_.name)) {
			return false;
		}
		return true;
	}

	/**
	 * For id "a" and name "b" the hash is 97 * 31 + 98 = 3105. Swapping the values gives 98 * 31 +
	 * 97 = 3135, so field order matters.
	 */
	@Override
	public int hashCode() {
		String id = this.id;
		int result = ((id != null ? id.hashCode() : 0) * 31);
		String name = this.name;
		result = result + (name != null ? name.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "TheProductItem(id=" + this.id + ", name=" + this.name + ')';
	}

}
