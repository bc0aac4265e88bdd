/*
 * Abstract holder for a progress card's five views and its two variables, a CardViewModel and a
 * LifecycleOwnerWrapper. The views are fixed at construction. The variables are protected fields
 * that a subclass writes, and the getters return whatever was last stored there, or null if
 * nothing has been stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class ProgressItemBinding2 extends ViewDataBinding {

    @NonNull
            public final androidx.appcompat.widget.AppCompatTextView codeText;
    @NonNull
            public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
            public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
            public final ProgressBar progressBar;
    @NonNull
            public final androidx.appcompat.widget.AppCompatTextView timeText;
    /**
     * Null until a subclass stores a value.
     */
    @Nullable    
        protected binding.LifecycleOwnerWrapper mUiState;

    @Nullable    
        protected app.cards.CardViewModel mViewModel;

    protected ProgressItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView codeText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatImageView iconView
        , ProgressBar progressBar
        , androidx.appcompat.widget.AppCompatTextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeText = codeText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.timeText = timeText;
    }
    /**
     * Both setters are abstract; storing the value is left to the concrete binding.
     */
    public abstract void setUiState(@Nullable binding.LifecycleOwnerWrapper uiState);
    public abstract void setItemViewModel(@Nullable app.cards.CardViewModel viewModel);
    /**
     * Returns the stored field directly, without recomputing it.
     */
    @Nullable
    public app.cards.CardViewModel getItemViewModel() {
        return mViewModel;
    }
    @Nullable
    public binding.LifecycleOwnerWrapper getUiState() {
        return mUiState;
    }
}
