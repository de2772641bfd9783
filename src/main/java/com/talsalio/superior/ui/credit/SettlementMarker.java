/*
 * Declares an empty interface with no methods or constants.
 */
package com.talsalio.superior.ui.credit;

public interface SettlementMarker {
}
