package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the caller's thread, one task after another. */
public final class BackgroundRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "background-runner");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundRunner() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
