/*
 * Holder for one radio button in a RadioGridAdapter grid. The public constructor ignores its byte
 * argument.
 */
package unnamed;

import android.widget.RadioButton;

import com.evneria.india.adapter.RadioGridAdapter;

public final class RadioViewHolder {
    public RadioButton radioButton;
    final RadioGridAdapter adapter;

    private RadioViewHolder(RadioGridAdapter adapter) {
        this.adapter = adapter;
    }

    public RadioViewHolder(RadioGridAdapter adapter, byte b) {
        this(adapter);
    }
}
