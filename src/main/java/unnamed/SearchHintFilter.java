/*
 * Filter for SearchHintAdapter that returns empty results for any constraint and publishes
 * nothing. Running it never changes the adapter's contents.
 */
package unnamed;

import android.widget.Filter;

import com.evneria.india.adapter.SearchHintAdapter;

public final class SearchHintFilter extends Filter {
    final SearchHintAdapter adapter;

    private SearchHintFilter(SearchHintAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public SearchHintFilter(SearchHintAdapter adapter, byte b) {
        this(adapter);
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        // A new FilterResults carries null values and a count of 0.
        return new FilterResults();
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
    }
}
