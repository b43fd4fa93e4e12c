// Stand-in for recyclerview-v7 27.0's DiffCallback (gone from 28.0, the version the build uses; the paging stand-in's
// PagedListAdapter takes it): tells whether two non-null items are the same item and whether their contents match.
package android.support.v7.recyclerview.extensions;

import android.support.annotation.NonNull;

public abstract class DiffCallback<T> {

    public abstract boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem);

    public abstract boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem);
}
