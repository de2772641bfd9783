package com.talsalio.superior.ui.supplier;

import java.util.concurrent.Executor;

// Runs every task on its own new thread.
final class ThreadPerTaskExecutor implements Executor {
    public static final ThreadPerTaskExecutor INSTANCE = new ThreadPerTaskExecutor();

    @Override
    public final void execute(Runnable runnable) {
        // Nothing caps the thread count; each call starts one more thread.
        new Thread(runnable).start();
    }
}
