/*
 * Lists selected filter strings and removes one when it is tapped, leaving the follow-up to the
 * subclass. Each bind shows the label and attaches a listener. A tap hides the row, takes the
 * string out of items, and hands the shortened list, the holder's position and the removed string
 * to onItemClicked. The adapter itself calls no notify method after the removal, so onItemClicked
 * is where RecyclerView has to be told.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.R;
import com.evneria.india.fragment.filter.FilterSelectFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterSelectAdapter extends RecyclerView.Adapter {
    final FilterSelectFragment fragment;
    List<String> items = new ArrayList<>();

    protected FilterSelectAdapter(FilterSelectFragment fragment, List<String> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FilterItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * Example: with items [A, B, C], tapping B passes ([A, C], 1, "B"), the list after removal,
     * the removed entry's former position, and the removed string.
     */
    public abstract void onItemClicked(List<String> items, int adapterPosition, String item);

    @NonNull
    private FilterItemViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new FilterItemViewHolder(fragment.getLayoutInflater().inflate(R.layout.filter_selected_item, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindItem(final FilterItemViewHolder holder, int position) {
        holder.label.setText(items.get(position));
        // Visibility is reset on every bind because a recycled holder may still be GONE from an
        // earlier tap.
        holder.label.setVisibility(View.VISIBLE);
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                holder.label.setVisibility(View.GONE);
                // The position is read at click time. Since nothing notifies RecyclerView before
                // onItemClicked, all three getAdapterPosition calls here return the same index.
                String item = items.get(holder.getAdapterPosition());
                items.remove(holder.getAdapterPosition());
                onItemClicked(items, holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
