/*
 * DiffUtil callback comparing two lists of ModelExtended by index. Entries are the same model when
 * their keys are equal, and unchanged when their complect names are also equal.
 */
package unnamed;

import android.support.v7.util.DiffUtil.Callback;

import com.evneria.india.adapter.UpcomingCarsAdapter;
import com.evneria.india.model.ModelExtended;

import java.util.List;

public final class UpcomingCarsDiffCallback extends Callback {
    final UpcomingCarsAdapter adapter;
    private List<ModelExtended> newModels;
    private List<ModelExtended> oldModels;

    /**
     * Takes raw lists and ignores the byte argument, forwarding to the private constructor.
     */
    public UpcomingCarsDiffCallback(UpcomingCarsAdapter adapter, List oldModels, List newModels, byte b) {
        this(adapter, oldModels, newModels);
    }

    private UpcomingCarsDiffCallback(UpcomingCarsAdapter adapter, List<ModelExtended> oldModels, List<ModelExtended> newModels) {
        super();
        this.adapter = adapter;
        this.oldModels = oldModels;
        this.newModels = newModels;
    }

    @Override
    public final int getOldListSize() {
        return this.oldModels.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newModels.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Keys decide identity, so a model whose complect name changes while its key stays is
        // reported as changed in place, not removed and reinserted.
        return this.oldModels.get(oldItemPosition).getKey().equals(this.newModels.get(newItemPosition).getKey());
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only the complect name is compared, so a difference in any other field does not mark the
        // entry as changed.
        return this.oldModels.get(oldItemPosition).getComplectName().equals(this.newModels.get(newItemPosition).getComplectName());
    }
}
