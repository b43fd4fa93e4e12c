/*
 * Text watcher for the Spinner. After each edit it drops focus, then reports the item whose
 * normalized display text matches the new text to the spinner's listener.
 */
package lib.utils.widgets;

import android.text.Editable;
import android.text.TextWatcher;

final class Spinner$1 implements TextWatcher {
    final Spinner spinner;

    Spinner$1(Spinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        spinner.clearFocus();
        // The text is normalized the same way as the spinner's map keys, so ' Red ' finds the item
        // stored under 'red'. Text with no match produces no callback.
        BaseDataItem item = spinner.dataItems.get(s.toString().toLowerCase().trim());
        if (spinner.itemSelectedListener != null && item != null) {
            spinner.itemSelectedListener.itemSelected(spinner, item);
        }
    }
}
