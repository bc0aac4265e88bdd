/*
 * Abstract base for a generated binding with two text views, label and detail, plus a PrivacyModel
 * item and a presenter. The getters return whatever the concrete subclass's setters stored in the
 * protected fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import app.privacy.PrivacyModel;

public abstract class TextPairBinding extends ViewDataBinding {

  public final AppCompatTextView label;

  public final AppCompatTextView detail;

  protected PrivacyModel mItem;

  protected LifecycleOwnerWrapper mPresenter;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView label, AppCompatTextView detail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.detail = detail;
  }

  public PrivacyModel getItem() {
    return mItem;
  }

  public LifecycleOwnerWrapper getPresenter() {
    return mPresenter;
  }

  /**
   * Subclasses must store the item in mItem, or getItem will not see it.
   */
  public abstract void setItem(PrivacyModel item);

  public abstract void setPresenter(LifecycleOwnerWrapper presenter);
}
