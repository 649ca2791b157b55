/*
 * Hands each runnable to a single shared cached thread pool, which reuses idle threads and creates
 * new ones when all are busy.
 */
package com.fenlavan.libcore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the UI thread.
 */
public class AppOperator {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void runOnThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
