/*
 * Glide target with a fixed width and height that reports its size at once and ignores the loaded
 * resource; the pool sets both fields before each use.
 */
package unnamed;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public final class SizedTarget extends BaseTarget<Object> {
    int width;
    int height;

    SizedTarget() {
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(this.width, this.height);
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) { }

    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) { }
}
