/*
 * An Executor that starts a new thread for each task, with no pool or queue, shared through
 * INSTANCE.
 */
package com.talsalio.superior.ui.expenses;

import java.util.concurrent.Executor;

final class ThreadExecutor implements Executor {
    public static final ThreadExecutor INSTANCE = new ThreadExecutor();

    ThreadExecutor() {
    }

    @Override
    public final void execute(Runnable runnable) {
        new Thread(runnable).start();
    }
}
