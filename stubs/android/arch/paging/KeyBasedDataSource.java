// Stand-in for the android.arch.paging 1.x library (not served on Maven Central): a source that loads a list
// contiguously, one block after (or before) the items already loaded, addressing them by key.
package android.arch.paging;

import java.util.concurrent.Executor;

abstract class KeyBasedDataSource<Key, Value> extends DataSource<Key, Value> {

    /**
     * Key of the item at the given position of the loaded list.
     */
    abstract Key keyFor(int position);

    abstract void loadInitial(Key key, int loadSize, int pageSize, Executor mainThreadExecutor,
            LoadResultCallback<Value> callback);

    /**
     * Loads up to pageSize items following the item at currentEndIndex.
     */
    abstract void loadAfter(int currentEndIndex, int pageSize, Executor mainThreadExecutor,
            LoadResultCallback<Value> callback);

    /**
     * Loads up to pageSize items preceding the item at currentBeginIndex.
     */
    abstract void loadBefore(int currentBeginIndex, int pageSize, Executor mainThreadExecutor,
            LoadResultCallback<Value> callback);
}
