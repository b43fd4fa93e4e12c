/*
 * Diffs car models for the search adapter with the same rules as the car list. Ids compared with
 * == decide whether two entries are one row, and Model.equals decides whether that row changed.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.DiffCallback;

import com.evneria.india.activity.CarSearchActivity;
import com.evneria.india.model.Model;

public final class NewCarSearchDiffCallback extends DiffCallback {
    final CarSearchActivity activity;

    private NewCarSearchDiffCallback(final CarSearchActivity carSearchActivity) {
        activity = carSearchActivity;
    }

    public NewCarSearchDiffCallback(final CarSearchActivity carSearchActivity, final byte ignored) {
        this(carSearchActivity);
    }

    @Override
    public final boolean areContentsTheSame(@NonNull final Object o, @NonNull final Object o2) {
        // DiffUtil asks this only for pairs that areItemsTheSame already matched.
        return isSameContent((Model) o, (Model) o2);
    }

    @Override
    public final boolean areItemsTheSame(@NonNull final Object o, @NonNull final Object o2) {
        return isSameItem((Model) o, (Model) o2);
    }

    private static boolean isSameItem(@NonNull Model expense, @NonNull Model expense1) {
        // Comparing ids rather than whole models lets a reloaded page map onto rows already shown.
        return expense.getId() == expense1.getId();
    }

    private static boolean isSameContent(@NonNull final Model expense, @NonNull final Model expense1) {
        return expense.equals(expense1);
    }
}
