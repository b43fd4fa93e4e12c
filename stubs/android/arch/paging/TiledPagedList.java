// Stand-in for the android.arch.paging 1.x library (not served on Maven Central): the PagedList of a
// PositionalDataSource. It is sized to the source's total count and split into pages of the configured size; a
// page is loaded once, when a position within one page's distance of it is read.
package android.arch.paging;

import android.support.annotation.NonNull;

import java.util.BitSet;
import java.util.List;
import java.util.concurrent.Executor;

final class TiledPagedList<T> extends PagedList<T> {

    /**
     * The first load asks for this many pages.
     */
    private static final int INITIAL_LOAD_PAGES = 3;

    /**
     * Pages asked for (or already delivered by the first load); each is asked for once.
     */
    private final BitSet requestedPages = new BitSet();

    private int lastIndex;

    /**
     * Set once the list is handed out; from then on results arrive on the main-thread executor.
     */
    private volatile boolean published;

    private final LoadResultCallback<T> rangeReceiver = new LoadResultCallback<T>() {
        @Override
        void onResult(int position, List<T> items, int totalCount) {
            int stored = e.set(position, items);
            if (stored > 0) {
                notifyChanged(position, stored);
            }
        }
    };

    TiledPagedList(PositionalDataSource<T> dataSource, Executor mainThreadExecutor,
            Executor backgroundThreadExecutor, Config config) {
        super(new PageStore<T>(), mainThreadExecutor, backgroundThreadExecutor, dataSource, config);
    }

    /**
     * Asks the source for the first pages. A source that answers at once fills the list before it
     * is handed out; a later answer is applied on the main thread and reported as an insertion.
     */
    void loadInitial() {
        Executor deliver = new Executor() {
            @Override
            public void execute(@NonNull Runnable command) {
                if (published) {
                    a.execute(command);
                } else {
                    command.run();
                }
            }
        };
        c.a(d.enablePlaceholders, 0, d.pageSize * INITIAL_LOAD_PAGES, d.pageSize, deliver,
                new LoadResultCallback<T>() {
                    @Override
                    void onResult(int position, List<T> items, int totalCount) {
                        applyInitial(position, items, totalCount);
                    }
                });
        published = true;
    }

    private void applyInitial(int position, List<T> items, int totalCount) {
        int total = totalCount < 0 ? position + items.size() : totalCount;
        e.init(position, items, total);
        int pageSize = d.pageSize;
        for (int page = 0; page * pageSize < total; page++) {
            int start = page * pageSize;
            if (e.isLoaded(start, Math.min(pageSize, total - start))) {
                requestedPages.set(page);
            }
        }
        if (published && total > 0) {
            notifyInserted(0, total);
        }
    }

    /**
     * Loads the pages within one page's distance of index that are neither loaded nor asked for.
     */
    @Override
    void a(int index) {
        lastIndex = index;
        int size = size();
        if (size == 0) {
            return;
        }
        int pageSize = d.pageSize;
        int firstPage = Math.max(0, index - pageSize) / pageSize;
        int lastPage = Math.min(size - 1, index + pageSize) / pageSize;
        for (int page = firstPage; page <= lastPage; page++) {
            final int start = page * pageSize;
            final int count = Math.min(pageSize, size - start);
            if (requestedPages.get(page) || e.isLoaded(start, count)) {
                continue;
            }
            requestedPages.set(page);
            b.execute(new Runnable() {
                @Override
                public void run() {
                    c.a(start, count, a, rangeReceiver);
                }
            });
        }
    }

    @Override
    boolean a() {
        return false;
    }

    /**
     * Reports the positions loaded now but not in the snapshot as changed runs (or everything as
     * inserted when the snapshot was taken before the first block arrived).
     */
    @Override
    void a(@NonNull PagedList<T> snapshot, @NonNull Callback callback) {
        int size = size();
        if (snapshot.size() == 0) {
            if (size > 0) {
                callback.onInserted(0, size);
            }
            return;
        }
        int runStart = -1;
        for (int i = 0; i <= size; i++) {
            boolean newlyLoaded = i < size && e.isLoaded(i) && !snapshot.e.isLoaded(i);
            if (newlyLoaded && runStart < 0) {
                runStart = i;
            } else if (!newlyLoaded && runStart >= 0) {
                callback.onChanged(runStart, i - runStart);
                runStart = -1;
            }
        }
    }

    @Override
    public boolean isImmutable() {
        return false;
    }

    @Override
    public boolean isDetached() {
        return false;
    }

    @Override
    public Object getLastKey() {
        return lastIndex;
    }
}
