package com.talsalio.superior.models;

import c.d.c.a.c_2;

/**
 * There is a single public field and no equals or hashCode, so instances compare by identity.
 */
public class Token {
	@c_2("token")
	public String token;
}
