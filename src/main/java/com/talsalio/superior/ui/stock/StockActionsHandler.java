package com.talsalio.superior.ui.stock;

/**
 * Marker interface with no members.
 */
public interface StockActionsHandler {
}
