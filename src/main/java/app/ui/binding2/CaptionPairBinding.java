/*
 * Base binding for a layout holding two image-and-caption pairs. It keeps the four views as public
 * final fields and declares the presenter and list-item variables that a subclass fills in and
 * binds.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.content.model.CardModel;
import binding.LifecycleOwnerWrapper;

public abstract class CaptionPairBinding extends ViewDataBinding {
    protected LifecycleOwnerWrapper mPresenter;
    protected CardModel mListItem;
    public final com.tv5.android.ui.EllipsizingTextView leftCaption;
    public final android.widget.ImageView leftImage;
    public final com.tv5.android.ui.EllipsizingTextView rightCaption;
    public final android.widget.ImageView rightImage;

    /**
     * Arguments arrive as left image, left caption, right image, right caption. This differs from
     * the field order, so a subclass must pass the views in this sequence.
     */
    protected CaptionPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftImage
        , com.tv5.android.ui.EllipsizingTextView leftCaption
        , android.widget.ImageView rightImage
        , com.tv5.android.ui.EllipsizingTextView rightCaption
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.leftCaption = leftCaption;
        this.rightImage = rightImage;
        this.rightCaption = rightCaption;
    }
}
