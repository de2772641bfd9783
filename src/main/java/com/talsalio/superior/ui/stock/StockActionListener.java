/*
 * Declares no methods; StockAdapter only stores an instance of it.
 */
package com.talsalio.superior.ui.stock;

public interface StockActionListener {

}
