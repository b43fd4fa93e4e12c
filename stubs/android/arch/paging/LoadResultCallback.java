// Stand-in for the android.arch.paging 1.x library (not served on Maven Central): receives one loaded block of items
// from a data source, on the executor the load was given.
package android.arch.paging;

import java.util.List;

abstract class LoadResultCallback<V> {

    /**
     * items start at position; totalCount is the size of the whole list, or -1 when not known.
     */
    abstract void onResult(int position, List<V> items, int totalCount);
}
