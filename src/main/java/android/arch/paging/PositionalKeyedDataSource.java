/*
 * Adapts a PositionalDataSource to the key-based paging contract by using each item's list
 * position as its key. Initial loads start at the given key, or at position 0 when there is none.
 * Forward loads continue one past currentEndIndex. Backward loads build a window that ends just
 * before currentEndIndex and never reaches below position 0. Every request goes to the wrapped
 * source together with the caller's executor and callback.
 */
package android.arch.paging;

import android.arch.paging.PositionalDataSource;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * Wrapper from a positional to a key based data source, using item positions as keys.
 */
public final class PositionalKeyedDataSource<Value> extends KeyBasedDataSource<Integer, Value> {
    @NonNull
    final PositionalDataSource<Value> source;

    public PositionalKeyedDataSource(@NonNull PositionalDataSource<Value> source) {
        this.source = source;
    }

    /**
     * Key and position are the same integer, so a key returned here can be passed straight back
     * into loadInitial.
     */
    @Override
    final Integer keyFor(int position) {
        return position;
    }

    private void loadInitialAt(@Nullable Integer key, int loadSize, int pageSize, @NonNull Executor mainThreadExecutor, @NonNull LoadResultCallback<Value> callback) {
        // A null key means there is no saved position, so the initial load starts at the top of
        // the list.
        final int position = key == null ? 0 : key;
        source.a(false, position, loadSize, pageSize, mainThreadExecutor, callback);
    }

    @Override
    final void loadInitial(@Nullable Integer key, int loadSize, int pageSize, @NonNull Executor mainThreadMainThreadExecutor, @NonNull LoadResultCallback<Value> callback) {
        loadInitialAt(key, loadSize, pageSize, mainThreadMainThreadExecutor, callback);
    }

    @Override
    final void loadAfter(int currentEndIndex, int pageSize, @NonNull Executor mainThreadExecutor, @NonNull LoadResultCallback<Value> callback) {
        // Loading resumes at the index just after currentEndIndex and asks for exactly one page.
        source.a(currentEndIndex+1, pageSize, mainThreadExecutor, callback);
    }

    @Override
    final void loadBefore(int currentEndIndex, int pageSize, @NonNull Executor mainThreadExecutor, @NonNull LoadResultCallback<Value> callback) {
        // The window ends at the item right before currentEndIndex.
        int position = currentEndIndex - 1;
        if (position < 0) {
            // Nothing exists before index 0, so the request still goes out but with a count of 0
            // instead of being dropped.
            source.a(position, 0, mainThreadExecutor, callback);
        } else {
            // The window is one page long but clipped so it never runs below index 0. With
            // currentEndIndex 50 and pageSize 20, position is 49, size is 20 and start is 30,
            // covering 30..49. With currentEndIndex 5, size is min(20, 5) = 5 and start is 0,
            // covering 0..4.
            int initialLoadSize = Math.min(pageSize, position + 1);
            int startIndex = position - initialLoadSize + 1;
            source.a(startIndex, initialLoadSize, mainThreadExecutor, callback);
        }
    }
}
