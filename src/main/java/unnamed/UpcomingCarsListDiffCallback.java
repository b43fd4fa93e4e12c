/*
 * Tells the upcoming-cars paged list how to diff ModelExtended items. Two items are the same row
 * when their ids match with ==, and unchanged when equals holds, so only changed rows are rebound.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.DiffCallback;

import com.evneria.india.fragment.upcoming.UpcomingCarsListFragment;
import com.evneria.india.model.ModelExtended;

public final class UpcomingCarsListDiffCallback extends DiffCallback<ModelExtended> {

    final UpcomingCarsListFragment fragment;

    private UpcomingCarsListDiffCallback(UpcomingCarsListFragment fragment) {
        this.fragment = fragment;
    }

    public UpcomingCarsListDiffCallback(UpcomingCarsListFragment fragment, byte unused) {
        this(fragment);
    }

    @Override
    public boolean areItemsTheSame(@NonNull ModelExtended oldItem, @NonNull ModelExtended newItem) {
        return hasSameId(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull ModelExtended oldItem, @NonNull ModelExtended newItem) {
        return hasSameContent(oldItem, newItem);
    }

    private static boolean hasSameId(@NonNull ModelExtended oldItem, @NonNull ModelExtended newItem) {
        return oldItem.getId() == newItem.getId();
    }

    private static boolean hasSameContent(@NonNull ModelExtended oldItem, @NonNull ModelExtended newItem) {
        // DiffUtil asks this only for pairs that areItemsTheSame has already matched by id.
        return oldItem.equals(newItem);
    }
}
