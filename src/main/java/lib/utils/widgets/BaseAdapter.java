package lib.utils.widgets;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Drop-down adapter of data items for Spinner and AutoSuggester. Rows use the given layout and
 * text view, or the platform's one-line drop-down row when they are -1 (not set).
 */
public class BaseAdapter extends ArrayAdapter<BaseDataItem> {

    public BaseAdapter(Context context, @LayoutRes int layoutId, @IdRes int textViewId, List<BaseDataItem> items) {
        super(context,
                layoutId == -1 ? android.R.layout.simple_dropdown_item_1line : layoutId,
                layoutId == -1 || textViewId == -1 ? android.R.id.text1 : textViewId,
                items);
    }
}
