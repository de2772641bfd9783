package com.talsalio.superior.models;

import c.d.c.a.c_2;

import f.f.b.j_2;

import java.io.Serializable;

public final class TheProductItem implements Serializable {

	@c_2("id")
	private String id;

	@c_2("name")
	private String name;

	/**
	 * Both arguments go through j_2.b before assignment.
	 */
	public TheProductItem(String id, String name) {
		j_2.b(id, "id");
		j_2.b(name, "name");

		this.id = id;
		this.name = name;
	}

	public final String getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TheProductItem)) {
			return false;
		}
		TheProductItem other_ = (TheProductItem) other;
		if (!j_2.a((Object) this.id, (Object) other_.id)) {
			return false;
		}
		if (!j_2.a((Object) this.name, (Object) other_.name)) {
			return false;
		}
		return true;
	}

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
