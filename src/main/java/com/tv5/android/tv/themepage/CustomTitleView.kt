/*
 * Provides a custom Leanback title area for the theme page by inflating theme_page_title_view into
 * this ConstraintLayout and keeping references to its title, description, logo, filter button and
 * link image views. Leanback reaches it through the TitleViewAdapter, which forwards only title
 * changes. The other setters and binders are for direct callers. The binders wrap the given
 * lifecycle owner in a LifecycleOwnerWrapper and delegate to the image or action binding helpers.
 */
package com.tv5.android.tv.themepage

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.TitleViewAdapter
import androidx.lifecycle.LifecycleOwner
import binding.ActionBindingAdapters
import binding.ActionModel
import binding.ImageBinding
import binding.ImageViewModel
import binding.LifecycleOwnerWrapper
import app.progress.ProgressStyles.INSTANCE as ProgressStyles
import ca.tv5.video.R

class CustomTitleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TitleViewAdapter.Provider {

    private val titleView: TextView
    private val descriptionView: TextView
    private val logoView: ImageView
    private val filterButton: TextView
    private var linkImageView: ImageView

    private val titleViewAdapter: TitleViewAdapter = object : TitleViewAdapter() {

        override fun setTitle(titleText: CharSequence?) {
            this@CustomTitleView.setTitle(titleText)
        }

        // No search affordance view is offered to Leanback, and the related listener, badge and
        // visibility calls below have no effect on this view.
        override fun getSearchAffordanceView(): View? {
            return null
        }

        override fun setOnSearchClickedListener(listener: View.OnClickListener?) {
            // No-op
        }

        override fun setBadgeDrawable(drawable: Drawable?) {
            // Do nothing
        }

        override fun updateComponentsVisibility(visibility: Int) {
            // Do nothing
        }
    }

    init {
        // Inflating with this as root attaches the layout to this view, so the lookups below
        // search the inflated children. All the view fields are filled here, before any setter can
        // run.
        val view = LayoutInflater.from(context).inflate(R.layout.theme_page_title_view, this)
        titleView = view.findViewById(R.id.title)
        descriptionView = view.findViewById(R.id.description)
        logoView = view.findViewById(R.id.logo)
        filterButton = view.findViewById(R.id.filter_button)
        linkImageView = view.findViewById(R.id.link_image)
    }

    fun setTitleHidden(hidden: Boolean) {
        // GONE rather than INVISIBLE, so the hidden title takes no space in the constraint layout.
        titleView.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    fun setTitle(titleText: CharSequence?) {
        titleView.text = titleText
    }

    fun setDescription(description: String?) {
        descriptionView.text = description
    }

    override fun getTitleViewAdapter(): TitleViewAdapter {
        return titleViewAdapter
    }

    fun bindLogo(logoSubmodel: ImageViewModel, lifecycleOwner: LifecycleOwner) {
        ImageBinding.bind(logoView, logoSubmodel, LifecycleOwnerWrapper(lifecycleOwner))
    }

    fun bindFilterButton(filterViewModel: ActionModel, lifecycleOwner: LifecycleOwner) {
        ActionBindingAdapters.bindAction(filterButton, filterViewModel, LifecycleOwnerWrapper(lifecycleOwner))
    }

    fun bindLinkImage(linkViewModel: ImageViewModel?, hasButton: Boolean, lifecycleOwner: LifecycleOwner) {
        // A large progress style is passed only when hasButton is true; otherwise null is passed.
        // A null linkViewModel is forwarded to ImageBinding unchanged.
        ImageBinding.bind(linkImageView, linkViewModel, LifecycleOwnerWrapper(lifecycleOwner), if (hasButton) ProgressStyles.getLargeStyle() else null)
    }
}
