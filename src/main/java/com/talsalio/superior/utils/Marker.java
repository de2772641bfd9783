/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.talsalio.superior.utils;

public interface Marker {
}
