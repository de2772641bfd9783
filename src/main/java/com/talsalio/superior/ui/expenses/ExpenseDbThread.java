package com.talsalio.superior.ui.expenses;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Expenses;

 /**
  * Deletes the listener's expenseId; run() executes on this new thread once start() is called.
  */
 class ExpenseDbThread extends Thread{
    final DeleteExpenseClickListener request;
    // The list rows are per-type day totals whose id is the type id: the row's day, read before
    // the listener removes the row.
    final String date;
    ExpenseDbThread(DeleteExpenseClickListener request){
        this.request=request;
        this.date = request.adapter.expenses.get(request.position).getDate();
    }
    @Override
    public void run(){
        Local_Db.getInstance(request.adapter.context).getExpensesDao().deleteById(request.expenseId);
        for (Expenses expense : Local_Db.getInstance(request.adapter.context).getExpensesDao().getByType(request.expenseId)) {
            if (date.equals(expense.getDate())) {
                Local_Db.getInstance(request.adapter.context).getExpensesDao().deleteById(expense.getId());
            }
        }
    }
}
