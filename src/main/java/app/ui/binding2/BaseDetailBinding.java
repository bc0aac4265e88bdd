/*
 * Abstract data-binding holder for a detail layout. It exposes six text views, a poster image, a
 * constraint Barrier and an included ProgressItemBinding3 as final fields. Subclasses fill the
 * protected ArtworkModel and LifecycleOwnerWrapper fields and bind them to these views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import ui.ArtworkModel;

public abstract class BaseDetailBinding extends ViewDataBinding
{
  public final Barrier barrier;
  public final TextView captionView;
  public final TextView descriptionView;
  public final TextView detailView;
  public final TextView footerView;
  protected LifecycleOwnerWrapper mCallbacks;
  protected ArtworkModel mModel;
  public final ImageView posterView;
  public final ProgressItemBinding3 progressItem;
  public final TextView subtitleView;
  public final TextView titleView;

  /**
   * The arguments arrive in layout order, not in field order: titleView, barrier, posterView,
   * subtitleView, descriptionView, progressItem, captionView, detailView, footerView. Most of them
   * are TextViews, so swapping two still compiles but wires the wrong view.
   */
  protected BaseDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, Barrier barrier, ImageView posterView, TextView subtitleView, TextView descriptionView, ProgressItemBinding3 progressItem, TextView captionView, TextView detailView, TextView footerView)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.barrier = barrier;
    this.posterView = posterView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
    this.progressItem = progressItem;
    this.captionView = captionView;
    this.detailView = detailView;
    this.footerView = footerView;
  }
}
