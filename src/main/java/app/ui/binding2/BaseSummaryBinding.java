/*
 * Abstract data-binding holder for a summary layout with the same view set as the detail holder
 * except detailView. Here the description is an EllipsizingTextView. Subclasses implement setModel
 * and setCallbacks to fill the protected ArtworkModel and LifecycleOwnerWrapper fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import com.tv5.android.ui.EllipsizingTextView;
import ui.ArtworkModel;

public abstract class BaseSummaryBinding extends ViewDataBinding
{
  public final Barrier barrier;
  public final TextView captionView;
  public final EllipsizingTextView descriptionView;
  public final TextView footerView;
  protected LifecycleOwnerWrapper mCallbacks;
  protected ArtworkModel mModel;
  public final ImageView posterView;
  public final ProgressItemBinding3 progressItem;
  public final TextView subtitleView;
  public final TextView titleView;

  /**
   * Argument order differs from the detail holder: progressItem comes before captionView, and
   * descriptionView comes after it. Callers must follow this exact sequence.
   */
  protected BaseSummaryBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, Barrier barrier, ImageView posterView, TextView subtitleView, ProgressItemBinding3 progressItem, TextView captionView, EllipsizingTextView descriptionView, TextView footerView)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.barrier = barrier;
    this.posterView = posterView;
    this.subtitleView = subtitleView;
    this.progressItem = progressItem;
    this.captionView = captionView;
    this.descriptionView = descriptionView;
    this.footerView = footerView;
  }

  public abstract void setCallbacks(LifecycleOwnerWrapper callbacks);

  public abstract void setModel(ArtworkModel model);
}
