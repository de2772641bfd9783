/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.talsalio.superior.ui.common;

public interface UiMarker {

}
