/*
 * DiffUtil callback for news lists that also counts, on the HomeNewsAdapter, how many comparisons
 * found different keys. Two news items are the same when their keys are equal, and unchanged when
 * their created values are equal.
 */
package unnamed;

import android.support.v7.util.DiffUtil.Callback;

import com.evneria.india.adapter.home.news.HomeNewsAdapter;
import com.evneria.india.model.News;

import java.util.List;

public final class HomeNewsDiffCallback extends Callback {
    final HomeNewsAdapter adapter;
    private List<News> newNews;
    private List<News> oldNews;

    public HomeNewsDiffCallback(HomeNewsAdapter adapter, List oldNews, List newNews) {
        super();
        this.adapter = adapter;
        this.oldNews = oldNews;
        this.newNews = newNews;
        // The count is reset here, so a fresh callback is needed for each diff to start the count
        // at zero.
        HomeNewsAdapter.resetUpdateCount(this.adapter);
    }

    @Override
    public final int getOldListSize() {
        return this.oldNews.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newNews.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        boolean same = this.oldNews.get(oldItemPosition).getKey().equals(this.newNews.get(newItemPosition).getKey());
        if (!same) {
            // DiffUtil may compare many position pairs, so this counts mismatching comparisons
            // rather than distinct new items.
            HomeNewsAdapter.incrementUpdateCount(this.adapter);
        }
        return same;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return this.oldNews.get(oldItemPosition).getCreated().equals(this.newNews.get(newItemPosition).getCreated());
    }
}
