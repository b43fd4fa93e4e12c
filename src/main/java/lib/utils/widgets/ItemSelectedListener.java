package lib.utils.widgets;

import android.view.View;

/**
 * Told when the text of a Spinner or AutoSuggester matches one of its items.
 */
public interface ItemSelectedListener {
    void itemSelected(View item, BaseDataItem dataItem);
}
