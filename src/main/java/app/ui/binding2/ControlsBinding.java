/*
 * Abstract base for a data binding over a controls row: a ConstraintLayout root, title and
 * subtitle text views, and two icons. The constructor only stores the view references. The five
 * variable fields start null, and the abstract setters that would change them are left to a
 * concrete subclass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.ActionModel;
import binding.BindingText;
import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;

public abstract class ControlsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatTextView subtitleView;

    @Nullable
    protected LifecycleOwnerWrapper presenter;
    @Nullable
    protected ImageViewModel primaryInfo;
    /**
     * Primary and tertiary hold image models, secondary holds text and actionInfo holds an action
     * model; each has its own abstract setter below.
     */
    @Nullable
    protected BindingText secondaryInfo;
    @Nullable
    protected ImageViewModel tertiaryInfo;
    @Nullable
    protected ActionModel actionInfo;

    protected ControlsBinding(final Object component,
                              final View root,
                              final int localFieldCount,
                              final ConstraintLayout internalRoot,
                              final AppCompatTextView internalView,
                              final AppCompatImageView internalLeft,
                              final AppCompatImageView internalRight,
                              final AppCompatTextView internalSubtitle) {
        // The local field count goes to ViewDataBinding, which sizes its table of observed fields
        // from it before any view is stored.
        super(component, root, localFieldCount);

        this.rootLayout = internalRoot;
        this.titleView = internalView;
        this.leftIcon = internalLeft;
        this.rightIcon = internalRight;
        this.subtitleView = internalSubtitle;
    }

    public abstract void setPrimaryInfo(@Nullable ImageViewModel primary);

    public abstract void setSecondaryInfo(@Nullable BindingText secondary);

    public abstract void setTertiaryInfo(@Nullable ImageViewModel tertiary);

    public abstract void setActionInfo(@Nullable ActionModel action);

    public abstract void setPresenter(@Nullable LifecycleOwnerWrapper presenter);
}
