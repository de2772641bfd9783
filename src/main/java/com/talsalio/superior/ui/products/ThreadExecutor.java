/*
 * Executor that starts a new thread for each task, with no pooling or queue; instance is the
 * shared copy.
 */
package com.talsalio.superior.ui.products;

import java.util.concurrent.Executor;

final class ThreadExecutor implements Executor {

    public static final ThreadExecutor instance = new ThreadExecutor();

    @Override
    public final void execute(Runnable runnable) {
        new Thread(runnable).start();
    }
}
