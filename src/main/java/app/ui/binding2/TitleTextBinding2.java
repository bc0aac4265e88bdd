/*
 * Abstract holder for a single title text view plus protected CardListRow and
 * LifecycleOwnerWrapper fields. No setters or getters are declared here, so only subclasses can
 * read or write those two fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class TitleTextBinding2 extends ViewDataBinding {


    @NonNull
            public final androidx.appcompat.widget.AppCompatTextView titleText;
    @Nullable    
        protected binding.LifecycleOwnerWrapper mUiState;

    @Nullable    
        protected app.channelpage.rows.CardListRow mViewModel;

    protected TitleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
