/*
 * Creates tiles from a data-binding layout and wraps each in a BindingViewHolder. Each binding
 * receives the image transformation and, when one is given, the strip theme. Attach and detach
 * start and stop the holder's lifecycle, bind passes the item in, and unbind releases the binding.
 * A tile whose root blocks descendant focus gets a root click listener that passes the click on to
 * the first visible clickable view inside it.
 */
package app.promo.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter
import app.strip.StripTheme
import com.squareup.picasso.Transformation

open class ThemedTilePresenter2(
    private val layoutResourceId: Int,
    private val stripTheme: StripTheme? = null
) : Presenter() {

    /**
     * Read only at holder creation, so later changes do not reach tiles that already exist.
     */
    open var imageLoader: Transformation? = null

    override fun onBindViewHolder(viewHolder: ViewHolder, o: Any?) {
        (viewHolder as BindingViewHolder).bindItem(o)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutResourceId,
            parent,
            false
        )

        binding.setVariable(15, imageLoader)
        // With no theme, variable 14 is left unset on this binding.
        stripTheme?.let {
            binding.setVariable(14, it)
        }

        // A tile whose layout blocks its views' focus takes the focus whole, as leanback's zoom of
        // the focused item asks; a click on it (the remote's CENTER) is its first clickable view's.
        (binding.root as? ViewGroup)?.takeIf { it.descendantFocusability == ViewGroup.FOCUS_BLOCK_DESCENDANTS }
            ?.setOnClickListener { tile -> (tile as ViewGroup).firstClickableView()?.performClick() }

        return BindingViewHolder(binding)
    }

    /**
     * Searches depth-first over the children in order, leaving out the group itself. A child that
     * is clickable and shown wins; otherwise its own children are searched. For example, a root
     * holding an unclickable image and a frame with a shown clickable button returns the button.
     * If nothing matches, the root's click does nothing. Starting from the children keeps the
     * root, which its listener makes clickable, out of the search.
     */
    private fun ViewGroup.firstClickableView(): View? = (0 until childCount).asSequence().map(::getChildAt)
        .firstNotNullOfOrNull { if (it.isClickable && it.isShown) it else (it as? ViewGroup)?.firstClickableView() }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder as BindingViewHolder).releaseBinding()
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        // The holder's lifecycle starts only after leanback has handled the attach itself.
        super.onViewAttachedToWindow(holder)
        (holder as BindingViewHolder).start()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as BindingViewHolder).stop()
    }
}
