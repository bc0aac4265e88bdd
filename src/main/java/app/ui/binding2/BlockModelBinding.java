package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;

/**
 * Base of the block bindings that hand their model and lifecycle owner (variables 10 and 11) to
 * one bind method, run once both are set. Dirty bits: 1 = model, 2 = owner, 4 = full invalidation.
 */
public abstract class BlockModelBinding<T> extends ViewDataBinding {
    private final Class<T> modelClass;
    private T model;
    private LifecycleOwnerWrapper owner;
    private long dirtyFlags = -1L;

    protected BlockModelBinding(DataBindingComponent bindingComponent, View root, Class<T> modelClass) {
        super(bindingComponent, root, 0);
        this.modelClass = modelClass;
    }

    /** Binds the model's parts to the views, observed for as long as the owner lives. */
    protected abstract void bind(T model, LifecycleOwnerWrapper owner);

    public void setModel(T model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setOwner(LifecycleOwnerWrapper owner) {
        this.owner = owner;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 7L) != 0L && model != null && owner != null) {
            bind(model, owner);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            setModel(modelClass.cast(variable));
        } else if (11 == variableId) {
            setOwner((LifecycleOwnerWrapper) variable);
        } else {
            return false;
        }
        return true;
    }
}
