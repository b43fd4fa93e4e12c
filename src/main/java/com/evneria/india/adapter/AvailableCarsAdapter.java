/*
 * Supplies car models to a RecyclerView. Each row shows the model image loaded through Glide, the
 * brand and variant name, a rounded star rating and a review count. Tapping a row opens the model
 * screen and sends two analytics hits: a product-click event and an ecommerce click action whose
 * list name depends on the recent and newArrivals flags. setNewList swaps in new data through a
 * diff, so only the rows that changed are updated.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.DiffUtil.DiffResult;
import android.support.v7.widget.RecyclerView.Adapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.App;
import com.evneria.india.model.Model;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnimUtil;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.Utils;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ArrayList;
import java.util.List;

import unnamed.AvailableCarsDiffCallback;

public class AvailableCarsAdapter extends Adapter<AvailableCarsAdapter$ViewHolder> {

	private List<Model> models;
	Context context;
	private final boolean newArrivals;
	/**
	 * When true, click hits are reported under the recently viewed list and newArrivals is
	 * ignored.
	 */
	private boolean recent;

	public AvailableCarsAdapter(Context context, final List<Model> models, boolean newArrivals) {
		this.models = models;
		// The click handler casts this to Activity for navigation, so it must be an Activity
		// context.
		this.context = context;
		this.newArrivals = newArrivals;
	}

	@Override
	public AvailableCarsAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new AvailableCarsAdapter$ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_available_car, parent, false));
	}
	
	@Override
	public void onViewRecycled(AvailableCarsAdapter$ViewHolder holder) {
		// Cancels any pending load and frees the image, so a recycled row does not briefly show
		// another car's logo.
		Glide.with(context).clear(holder.logoImageView);
	}

	@Override
	public void onBindViewHolder(AvailableCarsAdapter$ViewHolder holder, int position) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Gives each row a distinct transition name, for example "holder_3", on API 21 and
			// above.
			holder.itemView.setTransitionName("holder_" + position);
		}
		final Model model = models.get(position);
		// A null model leaves the row with whatever an earlier bind put there.
		if (model != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Navigator.navigateToModelScreen((Activity) context, model);
					sendProductClick(model);
				}
			});
			// Caches the resized result on disk, sized to Utils.toPixels(175) by
			// Utils.toPixels(106), and fades it in.
			Glide.with(context)
					.load(MediaUtil.getImageUrl(model.getComplectImg()))
					.apply(new RequestOptions()
							.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
							.override(Utils.toPixels(175), Utils.toPixels(106))
					)
					.transition(GenericTransitionOptions.with(AnimUtil.getFadeInAnimator()))
					.into(holder.logoImageView);

			holder.titleTextView.setText(model.getBrandName() + " " + model.getComplectName());

			// Rounds half up to whole stars: a rating of 3.5 gives 4 and 3.49 gives 3.
			int numStars = (int) Math.floor(model.getRating() + 0.5);
			holder.ratingBar.setRating(numStars);
			// With no rating count the label is a bare "0"; otherwise the count is placed into the
			// reviews string.
			holder.reviewCounter.setText(TextUtils.isEmpty(model.getStringRatingCount()) ? 
					"0" : context.getString(R.string.reviews_formatted, model.getStringRatingCount()));
		}
	}

	final void sendProductClick(final Model product) {
		if (product == null) {
			return;
		}
		// The application object must be App for this cast to succeed.
		final Tracker tracker = ((App) context.getApplicationContext()).getDefaultTracker();
		// Send the product click event hit.
		tracker.send(new EventBuilder()
				.setCategory("Ecommerce")
				.setAction("productClick")
				.setLabel(product.getKey())
				.build());

		final Product product2 = new Product();
		product2.setBrand(product.getBrandName());
		product2.setCategory(product.getComplectAdd());
		product2.setId(product.getKey());
		// The key goes into custom dimension 4, and the minimum and maximum prices are sent as
		// ints in metrics 1 and 2.
		product2.setCustomDimension(4, product.getKey());
		product2.setName(product.getBrandName() + " " + product.getComplectName());
		product2.setPosition(1);
		product2.setId(product.getKey());
		product2.setPrice(product.getPriceMax());
		product2.setCustomMetric(1, (int) product.getPriceMin());
		product2.setCustomMetric(2, (int) product.getPriceMax());
		product2.setVariant(product.getYear());

		final ScreenViewBuilder builder2 = new ScreenViewBuilder();
		ProductAction action = new ProductAction("click");
		// The list name is "Recently Viewed Items" when recent is set; otherwise it is "Home
		// Screen New" or "Home Screen Popular", depending on newArrivals.
		if (recent) {
			action.setProductActionList("Recently Viewed Items");
		} else {
			action.setProductActionList( newArrivals ? "Home Screen New" : "Home Screen Popular");
		}
		builder2.addProduct(product2).setProductAction(action);

		// The screen name stays set on the shared tracker, so later hits sent through it are also
		// tagged "Home Screen".
		tracker.setScreenName("Home Screen");
		tracker.send(builder2.build());
	}

	@Override
	public int getItemCount() {
		return models.size();
	}
	
	public void setNewList(List<Model> newList) {
		// The diff compares the old list with the new one before the swap. The copy keeps later
		// changes to the caller's list from reaching the adapter without notifications.
		final DiffResult diffResult = DiffUtil.calculateDiff(new AvailableCarsDiffCallback(this, this.models, newList, (byte) 0));
		this.models = new ArrayList<>(newList);
		diffResult.dispatchUpdatesTo(this);
	}

	public boolean isRecent() {
		return recent;
	}

	public void setRecent(boolean recent) {
		this.recent = recent;
	}
}
