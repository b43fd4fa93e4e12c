package lib.utils.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Material text field that suggests its data items while the user types. As with Spinner, the
 * text is matched back to an item ignoring case and surrounding spaces.
 */
public class AutoSuggester extends MaterialAutoCompleteTextView {

    // Items keyed by their lower-cased, trimmed display text.
    private final HashMap<String, BaseDataItem> dataItems = new HashMap<>();
    private BaseAdapter adapter;
    private ItemSelectedListener itemSelectedListener;

    public AutoSuggester(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                BaseDataItem item = dataItems.get(key(s.toString()));
                if (itemSelectedListener != null && item != null) {
                    itemSelectedListener.itemSelected(AutoSuggester.this, item);
                }
            }
        });
    }

    /**
     * Each string is both shown and, normalised, used as the id.
     */
    public void setDataList(List<String> strings) {
        List<BaseDataItem> items = new ArrayList<>();
        if (strings != null) {
            for (String s : strings) {
                BaseDataItem item = new BaseDataItem();
                item.setData(s);
                item.setId(key(s));
                items.add(item);
            }
        }
        setData(items);
    }

    /**
     * Keys become ids and values the shown text.
     */
    public void setData(HashMap<String, String> idValues) {
        List<BaseDataItem> items = new ArrayList<>();
        if (idValues != null) {
            for (String id : idValues.keySet()) {
                BaseDataItem item = new BaseDataItem();
                item.setId(id);
                item.setData(idValues.get(id));
                items.add(item);
            }
        }
        setData(items);
    }

    /**
     * Replaces the suggestions; null clears them.
     */
    public void setData(List<? extends BaseDataItem> items) {
        dataItems.clear();
        List<BaseDataItem> copy = new ArrayList<>();
        if (items != null) {
            for (BaseDataItem item : items) {
                dataItems.put(key(item.getData()), item);
                copy.add(item);
            }
        }
        if (adapter == null) {
            adapter = new BaseAdapter(getContext(), -1, -1, copy);
            setAdapter(adapter);
        } else {
            adapter.clear();
            adapter.addAll(copy);
            adapter.notifyDataSetChanged();
        }
    }

    public void setItemSelectedListener(ItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    /**
     * The item whose text the field holds, or null when the text matches none.
     */
    public BaseDataItem getSelectedDataItem() {
        return dataItems.get(key(getText().toString()));
    }

    private static String key(String text) {
        return text.toLowerCase().trim();
    }
}
