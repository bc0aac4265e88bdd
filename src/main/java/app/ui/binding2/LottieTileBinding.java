/*
 * Abstract base for a tile binding around a single LottieAnimationView. The constructor stores the
 * view, and the presenter and presenterUi fields start null. The two abstract setters are left for
 * a concrete subclass to implement.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BlockUiState;
import binding.LifecycleOwnerWrapper;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieTileBinding extends ViewDataBinding {
    
    @NonNull
    public final LottieAnimationView animationView;

    @Nullable
    protected LifecycleOwnerWrapper presenter;
    @Nullable
    protected BlockUiState presenterUi;

    protected LottieTileBinding(final Object component,
                                final View root,
                                final int localFieldCount,
                                final LottieAnimationView internalView) {
        super(component, root, localFieldCount);

        this.animationView = internalView;
    }

    /**
     * Takes a BlockUiState, the same type as the presenterUi field.
     */
    public abstract void setViewState(@Nullable BlockUiState state);

    public abstract void setPresenter(@Nullable LifecycleOwnerWrapper presenter);
}
