/*
 * Keeps a fixed ring of reusable size targets created up front. obtain takes the head, puts it
 * back at the tail and resizes it, so with maxSize 3 the fourth call reuses the first target.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public final class SizedTargetPool {
    private final Queue<SizedTarget> pool;

    public SizedTargetPool(int maxSize) {
        this.pool = Util.createQueue(maxSize);

        for(int i = 0; i < maxSize; ++i) {
            this.pool.offer(new SizedTarget());
        }

    }

    public final SizedTarget obtain(int width, int height) {
        SizedTarget target = this.pool.poll();
        this.pool.offer(target);
        target.width = width;
        target.height = height;
        return target;
    }
}
