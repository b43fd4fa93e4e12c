/*
 * Lifecycle contract for managers: init with a Context, clear to drop data.
 */
package com.evneria.india.manager;

import android.content.Context;

public interface Manager {
    void init(Context context);
    void clear();
}
