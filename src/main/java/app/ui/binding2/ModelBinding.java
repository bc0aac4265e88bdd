/*
 * Abstract base that holds no views, only two protected variable fields that start null and are
 * left for subclasses to set and read.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.content.model.ContentModel;
import binding.LifecycleOwnerWrapper;

public abstract class ModelBinding extends ViewDataBinding {
  protected ContentModel contentModel;

  protected LifecycleOwnerWrapper userModel;

  protected ModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
