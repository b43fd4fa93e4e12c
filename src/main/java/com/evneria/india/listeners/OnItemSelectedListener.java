/*
 * Adapts TextWatcher into a single callback: subclasses implement onItemSelected and receive the
 * full current text after every edit, not only when a choice is made.
 */
package com.evneria.india.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class OnItemSelectedListener implements TextWatcher {

    protected abstract void onItemSelected(String item);

    /**
     * The two earlier TextWatcher hooks are final no-ops, so subclasses cannot react before or
     * during a change.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        onItemSelected(s.toString());
    }
}
