/*
 * Abstract base for a data binding over a bar with two AppCompat buttons, two image views and a
 * ConstraintLayout root. The constructor only stores the view references it is handed. The item
 * and presenter fields are left for concrete subclasses to fill through the two abstract setters.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import app.playback.PlayerViewModel;

public abstract class ButtonBarBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;

    /**
     * Both variables start null and stay null until a subclass setter assigns them; nothing in
     * this class reads them.
     */
    @Nullable
    protected PlayerViewModel item;
    @Nullable
    protected LifecycleOwnerWrapper presenter;

    protected ButtonBarBinding2(final Object component,
                              final View root,
                              final int localFieldCount,
                              final AppCompatButton internalPrimary,
                              final ConstraintLayout internalRoot,
                              final AppCompatButton internalSecondary,
                              final ImageView internalLeft,
                              final ImageView internalRight) {
        // The ViewDataBinding constructor runs first and receives the component, root view and
        // count of observed local fields; only then are the view references stored.
        super(component, root, localFieldCount);

        this.primaryButton = internalPrimary;
        this.rootLayout = internalRoot;
        this.secondaryButton = internalSecondary;
        this.leftIcon = internalLeft;
        this.rightIcon = internalRight;
    }

    public abstract void setItem(@Nullable PlayerViewModel item);

    public abstract void setPresenter(@Nullable LifecycleOwnerWrapper presenter);
}
