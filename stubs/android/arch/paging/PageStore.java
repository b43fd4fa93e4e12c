// Stand-in for the android.arch.paging 1.x library (not served on Maven Central): the items of a PagedList, with
// null in every position not loaded yet, and which positions are loaded.
package android.arch.paging;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

final class PageStore<T> {

    private final ArrayList<T> items;
    private final BitSet loaded;

    PageStore() {
        items = new ArrayList<>();
        loaded = new BitSet();
    }

    private PageStore(PageStore<T> other) {
        items = new ArrayList<>(other.items);
        loaded = (BitSet) other.loaded.clone();
    }

    /**
     * A copy that later loads into this store do not change.
     */
    PageStore<T> a() {
        return new PageStore<>(this);
    }

    int size() {
        return items.size();
    }

    T get(int index) {
        return items.get(index);
    }

    boolean isLoaded(int index) {
        return loaded.get(index);
    }

    /**
     * Whether all of the count positions from start are loaded.
     */
    boolean isLoaded(int start, int count) {
        return loaded.nextClearBit(start) >= start + count;
    }

    /**
     * Sizes the store to totalCount placeholders and puts data at position.
     */
    void init(int position, List<T> data, int totalCount) {
        items.clear();
        loaded.clear();
        for (int i = 0; i < totalCount; i++) {
            items.add(null);
        }
        set(position, data);
    }

    /**
     * Puts data at position; items past the end of the store are dropped. Returns how many were
     * stored.
     */
    int set(int position, List<T> data) {
        int count = Math.max(0, Math.min(data.size(), items.size() - position));
        for (int i = 0; i < count; i++) {
            items.set(position + i, data.get(i));
        }
        if (count > 0) {
            loaded.set(position, position + count);
        }
        return count;
    }
}
