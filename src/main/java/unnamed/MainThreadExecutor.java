package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} on the main thread that is using a
 * {@link Handler}.
 */
public final class MainThreadExecutor implements Executor {
    /**
     * Bound to the main looper, so commands run on the UI thread whichever thread submits them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    @Override
    public final void execute(@NonNull Runnable command) {
        // The command is always queued, never run inline, even when called from the main thread.
        handler.post(command);
    }
}
