/*
 * Holder for a popular brand's logo and name views, tied to its PopularBrandsGridAdapter. The
 * public constructor ignores its byte argument and delegates to the private one.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.adapter.PopularBrandsGridAdapter;

public final class PopularBrandViewHolder {
    public ImageView logoView;
    public TextView nameView;
    final PopularBrandsGridAdapter adapter;

    private PopularBrandViewHolder(PopularBrandsGridAdapter adapter) {
        this.adapter = adapter;
    }

    public PopularBrandViewHolder(PopularBrandsGridAdapter adapter, byte b) {
        this(adapter);
    }
}
