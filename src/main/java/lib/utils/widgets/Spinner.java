/*
 * Drop-down text field that keeps its items in two places: a map keyed by lower-cased, trimmed
 * display text, and a BaseAdapter that feeds the list. Every setDataList and setData variant turns
 * its input into BaseDataItem objects and ends in setData(List), which rebuilds both. Selection
 * works on text: the watcher added in each constructor and getSelectedDataItem both look up the
 * current text in that map. A match goes to the listener set through setItemSelectedListener.
 */
package lib.utils.widgets;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Spinner extends MaterialBetterSpinner {

    // Items keyed by their lower-cased, trimmed display text.
    HashMap<String, BaseDataItem> dataItems = new HashMap<>();
    private BaseAdapter adapter;
    /**
     * Layout and view ids for a newly built BaseAdapter. They stay -1 until set, and only count if
     * set before that adapter is created.
     */
    private int layoutId = -1;
    private int resourceId = -1;
    ItemSelectedListener itemSelectedListener;

    public Spinner(Context context) {
        super(context);
        // The textWatcher field initializer has already run here, because instance initializers
        // run right after the super constructor returns.
        this.addTextChangedListener(textWatcher);
    }

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addTextChangedListener(textWatcher);
    }

    public Spinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.addTextChangedListener(textWatcher);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(this.adapter);
    }

    public void setResourceIds(@LayoutRes int lid, @IdRes int rid) {
        this.layoutId = lid;
        this.resourceId = rid;
    }

    public void setLayoutId(@LayoutRes int lid) {
        this.layoutId = lid;
    }

    public void setDataList(String[] strs) {
        if (strs == null)
            dataItems.clear();
        else
            this.setDataList(Arrays.asList(strs));
    }

    public void setDataList(List<String> strs) {
        if (strs == null)
            dataItems.clear();
        else {
            List<BaseDataItem> items = new ArrayList<>();
            for (String s : strs) {
                BaseDataItem item = new BaseDataItem();
                item.setData(s);
                // The id is the normalized string while the data keeps it as given. For example, '
                // Delhi ' gets id 'delhi' and data ' Delhi '.
                item.setId(s.toLowerCase().trim());
                items.add(item);
            }
            this.setData(items);
        }
    }

    public void setData(HashMap<String, String> idvals) {
        if (idvals == null)
            dataItems.clear();
        else {
            List<BaseDataItem> items = new ArrayList<>();
            // Keys become item ids and values become display data. Item order follows the
            // HashMap's iteration order.
            for (String s : idvals.keySet()) {
                BaseDataItem item = new BaseDataItem();
                item.setId(s);
                item.setData(idvals.get(s));
                items.add(item);
            }
            this.setData(items);
        }
    }

    public void setData(List<? extends BaseDataItem> items) {
        dataItems.clear();
        if (items != null) {
            for (BaseDataItem item : items) {
                // Items whose normalized display text collides overwrite earlier ones. With 'Red'
                // and ' red ', only the later item stays reachable by text.
                dataItems.put(item.getData().toLowerCase().trim(), item);
            }
            if (adapter == null) {
                adapter = new BaseAdapter(getContext(),
                        layoutId, resourceId, (List<BaseDataItem>) items);
                this.setAdapter(adapter);
            } else {
                // The existing adapter is refilled rather than replaced, and it is notified once
                // after all items are added.
                adapter.clear();
                for (BaseDataItem item : items) {
                    adapter.add(item);
                }
                this.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setItemSelectedListener(ItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public  BaseDataItem getSelectedDataItem() {
        return dataItems.get(getText().toString().toLowerCase().trim());
    }

    public BaseDataItem setFirstItem() {
        BaseDataItem obj = null;
        // Takes whichever entry the HashMap iterates first, which need not be the first item
        // passed to setData. With no items it returns null and leaves the text unchanged.
        if (dataItems.entrySet().iterator().hasNext()) {
            Map.Entry<String, BaseDataItem> entry = dataItems.entrySet().iterator().next();
            this.setText(entry.getValue().getData());
            obj = entry.getValue();
        }
        return obj;
    }

    public int getItemCount() {
        // Needs an adapter, set either through setAdapter or by a setData call with a non-null
        // list.
        return adapter.getCount();
    }

    // Reports a selection whenever the text matches a known item.
    private TextWatcher textWatcher = new Spinner$1(this);
}
