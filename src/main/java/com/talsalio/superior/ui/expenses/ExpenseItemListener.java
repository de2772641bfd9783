/*
 * An interface with no methods; ExpenseAdapter stores one but calls nothing on it.
 */
package com.talsalio.superior.ui.expenses;

public interface ExpenseItemListener {
}
