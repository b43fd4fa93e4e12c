/*
 * Glide view target whose onResourceReady ignores the loaded resource, leaving the view untouched
 * when a load completes.
 */
package unnamed;

import android.view.View;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ViewImageTarget extends ViewTarget<View, Object> {
    public ViewImageTarget(View view) { super(view); }

    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) { }
}
