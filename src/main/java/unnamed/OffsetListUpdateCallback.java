/*
 * Every update reaches the wrapped callback with counts and payloads untouched. For example, with
 * offset 2, onInserted(0, 3) arrives as onInserted(2, 3).
 */
package unnamed;

import android.support.v7.util.ListUpdateCallback;

// Shifts every position by a fixed offset before forwarding it.
final class OffsetListUpdateCallback implements ListUpdateCallback {
    private final int offset;
    private final ListUpdateCallback callback;

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    OffsetListUpdateCallback(int offset, ListUpdateCallback callback, byte b) {
        this(offset, callback);
    }

    private OffsetListUpdateCallback(int offset, ListUpdateCallback callback) {
        this.offset = offset;
        this.callback = callback;
    }

    @Override
    public final void onInserted(int position, int count) {
        this.callback.onInserted(this.offset + position, count);
    }

    @Override
    public final void onRemoved(int position, int count) {
        this.callback.onRemoved(this.offset + position, count);
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        // Both ends of a move are shifted, so with offset 2 a move from 1 to 4 is forwarded as a
        // move from 3 to 6.
        this.callback.onMoved(this.offset + fromPosition, this.offset + toPosition);
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        this.callback.onChanged(this.offset + position, count, payload);
    }
}
