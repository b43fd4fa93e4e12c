package com.evneria.india.api;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.MainThreadExecutor;

/**
 * The app's shared executors: one thread for disk work, a small pool for network work and the
 * main thread.
 */
public class MainExecutor {

    private static MainExecutor instance;

    private final Executor diskIO;
    private final ExecutorService networkIo;
    private final Executor mainThread;

    private MainExecutor() {
        diskIO = Executors.newSingleThreadExecutor();
        networkIo = Executors.newFixedThreadPool(3);
        mainThread = new MainThreadExecutor();
    }

    public static synchronized MainExecutor getMainExecutor() {
        if (instance == null) {
            instance = new MainExecutor();
        }
        return instance;
    }

    public Executor getDiskIO() {
        return diskIO;
    }

    /**
     * An ExecutorService, so it can also drive an OkHttp Dispatcher.
     */
    public Executor getNetworkIo() {
        return networkIo;
    }

    public Executor getMainThread() {
        return mainThread;
    }
}
