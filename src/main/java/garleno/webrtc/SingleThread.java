package garleno.webrtc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the SDK's blocking work (closing channels), run in order.
 */
public class SingleThread {

    private static final SingleThread instance = new SingleThread();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static SingleThread getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
