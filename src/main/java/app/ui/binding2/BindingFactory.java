/*
 * Wraps a root View in a factory instance. The constructor is private, so inflate is the only
 * entry point, and it rejects a null view with a NullPointerException whose message is "rootView".
 */
package app.ui.binding2;

import android.view.View;

public final class BindingFactory
{
  private final View rootView;

  private BindingFactory(View rootView)
  {
    this.rootView = rootView;
  }

  public static BindingFactory inflate(View rootView)
  {
    if (rootView == null)
      throw new NullPointerException("rootView");
    return new BindingFactory(rootView);
  }
}
