/*
 * Abstract Glide app module whose package-private constructor limits subclasses to this package.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.bumptech.glide.module.AppGlideModule;

import java.util.Set;

public abstract class GlideModuleBase extends AppGlideModule {
    GlideModuleBase() {
    }

    @NonNull
    @Deprecated
    public abstract Set<Class<?>> getExcludedModuleTypes();
}
