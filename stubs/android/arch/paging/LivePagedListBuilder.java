// Stand-in for the android.arch.paging 1.x library (not served on Maven Central): makes a LiveData that, once it is
// first observed, creates the data source from the factory, loads the first block on the background executor and
// posts the resulting PagedList.
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

public final class LivePagedListBuilder<Key, Value> {

    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    private Executor backgroundThreadExecutor;

    public LivePagedListBuilder(@NonNull DataSource.Factory<Key, Value> dataSourceFactory,
            @NonNull PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    /**
     * Where the data source loads; without one, the architecture components' I/O executor.
     */
    public LivePagedListBuilder<Key, Value> setBackgroundThreadExecutor(@NonNull Executor backgroundThreadExecutor) {
        this.backgroundThreadExecutor = backgroundThreadExecutor;
        return this;
    }

    public LiveData<PagedList<Value>> build() {
        final DataSource.Factory<Key, Value> factory = dataSourceFactory;
        final PagedList.Config listConfig = config;
        final Executor mainThreadExecutor = ArchTaskExecutor.getMainThreadExecutor();
        final Executor fetchExecutor = backgroundThreadExecutor != null
                ? backgroundThreadExecutor : ArchTaskExecutor.getIOThreadExecutor();
        return new LiveData<PagedList<Value>>() {
            private boolean started;

            @Override
            protected void onActive() {
                if (started) {
                    return;
                }
                started = true;
                fetchExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        postValue(PagedList.create(factory.create(), mainThreadExecutor, fetchExecutor, listConfig));
                    }
                });
            }
        };
    }
}
