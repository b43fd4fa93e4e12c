/*
 * DiffUtil callback comparing two lists of Model by index. Two rows are the same car when their
 * keys are equal, and unchanged when their complect names are also equal.
 */
package unnamed;

import android.support.v7.util.DiffUtil.Callback;

import com.evneria.india.adapter.AvailableCarsAdapter;
import com.evneria.india.model.Model;

import java.util.List;

public final class AvailableCarsDiffCallback extends Callback {
    final AvailableCarsAdapter adapter;
    private List<Model> newModels;
    private List<Model> oldModels;

    /**
     * The byte argument is ignored; this constructor takes raw lists and forwards to the private
     * one.
     */
    public AvailableCarsDiffCallback(AvailableCarsAdapter adapter, List oldModels, List newModels, byte b) {
        this(adapter, oldModels, newModels);
    }

    private AvailableCarsDiffCallback(AvailableCarsAdapter adapter, List<Model> oldModels, List<Model> newModels) {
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
        // Keys decide identity, so a model whose complect name changed but whose key stayed is
        // reported as changed in place, not as a removal plus an insertion.
        return this.oldModels.get(oldItemPosition).getKey().equals(this.newModels.get(newItemPosition).getKey());
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return this.oldModels.get(oldItemPosition).getComplectName().equals(this.newModels.get(newItemPosition).getComplectName());
    }
}
