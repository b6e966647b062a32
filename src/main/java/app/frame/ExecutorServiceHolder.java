package app.frame;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The frame package's background executor, created on first use (ExecutorSetup.initExecutor); its
// thread is a daemon so that it never keeps the process alive.
public final class ExecutorServiceHolder {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "frame-executor");
        thread.setDaemon(true);
        return thread;
    });

    private ExecutorServiceHolder() {
    }

}
