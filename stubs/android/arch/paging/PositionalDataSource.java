// Stand-in for the android.arch.paging 1.x library (not served on Maven Central): a source whose items are addressed
// by position and that knows the total count, so a list can hold placeholders for items not loaded yet. Subclasses
// load the first block in loadInitial and any later range in loadRange, both on the list's background executor.
package android.arch.paging;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class PositionalDataSource<T> extends DataSource<Integer, T> {

    public static class LoadInitialParams {
        public final int requestedStartPosition;
        public final int requestedLoadSize;
        public final int pageSize;

        LoadInitialParams(int requestedStartPosition, int requestedLoadSize, int pageSize) {
            this.requestedStartPosition = requestedStartPosition;
            this.requestedLoadSize = requestedLoadSize;
            this.pageSize = pageSize;
        }
    }

    public static class LoadRangeParams {
        public final int startPosition;
        public final int loadSize;

        LoadRangeParams(int startPosition, int loadSize) {
            this.startPosition = startPosition;
            this.loadSize = loadSize;
        }
    }

    public abstract static class LoadInitialCallback<T> {
        /**
         * data starts at position; totalCount is the size of the whole list.
         */
        public abstract void onResult(List<T> data, int position, int totalCount);
    }

    public abstract static class LoadRangeCallback<T> {
        /**
         * data for the requested range, starting at its start position.
         */
        public abstract void onResult(List<T> data);
    }

    public abstract void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback);

    public abstract void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback);

    /**
     * Runs loadInitial and hands its result to receiver on executor. Without acceptCount the total
     * count is passed on as unknown (-1).
     */
    final void a(final boolean acceptCount, int requestedStartPosition, int requestedLoadSize, int pageSize,
            final Executor executor, final LoadResultCallback<T> receiver) {
        loadInitial(new LoadInitialParams(requestedStartPosition, requestedLoadSize, pageSize),
                new LoadInitialCallback<T>() {
                    @Override
                    public void onResult(final List<T> data, final int position, final int totalCount) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                receiver.onResult(position, data, acceptCount ? totalCount : -1);
                            }
                        });
                    }
                });
    }

    /**
     * Runs loadRange for count items from startPosition and hands the result to receiver on
     * executor.
     */
    final void a(final int startPosition, int count, final Executor executor, final LoadResultCallback<T> receiver) {
        loadRange(new LoadRangeParams(startPosition, count), new LoadRangeCallback<T>() {
            @Override
            public void onResult(final List<T> data) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        receiver.onResult(startPosition, data, -1);
                    }
                });
            }
        });
    }
}
