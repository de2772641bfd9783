/*
 * Executor that runs each submitted task on its own new, unpooled thread; AddNewLocationActivity
 * passes its single shared instance to the sync.
 */
package com.talsalio.superior.ui.shoplocations;

import java.util.concurrent.Executor;

final class ThreadPerTaskExecutor implements Executor {
    public static final ThreadPerTaskExecutor instance = new ThreadPerTaskExecutor();

    @Override
    public final void execute(Runnable command) {
        (new Thread(command)).start();
    }
}
