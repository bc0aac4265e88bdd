/*
 * Abstract base for a generated data binding that holds an included BaseSummaryBinding as content,
 * plus an ArtworkModel view model and a LifecycleOwnerWrapper presenter that subclasses set and
 * read.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.ArtworkModel;
import binding.LifecycleOwnerWrapper;

public abstract class ContentBinding extends ViewDataBinding {

  public final BaseSummaryBinding content;

  protected ArtworkModel mViewModel;

  protected LifecycleOwnerWrapper mPresenter;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseSummaryBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }
}
