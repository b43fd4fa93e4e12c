/*
 * Item-level diff rules for classified listings. Two items are the same listing when their guids
 * are equal. They count as unchanged when both variant and address are equal, so a change in any
 * other field does not cause a rebind. Both helpers are static and read only the two items passed
 * in.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.DiffCallback;

import com.evneria.india.fragment.uc.UCListingFragment;
import com.evneria.india.model.uc.ClassifiedItem;

public final class ClassifiedDiffCallback extends DiffCallback<ClassifiedItem> {
    final UCListingFragment fragment;

    public ClassifiedDiffCallback(UCListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean areContentsTheSame(@NonNull ClassifiedItem oldItem, @NonNull ClassifiedItem newItem) {
        return isSameContent(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(@NonNull ClassifiedItem oldItem, @NonNull ClassifiedItem newItem) {
        return isSameItem(oldItem, newItem);
    }

    private static boolean isSameItem(@NonNull ClassifiedItem oldItem, @NonNull ClassifiedItem newItem) {
        return oldItem.getGuid().equals(newItem.getGuid());
    }

    private static boolean isSameContent(@NonNull ClassifiedItem oldItem, @NonNull ClassifiedItem newItem) {
        return oldItem.getVariant().equals(newItem.getVariant())
                && oldItem.getAddress().equals(newItem.getAddress());
    }
}
