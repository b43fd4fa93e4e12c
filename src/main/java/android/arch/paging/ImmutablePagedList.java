/*
 * Presents another PagedList's state through a subclass that always answers as immutable and
 * detached, and whose two overridden hooks that take arguments have empty bodies.
 */
package android.arch.paging;

import android.arch.paging.PagedList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ImmutablePagedList<T> extends PagedList<T> {
    private final     boolean contiguous;
    private final     Object  lastKey;

    /**
     * Contiguity and the last key are read from the source once here, so later changes on the
     * source are not reflected by these two getters.
     */
    public ImmutablePagedList(@NonNull PagedList<T> list) { super(list.e.a(), list.a, list.b, null, list.d);
        this.contiguous = list.a();
        this.lastKey = list.getLastKey();
    }

    @Override
    final void a(int index) { }

    @Override
    public final boolean isImmutable() { return true; }

    @Override
    public final boolean isDetached() { return true; }

    @Override
    final void a(@NonNull PagedList<T> pagedList, @NonNull PagedList.Callback callback) { }

    @Override
    final boolean a() {
        return this.contiguous;
    }

    @Override
    @Nullable
    public final Object getLastKey() {
        return this.lastKey;
    }
}
