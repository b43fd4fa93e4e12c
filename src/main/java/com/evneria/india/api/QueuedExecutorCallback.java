/*
 * Declares one no-argument callback method, finished, for implementers to supply.
 */
package com.evneria.india.api;

public interface QueuedExecutorCallback {
    void finished();
}
