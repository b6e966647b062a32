package app.frame;

import java.util.concurrent.ExecutorService;

public abstract class ExecutorSetup {

    /**
     * Repeat calls do nothing further, since a class is initialized only once.
     */
    public static void initExecutor() {
        // Reading the field forces the holder's static initialization.
        ExecutorService executor = ExecutorServiceHolder.executor;
    }

}
