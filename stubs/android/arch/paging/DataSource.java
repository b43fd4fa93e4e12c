// Stand-in for the android.arch.paging 1.x library (not served on Maven Central): base of the sources a PagedList
// loads its items from.
package android.arch.paging;

public abstract class DataSource<Key, Value> {

    DataSource() {
    }

    /**
     * Makes the source a LivePagedListBuilder loads from.
     */
    public interface Factory<Key, Value> {
        DataSource<Key, Value> create();
    }
}
