/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.talsalio.superior.models;

public class CustomerBalance {
}
