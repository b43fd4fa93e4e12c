/*
 * Shows brand rows, each with a logo loaded through Glide and the brand name, and turns a tap into
 * navigation to that brand's dealers screen. The constructor swaps a null brand list for an empty
 * one, so getItemCount and binding never see null. onCreateViewHolder inflates a BrandsViewHolder,
 * and onBindViewHolder fills it from the brand at that position. The row's click listener then
 * replaces the activity's content frame with a DealersFragment built from the user's selected
 * location id and the tapped brand's key.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.BrandsSelectFragment;
import com.evneria.india.fragment.BrandsSelectFragment$BrandsViewHolder;
import com.evneria.india.fragment.dealers.DealersFragment;
import com.evneria.india.model.Brand;
import com.evneria.india.util.AnimUtil;
import com.evneria.india.util.MediaUtil;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class BrandsSelectAdapter extends RecyclerView.Adapter {
    final BrandsSelectFragment fragment;
    List<Brand> brands;
    private BitSet selectedBrands;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever produces BrandsViewHolder instances.
        bindBrand((BrandsSelectFragment$BrandsViewHolder) holder, position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public BrandsSelectAdapter(BrandsSelectFragment fragment, List<Brand> brands) {
        this.fragment = fragment;
        this.brands = brands;
        if (this.brands == null) {
            this.brands = new ArrayList<>();
        }
        selectedBrands = new BitSet();
    }

    @NonNull
    private BrandsSelectFragment$BrandsViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflating with attachToRoot false lets the parent supply layout parameters while
        // RecyclerView attaches the row itself.
        return new BrandsSelectFragment$BrandsViewHolder(fragment, LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_item_view, parent, false));
    }

    private void bindBrand(final BrandsSelectFragment$BrandsViewHolder holder, int position) {
        final Brand brand = brands.get(position);

        // The logo is scaled with centerInside so it fits whole inside the ImageView. It is
        // decoded as ARGB_8888 to keep full colour and alpha, and it fades in once ready.
        Glide.with(holder.itemView.getContext())
                .load(MediaUtil.getImageUrl(brand.getBrandLogo()))
                .apply(new RequestOptions()
                        .centerInside()
                        .format(DecodeFormat.PREFER_ARGB_8888))
                .transition(GenericTransitionOptions.with(AnimUtil.getFadeInAnimator()))
                .into(holder.imageView);

        holder.title.setText(brand.getBrandName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The brand is looked up again from the holder's current adapter position at click
                // time, not from the bound position. A row that has moved since binding therefore
                // opens the brand it now shows.
                Brand brand = brands.get(holder.getAdapterPosition());

                // The transaction is committed without an addToBackStack call here, so whatever
                // was in content_frame is simply swapped for the dealers screen.
                fragment.getActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame,
                                DealersFragment
                                        .newInstance(App
                                                .dataManager
                                                .getUserSelectedLocationId(), brand.getKey()))
                        .commit();
            }
        });
    }

    @Override
    public final int getItemCount() {
        return brands.size();
    }
}
