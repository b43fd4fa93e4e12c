/*
 * Hands out unique view ids. On API 17 and above it defers to View.generateViewId; below that it
 * advances a shared atomic counter.
 */
package com.evneria.india.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    @SuppressLint("NewApi")
    public static int generateViewId() {
        int id;
        if (Build.VERSION.SDK_INT < 17) {
            // Retries until compareAndSet succeeds, so concurrent callers never receive the same
            // id; ids stay within 1..0x00ffffff.
            for (; ; ) {
                id = nextId.get();

                int newValue = id + 1;
                if (newValue > 0x00ffffff)
                    newValue = 1; // Roll over to 1, not 0.
                if (nextId.compareAndSet(id, newValue)) {
                    return id;
                }
            }
        } else {
            id = View.generateViewId();
        }

        return id;
    }
}
