/*
 * DiffCallback for the paged used-car list. Two classifieds are the same listing when their guids
 * are equal, and unchanged when ClassifiedItem.equals holds for them.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.DiffCallback;

import com.evneria.india.activity.uc.search.UCCarSearchActivity;
import com.evneria.india.model.uc.ClassifiedItem;

public final class UCCarSearchDiffCallback extends DiffCallback {
    final UCCarSearchActivity activity;

    private UCCarSearchDiffCallback(UCCarSearchActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    public UCCarSearchDiffCallback(UCCarSearchActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return equalItems((ClassifiedItem) oldItem, (ClassifiedItem) newItem);
    }

    @Override
    public final boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return sameGuid((ClassifiedItem) oldItem, (ClassifiedItem) newItem);
    }

    private static boolean sameGuid(@NonNull ClassifiedItem oldItem, @NonNull ClassifiedItem newItem) {
        return oldItem.getGuid().equals(newItem.getGuid());
    }

    private static boolean equalItems(@NonNull ClassifiedItem oldItem, @NonNull ClassifiedItem newItem) {
        return oldItem.equals(newItem);
    }
}
