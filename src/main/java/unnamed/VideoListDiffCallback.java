/*
 * Diffs two video lists by key for identity and by name for contents, while counting key
 * mismatches on the owning VideoListAdapter. The constructor resets the adapter's counter, so each
 * diff needs a new callback and the counter reflects only that run.
 */
package unnamed;

import android.support.v7.util.DiffUtil;

import com.evneria.india.adapter.home.videos.VideoListAdapter;
import com.evneria.india.model.Video;

import java.util.List;

public final class VideoListDiffCallback extends DiffUtil.Callback {
    final VideoListAdapter adapter;
    private List<Video> oldList;
    private List<Video> newList;

    public VideoListDiffCallback(VideoListAdapter adapter, List<Video> oldList, List<Video> newList) {
        this.adapter = adapter;
        this.oldList = oldList;
        this.newList = newList;

        VideoListAdapter.resetChangeCount(adapter);
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        boolean same = oldList.get(oldItemPosition).getKey().equals(newList.get(newItemPosition).getKey());
        // DiffUtil compares many old and new pairs, so this count tallies failed key comparisons,
        // which can exceed the number of rows that actually differ.
        if (!same)
            VideoListAdapter.incrementChangeCount(adapter);
        return same;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getName().equals(newList.get(newItemPosition).getName());
    }
}
