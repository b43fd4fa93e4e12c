package com.evneria.india.listeners;

import android.view.View;
import android.widget.AdapterView;

/**
 * No-op adapter, so subclasses override only the selection callback they need.
 */
public class SimpleAdapterSelectListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
