/*
 * Declares the expense reads and writes. Methods returning LiveData give an observable result that
 * can update when the data changes, while those returning List or void run once per call.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.Expenses;

import java.util.List;

public interface ExpensesDao {
    List<Expenses> getAll();

    LiveData<List<Expenses>> getBetweenDates(String startDate, String endDate);

    LiveData<List<Expenses>> getLiveByDate(String localDate);

    List<Expenses> getByType(String expense_type);

    void insert(Expenses expense);

    void insertAll(List<Expenses> products);

    /**
     * Takes any number of expenses as varargs, including none.
     */
    void insertMany(Expenses... expenses);

    void deleteById(String expense_id);

    // Implemented by ExpenseDaoImpl; see there for each query.
    void insertExpense(Expenses expenses);

    void deleteExpenses(List<Expenses> expenses);

    void updateExpenses(Expenses... expenses);

    void deleteExpenseById(String id);

    LiveData<List<Expenses>> getExpensesByTypeAndDate(String typeId, String date);

    List<Expenses> getAllExpenses();

    List<Expenses> getExpensesExcludingLocalDate(String localDate);

    LiveData<List<Expenses>> getExpenseTotalsByDate(String date);

}
