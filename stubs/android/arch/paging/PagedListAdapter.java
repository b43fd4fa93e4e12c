// Stand-in for the android.arch.paging 1.x library (not served on Maven Central): RecyclerView adapter over a
// PagedList. getItem reads the list and makes it load the pages around the position; pages that arrive are shown
// through item-changed notifications. A new list replacing a shown one is compared with it (with the given
// DiffCallback) on the list's background executor, and only the differences are animated.
package android.arch.paging;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.recyclerview.extensions.DiffCallback;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final DiffCallback<T> diffCallback;

    /**
     * The list shown and followed.
     */
    @Nullable
    private PagedList<T> list;

    /**
     * While a new list is compared with the shown one, the shown one's snapshot is what the
     * adapter serves.
     */
    @Nullable
    private PagedList<T> shownSnapshot;

    /**
     * Counts setList calls, so a comparison that finishes after a newer setList is dropped.
     */
    private int generation;

    private final PagedList.Callback listCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count);
        }

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }
    };

    protected PagedListAdapter(@NonNull DiffCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    /**
     * Shows newList (null shows nothing). Call on the main thread.
     */
    public void setList(@Nullable final PagedList<T> newList) {
        if (newList == list && shownSnapshot == null) {
            return;
        }
        final int thisGeneration = ++generation;
        PagedList<T> previous = shownSnapshot != null ? shownSnapshot : list;
        if (list != null) {
            list.removeCallback(listCallback);
        }
        if (newList == null) {
            int removed = previous != null ? previous.size() : 0;
            list = null;
            shownSnapshot = null;
            notifyItemRangeRemoved(0, removed);
            return;
        }
        if (previous == null) {
            list = newList;
            newList.addCallback(null, listCallback);
            notifyItemRangeInserted(0, newList.size());
            return;
        }
        final PagedList<T> oldItems = previous.snapshot();
        final PagedList<T> newItems = newList.snapshot();
        shownSnapshot = oldItems;
        list = null;
        newList.b.execute(new Runnable() {
            @Override
            public void run() {
                final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ItemsDiff<>(oldItems, newItems, diffCallback));
                newList.a.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (thisGeneration != generation) {
                            return;
                        }
                        list = newList;
                        shownSnapshot = null;
                        result.dispatchUpdatesTo(PagedListAdapter.this);
                        // Pages that arrived while comparing are reported now.
                        newList.addCallback(newItems, listCallback);
                    }
                });
            }
        });
    }

    /**
     * The item at position, or null while it is not loaded.
     */
    @Nullable
    public T getItem(int position) {
        if (shownSnapshot != null) {
            return shownSnapshot.get(position);
        }
        list.a(position);
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        if (shownSnapshot != null) {
            return shownSnapshot.size();
        }
        return list != null ? list.size() : 0;
    }

    /**
     * Compares two snapshots; two placeholders (null) count as the same, a placeholder and an item
     * as different.
     */
    private static final class ItemsDiff<T> extends DiffUtil.Callback {
        private final PagedList<T> oldItems;
        private final PagedList<T> newItems;
        private final DiffCallback<T> diffCallback;

        ItemsDiff(PagedList<T> oldItems, PagedList<T> newItems, DiffCallback<T> diffCallback) {
            this.oldItems = oldItems;
            this.newItems = newItems;
            this.diffCallback = diffCallback;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            T oldItem = oldItems.get(oldItemPosition);
            T newItem = newItems.get(newItemPosition);
            if (oldItem == null || newItem == null) {
                return oldItem == newItem;
            }
            return diffCallback.areItemsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            T oldItem = oldItems.get(oldItemPosition);
            T newItem = newItems.get(newItemPosition);
            if (oldItem == null || newItem == null) {
                return oldItem == newItem;
            }
            return diffCallback.areContentsTheSame(oldItem, newItem);
        }
    }
}
