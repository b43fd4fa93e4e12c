// Stand-in for the android.arch.paging 1.x library (not served on Maven Central): a list that loads its items from a
// DataSource page by page as they are asked for. A list built by LivePagedListBuilder holds the data source's total
// count of items, with null in the positions not loaded yet; reading near a position (PagedListAdapter.getItem)
// loads the pages around it on the background executor, and the results are applied on the main thread, where the
// registered callbacks hear about them.
//
// Package members keep the short names that ImmutablePagedList (a snapshot kept among the app's sources) uses:
// a = main-thread executor, b = background executor, c = data source, d = config, e = the stored items;
// a(int) = load around a position, a() = whether the list is contiguous, a(PagedList, Callback) = tell a callback
// what was loaded since a snapshot.
package android.arch.paging;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class PagedList<T> extends AbstractList<T> {

    final Executor a;
    final Executor b;
    @Nullable
    final PositionalDataSource<T> c;
    final Config d;
    final PageStore<T> e;

    private final List<Callback> callbacks = new ArrayList<>();

    PagedList(@NonNull PageStore<T> e, Executor a, Executor b, @Nullable PositionalDataSource<T> c, Config d) {
        this.e = e;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * Builds the list for a data source and loads its first block on the calling thread.
     */
    static <T> PagedList<T> create(DataSource<?, T> dataSource, Executor mainThreadExecutor,
            Executor backgroundThreadExecutor, Config config) {
        if (!(dataSource instanceof PositionalDataSource)) {
            throw new IllegalArgumentException("Only PositionalDataSource is supported, not "
                    + dataSource.getClass().getName());
        }
        TiledPagedList<T> list = new TiledPagedList<>((PositionalDataSource<T>) dataSource,
                mainThreadExecutor, backgroundThreadExecutor, config);
        list.loadInitial();
        return list;
    }

    /**
     * null for a position that is not loaded yet.
     */
    @Override
    @Nullable
    public T get(int index) {
        return e.get(index);
    }

    @Override
    public int size() {
        return e.size();
    }

    public abstract boolean isImmutable();

    public abstract boolean isDetached();

    @Nullable
    public abstract Object getLastKey();

    abstract void a(int index);

    abstract boolean a();

    abstract void a(@NonNull PagedList<T> snapshot, @NonNull Callback callback);

    /**
     * A copy of the items loaded so far that does not change any more.
     */
    PagedList<T> snapshot() {
        return isImmutable() ? this : new ImmutablePagedList<>(this);
    }

    /**
     * Registers callback; when previousSnapshot is given, the callback first hears what was
     * loaded since that snapshot was taken.
     */
    void addCallback(@Nullable PagedList<T> previousSnapshot, Callback callback) {
        if (previousSnapshot != null) {
            a(previousSnapshot, callback);
        }
        callbacks.add(callback);
    }

    void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    void notifyChanged(int position, int count) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onChanged(position, count);
        }
    }

    void notifyInserted(int position, int count) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onInserted(position, count);
        }
    }

    /**
     * Hears about items that were loaded into the list.
     */
    public abstract static class Callback {
        /**
         * Placeholders from position on were replaced by loaded items.
         */
        public abstract void onChanged(int position, int count);

        /**
         * Items were added at position (the first block, if it arrives after the list was handed
         * out).
         */
        public abstract void onInserted(int position, int count);
    }

    public static class Config {
        final int pageSize;
        final boolean enablePlaceholders;

        Config(int pageSize, boolean enablePlaceholders) {
            this.pageSize = pageSize;
            this.enablePlaceholders = enablePlaceholders;
        }

        public static final class Builder {
            private int pageSize = -1;
            private boolean enablePlaceholders = true;

            public Builder setPageSize(int pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                this.enablePlaceholders = enablePlaceholders;
                return this;
            }

            public Config build() {
                if (pageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                return new Config(pageSize, enablePlaceholders);
            }
        }
    }
}
