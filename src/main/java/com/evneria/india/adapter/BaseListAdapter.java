/*
 * Base ListView-style adapter over a caller-supplied list that inflates one fixed layout for each
 * row. Mutators change the list under a private lock and then call notifyDataSetChanged outside
 * it. Readers tolerate a null list by reporting zero rows, a null item or -1. The list is held by
 * reference, so changes made through getList or by the caller are seen here without notification.
 */
package com.evneria.india.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    /**
     * Guards list mutations and list replacement; the read methods do not take it.
     */
    private final Object lock = new Object();
    private Context context;
    private List<T> list;
    private int layoutResource;
    private LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> list, int layoutResource) {
        this.context = context;
        this.layoutResource = layoutResource;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Inflates a fresh view on every call. convertView is not reused and no item data is set
        // on the view here.
        View view = getLayout();
        return view;
    }

    public void add(T item) {
        synchronized (lock) {
            list.add(item);
        }
        // Notification happens after the lock is released, so observers do not run while it is
        // held.
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        synchronized (lock) {
            list.addAll(collection);
        }
        notifyDataSetChanged();
    }

    @SafeVarargs
    public final void addAll(T... items) {
        synchronized (lock) {
            Collections.addAll(list, items);
        }
        notifyDataSetChanged();
    }

    public void insert(T item, int index) {
        synchronized (lock) {
            list.add(index, item);
        }
        notifyDataSetChanged();
    }

    public void remove(T item) {
        synchronized (lock) {
            list.remove(item);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        synchronized (lock) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    public void sort(Comparator<? super T> comparator) {
        synchronized (lock) {
            Collections.sort(list, comparator);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public T getItem(int index) {
        // An out-of-range index, such as -1 or getCount(), returns null instead of throwing.
        return list != null && index >= 0 && index < getCount() ? list.get(index) : null;
    }

    public int getPosition(T item) {
        return list != null ? list.indexOf(item) : -1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when it moves.
        return position;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public void setList(List<T> list) {
        synchronized (lock) {
            this.list = list;
        }
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public View getLayout() {
        // With a null root, the layout parameters declared on the layout's root element are not
        // applied.
        return getInflater().inflate(layoutResource, null);
    }

    public LayoutInflater getInflater() {
        // Created lazily on first use and reused afterwards.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        return inflater;
    }
}
