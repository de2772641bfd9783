package com.talsalio.superior.ui.expenses;

import com.talsalio.superior.db.Local_Db;

 /**
  * Deletes the listener's expenseId; run() executes on this new thread once start() is called.
  */
 class ExpenseDbThread extends Thread{
    final DeleteExpenseClickListener request;
    ExpenseDbThread(DeleteExpenseClickListener request){
        this.request=request;
    }
    @Override
    public void run(){
        Local_Db.getInstance(request.adapter.context).getOrderDao().deleteById(request.expenseId);
    }
}
