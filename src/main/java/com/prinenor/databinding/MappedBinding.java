package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that DataBinderMapperImpl builds step by step: the mapper maps the layout's
 * views into slots itself (the root, tagged "layout/NAME_0", is slot 0; each other view is found by
 * its id in the class's sViewsWithIds) and hands them to the binding's constructor. Those steps
 * call ViewDataBinding members that are protected, which this class makes public.
 */
public abstract class MappedBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    protected MappedBinding(View root) {
        super((DataBindingComponent) null, root, 0);
    }

    /** The views of root by slot; a slot whose view the layout lacks stays null. */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
