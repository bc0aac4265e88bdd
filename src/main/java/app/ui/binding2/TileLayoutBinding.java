/*
 * Abstract base for a generated tile binding. It holds final references to the tile's views:
 * layouts for content and actions, text views, a checkbox, an image, spacers, a barrier, a
 * MetaTilePosterView and four BindingFactory fields. It also holds a ProgramItem view model and a
 * presenter for subclasses. The constructor only passes the local field count to ViewDataBinding
 * and assigns each reference, so a subclass must supply every argument in the declared order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import com.tv5.android.schedule.MetaTilePosterView;
import ui.contract.ProgramItem;

public abstract class TileLayoutBinding extends ViewDataBinding {

  /**
   * Protected and without accessors here, so subclasses read and write the view model and
   * presenter directly.
   */
  protected ProgramItem mViewModel;

  protected LifecycleOwnerWrapper mPresenter;

  /**
   * A ConstraintLayout barrier helper. It positions other views and shows no content itself.
   */
  public final Barrier viewBarrierRight;

  public final LinearLayout layoutActions;

  public final TextView label;

  public final View bottomSpace;

  /**
   * The four card fields have type BindingFactory and are assigned from the constructor in
   * first-to-fourth order, like the plain views.
   */
  public final BindingFactory firstCard;

  public final BindingFactory secondCard;

  public final BindingFactory thirdCard;

  public final BindingFactory fourthCard;

  public final CheckBox gallery;

  public final View divider;

  public final ImageView image;

  public final LinearLayout layoutContent;

  public final LinearLayout layoutContent1;

  public final LinearLayout layoutContent2;

  public final View topSpace;

  public final LinearLayout viewPrimary;

  public final TextView labelSupporting;

  public final TextView txtSubject;

  /**
   * A custom view type, held like the others so that subclasses can bind to it directly.
   */
  public final MetaTilePosterView view;

  public final TextView viewActionUnderlay;

  public final TextView viewActionUnderlay1;

  public final View underline;

  /**
   * The parameter order sets which argument lands in which field. A subclass that passes its views
   * in a different order would bind them to the wrong names without any compile error wherever the
   * types match.
   */
  protected TileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier viewBarrierRight, LinearLayout layoutActions, TextView label, View bottomSpace,
      BindingFactory firstCard, BindingFactory secondCard, BindingFactory thirdCard,
      BindingFactory fourthCard, CheckBox gallery, View divider, ImageView image,
      LinearLayout layoutContent, LinearLayout layoutContent1, LinearLayout layoutContent2,
      View topSpace, LinearLayout viewPrimary, TextView labelSupporting, TextView txtSubject,
      MetaTilePosterView view, TextView viewActionUnderlay, TextView viewActionUnderlay1,
      View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewBarrierRight = viewBarrierRight;
    this.layoutActions = layoutActions;
    this.label = label;
    this.bottomSpace = bottomSpace;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.gallery = gallery;
    this.divider = divider;
    this.image = image;
    this.layoutContent = layoutContent;
    this.layoutContent1 = layoutContent1;
    this.layoutContent2 = layoutContent2;
    this.topSpace = topSpace;
    this.viewPrimary = viewPrimary;
    this.labelSupporting = labelSupporting;
    this.txtSubject = txtSubject;
    this.view = view;
    this.viewActionUnderlay = viewActionUnderlay;
    this.viewActionUnderlay1 = viewActionUnderlay1;
    this.underline = underline;
  }
}
