/*
 * Holder for a header's title and subtitle views, tied to its HeaderListAdapter. The public
 * constructor ignores its byte argument.
 */
package unnamed;

import android.widget.TextView;

import com.evneria.india.adapter.HeaderListAdapter;

public final class HeaderViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    final HeaderListAdapter adapter;

    private HeaderViewHolder(HeaderListAdapter adapter) {
        this.adapter = adapter;
    }

    public HeaderViewHolder(HeaderListAdapter adapter, byte b) {
        this(adapter);
    }
}
