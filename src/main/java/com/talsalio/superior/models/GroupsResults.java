/*
 * Holds one entry read from JSON: an int id and seven string fields bound by their JSON names. As
 * a Parcelable, it lets Android pass the entry between components. writeToParcel and the Parcel
 * constructor must handle fields in the same order, and CREATOR is how instances are rebuilt from
 * a parcel. Equality, hashing and toString cover every field.
 */
package com.talsalio.superior.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GroupsResults implements Parcelable {
	@SerializedName("id")
	private final int id;
	@SerializedName("name")
	private final String name;
	@SerializedName("category_id")
	private final String category_id;
	@SerializedName("unit_id")
	private final String unit_id;
	@SerializedName("purchase_price")
	private final String purchase_price;
	@SerializedName("retail_price")
	private final String retail_price;
	@SerializedName("wholesale_price")
	private final String wholesale_price;
	@SerializedName("minimum_required")
	private final String minimum_required;
	/**
	 * Android looks up a public static field named CREATOR to rebuild instances. The null passed
	 * here goes to the marker constructor and is never read.
	 */
	public static final CREATOR CREATOR = new CREATOR(null);

	public static final class CREATOR implements Creator<GroupsResults>
	{
		/**
		 * Throws if the parcel is null, then lets the Parcel constructor read the fields back.
		 */
		@Override
		public GroupsResults createFromParcel(Parcel source) {
			Intrinsics.checkParameterIsNotNull(source, "parcel");
			return new GroupsResults(source);
		}

		@Override
		public GroupsResults[] newArray(int size) {
			return new GroupsResults[size];
		}

		private CREATOR() {
		}

		/**
		 * The argument is ignored; this constructor only delegates to the private one.
		 */
		public CREATOR(Object $constructor_marker) {
			this();
		}
	}

	/**
	 * Nothing is checked here, so any of the seven strings may be null.
	 */
	public GroupsResults(int id, String name, String category_id, String unit_id, String purchase_price, String retail_price, String wholesale_price, String minimum_required) {
		this.id = id;
		this.name = name;
		this.category_id = category_id;
		this.unit_id = unit_id;
		this.purchase_price = purchase_price;
		this.retail_price = retail_price;
		this.wholesale_price = wholesale_price;
		this.minimum_required = minimum_required;
	}

	public final int getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	public final String getCategoryId() {
		return this.category_id;
	}

	public final String getUnitId() {
		return this.unit_id;
	}

	public final String getPurchasePrice() {
		return this.purchase_price;
	}

	public final String getRetailPrice() {
		return this.retail_price;
	}

	public final String getWholesalePrice() {
		return this.wholesale_price;
	}

	public final String getMinimumRequired() {
		return this.minimum_required;
	}

	/**
	 * Compares the id first, then each string with null-tolerant equality. Any single differing
	 * field makes two entries unequal.
	 */
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof GroupsResults) {
				GroupsResults groupsResults = (GroupsResults) other;
				if (this.id == groupsResults.id && Intrinsics.areEqual(this.name, groupsResults.name) && Intrinsics.areEqual(this.category_id, groupsResults.category_id) && Intrinsics.areEqual(this.unit_id, groupsResults.unit_id) && Intrinsics.areEqual(this.purchase_price, groupsResults.purchase_price) && Intrinsics.areEqual(this.retail_price, groupsResults.retail_price) && Intrinsics.areEqual(this.wholesale_price, groupsResults.wholesale_price) && Intrinsics.areEqual(this.minimum_required, groupsResults.minimum_required)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public int hashCode() {
		// Integer.hashCode(id) is id itself. An entry with id 1 and all strings null gives 31^7,
		// which wraps in int arithmetic to 1742810335.
		int result = Integer.hashCode(this.id);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.category_id != null ? this.category_id.hashCode() : 0);
		result = 31 * result + (this.unit_id != null ? this.unit_id.hashCode() : 0);
		result = 31 * result + (this.purchase_price != null ? this.purchase_price.hashCode() : 0);
		result = 31 * result + (this.retail_price != null ? this.retail_price.hashCode() : 0);
		result = 31 * result + (this.wholesale_price != null ? this.wholesale_price.hashCode() : 0);
		result = 31 * result + (this.minimum_required != null ? this.minimum_required.hashCode() : 0);
		return result;
	}

	public String toString() {
		return "GroupsResults(id=" + this.id + ", name=" + this.name + ", category_id=" + this.category_id + ", unit_id=" + this.unit_id + ", purchase_price=" + this.purchase_price + ", retail_price=" + this.retail_price + ", wholesale_price=" + this.wholesale_price + ", minimum_required=" + this.minimum_required + ")";
	}

	/**
	 * Returning 0 declares that the parcel carries no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the int id first, then the seven strings in declaration order; flags are not used.
	 * writeString accepts null, so absent strings survive the round trip.
	 */
	public void writeToParcel(Parcel parcel , int flags) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		parcel.writeInt(this.id);
		parcel.writeString(this.name);
		parcel.writeString(this.category_id);
		parcel.writeString(this.unit_id);
		parcel.writeString(this.purchase_price);
		parcel.writeString(this.retail_price);
		parcel.writeString(this.wholesale_price);
		parcel.writeString(this.minimum_required);
	}

	/**
	 * Reads in exactly the order writeToParcel writes: one int, then seven strings. Java evaluates
	 * the arguments left to right, which keeps that order. Reordering either side would shift
	 * values into the wrong fields.
	 */
	public GroupsResults(Parcel parcel) {
		this(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
	}
}
