/*
 * Empty public interface with no members in the returns package.
 */
package com.talsalio.superior.ui.returns;

public interface ReturnsMarker {


}
