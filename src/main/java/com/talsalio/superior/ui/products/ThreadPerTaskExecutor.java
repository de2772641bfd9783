/*
 * Executor that starts a new, unpooled thread for every submitted task; the class holds no state,
 * so one shared INSTANCE suffices.
 */
package com.talsalio.superior.ui.products;

import java.util.concurrent.Executor;

final class ThreadPerTaskExecutor implements Executor
{
    public final static ThreadPerTaskExecutor INSTANCE = new ThreadPerTaskExecutor();

    @Override
    public final void execute(Runnable runnable)
    {
        new Thread(runnable).start();
    }
}
