/*
 * Binds image models to Android image views. bindImageWithTransform, bindImageView, bindCropImage
 * (through bindImageView) and bindViewModel first hand the view and model to ButtonBinder, then
 * wait for the first pre-draw so the model can be resolved against the measured width and height.
 * Resolved values are deduplicated, observed on the wrapper's lifecycle owner and passed to
 * loadImage, which loads the URL with Picasso and on success or failure follows the loaded or
 * fallback flow under a child cancellable tree. Without a URL, loadImage sets the placeholder or
 * error drawable directly. The list and strip helpers rebuild their children and bind each item
 * through ImageBinding.
 */
package app.icons

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.doOnPreDraw
import binding.ButtonBinder
import binding.HeightSize
import binding.ImageBinding
import binding.ImageData
import binding.ImageViewModel
import binding.LifecycleOwnerWrapper
import binding.WidthSize
import binding.loadWithContext
import binding.toColor
import binding.toDrawable
import we.ButtonModel
import ca.tv5.video.R
import cancellation.CancellableScope
import cancellation.CancellableTree
import com.bumptech.glide.Glide
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.tv5.android.ui.CropImageView
import actions.BannerAction
import common.LoadStatus
import app.content.model.PlaylistModel
import deferred.Publishers
import deferred.emptyDeferred
import deferred.observeFlow
import deferred.skipDuplicates
import deferred.subscribeCancellable
import app.imageflow.TextStyles
import app.model.VerticalAlignments.INSTANCE as VerticalAlignments
import app.resource.Resource
import transform.ImageTransformation
import transform.ImageTransformation.HorizontalAlignment
import transform.ImageTransformation.VerticalAlignment

object ImageBindings {

    /**
     * Fallback model for a null styles argument, built from a lambda that ignores both of its
     * arguments and returns Publishers.justWithDefault().
     */
    private val placeholder: ImageViewModel = ButtonModel { _, _ -> Publishers.justWithDefault() }
        .apply {
            // Visibility is a fixed deferred true, so the placeholder model never asks for the
            // view to be hidden.
            setVisible(emptyDeferred(true))
        }

    @JvmStatic
    fun bindImageWithTransform(
        imageView: ImageView,
        styles: TextStyles?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        generatorScaleType: ImageView.ScaleType?
    ) {
        // Only the load path falls back to placeholder; ButtonBinder on the next line still
        // receives the original, possibly null, styles.
        val model = styles ?: placeholder
        ButtonBinder.bindWithLifecycle(imageView, styles, lifecycleOwnerWrapper)

        // Captured before any load changes it. loadImage passes it as finalScaleType, which
        // replaces generatorScaleType once the image or error drawable is shown.
        val originalScaleType = imageView.scaleType

        // A missing body style defaults to top, and a missing title style reuses the landscape
        // value, so a null styles gives top in both orientations.
        val landscapeAlignment = styles?.bodyStyle ?: VerticalAlignments.top
        val portraitAlignment = styles?.titleStyle ?: landscapeAlignment
        // Waits for layout so the alignment, the crop and resolve get the measured width and
        // height. skipDuplicates avoids reloading when an equal value is emitted again.
        imageView.doOnPreDraw {
            // Views taller than wide use the portrait alignment
            val alignment = if (imageView.height > imageView.width) portraitAlignment else landscapeAlignment

            // Only the exact top and bottom values map to their own alignment; any other value
            // centers vertically.
            val align = when (alignment) {
                VerticalAlignments.bottom -> VerticalAlignment.BOTTOM
                VerticalAlignments.top -> VerticalAlignment.TOP
                else -> VerticalAlignment.CENTER
            }

            // Aspect ratio from the measured size; a 1920x1080 view gives about 1.78.
            val transformation = ImageTransformation(
                imageView.width.toFloat() / imageView.height,
                HorizontalAlignment.CENTER,
                align
            )

            // Each emission is a pair: first is the cancellable scope and second is the image
            // data, which loadImage receives as its scope and data arguments.
            model
                .resolve(
                    WidthSize(imageView.width),
                    HeightSize(imageView.height)
                )
                .skipDuplicates()
                .observeFlow(lifecycleOwnerWrapper.lifecycleOwner) {
                    loadImage(
                        model,
                        it.second,
                        imageView,
                        transformation,
                        originalScaleType,
                        generatorScaleType,
                        it.first
                    )
                }
        }
    }

    /**
     * Same flow as bindImageWithTransform, but the Picasso transformation comes from the caller
     * and no alignment is derived from the view's shape.
     */
    @JvmStatic
    fun bindImageView(
        imageView: ImageView,
        styles: ImageViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        transformation: Transformation?,
        generatorScaleType: ImageView.ScaleType?
    ) {
        val model = styles ?: placeholder
        ButtonBinder.bindWithLifecycle(imageView, styles, lifecycleOwnerWrapper)
        // Becomes finalScaleType in loadImage. generatorScaleType applies only while a placeholder
        // drawable is shown.
        val originalScaleType = imageView.scaleType

        imageView.doOnPreDraw {
            model
                .resolve(
                    WidthSize(imageView.width),
                    HeightSize(imageView.height)
                )
                .skipDuplicates()
                .observeFlow(lifecycleOwnerWrapper.lifecycleOwner) {
                    loadImage(
                        model,
                        it.second,
                        imageView,
                        transformation,
                        originalScaleType,
                        generatorScaleType,
                        it.first
                    )
                }
        }
    }

    /**
     * Unlike the other binders, it resolves immediately with the current width and height, which
     * are 0 before the view is laid out, and it loads with Glide. A null styles binds nothing
     * beyond ButtonBinder.
     */
    @JvmStatic
    fun loadUrlImage(
        imageView: ImageView,
        styles: ImageViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) {
        ButtonBinder.bindWithLifecycle(imageView, styles, lifecycleOwnerWrapper)

        styles?.resolve(
            WidthSize(imageView.width),
            HeightSize(imageView.height)
        )?.skipDuplicates()?.observeFlow(lifecycleOwnerWrapper.lifecycleOwner) {

            val url = it.second.url
            // Emissions without a URL are ignored, so the view keeps whatever it already shows.
            if (url != null) {
                Glide
                    .with(imageView.context)
                    .load(url)
                    .centerCrop()
                    .placeholder(it.second.placeholder?.toDrawable(imageView.context))
                    .into(imageView)
            }
        }
    }

    /**
     * Passes the body and title styles to the crop view as its two alignments, or two nulls for a
     * null styles, then binds it like any image view.
     */
    @JvmStatic
    fun bindCropImage(
        imageView: CropImageView,
        styles: TextStyles?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        transformation: Transformation?,
        generatorScaleType: ImageView.ScaleType?
    ) {
        imageView.setAlignments(
            styles?.bodyStyle,
            styles?.titleStyle
        )
        bindImageView(
            imageView,
            styles,
            lifecycleOwnerWrapper,
            transformation,
            generatorScaleType
        )
    }

    @JvmStatic
    fun LinearLayout.bindImageList(
        items: List<ImageViewModel>?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // A null list leaves the layout and its children untouched; an empty list is handled
        // differently below.
        if (items == null)
            return

        // An empty list hides the layout and, after removeAllViews, leaves it with no children.
        // Any item sets it visible again inside the loop.
        if (items.isEmpty())
            visibility = View.GONE
        removeAllViews()
        items.forEach { item ->
            visibility = View.VISIBLE
            val imageView = ImageView(context)

            // A square Space of default_padding follows each image, the last one included, so 3
            // items add 6 children.
            val view = Space(context)
            val padding = context
                .resources
                .getDimensionPixelSize(R.dimen.default_padding)
            view.layoutParams = ViewGroup.MarginLayoutParams(padding, padding)

            ImageBinding.bind(imageView, item, lifecycleOwnerWrapper)
            addView(imageView)
            addView(view)
        }
        invalidate()
    }

    /**
     * Rebinding replaces earlier images instead of stacking them, because every child after the
     * first is removed. With 4 children, removeViews(1, 3) leaves only the first.
     */
    @JvmStatic
    fun ViewGroup.bindImageStrip(
        items: List<ImageViewModel>?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        if (childCount > 1) removeViews(1, childCount - 1)
        // Unlike bindImageList, a null list also hides the group here.
        visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE

        items?.forEach { item ->
            val imageView = AppCompatImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_START

            // Each image is full width and sponsors_height tall, with default_padding above and
            // below. FIT_START places the scaled image at the start of that box.
            val padding = context.resources.getDimensionPixelSize(R.dimen.sponsors_height)
            val margins = context.resources.getDimensionPixelSize(R.dimen.default_padding)
            imageView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding).apply {
                topMargin = margins
                bottomMargin = margins
            }

            ImageBinding.bind(imageView, item, lifecycleOwnerWrapper)
            addView(imageView)
        }
    }


    @JvmStatic
    fun bindViewModel(
        view: ImageView,
        viewModel: PlaylistModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        transformation: Transformation?
    ) {
        // Without a fixed width the view wraps its content, so the width read at pre-draw comes
        // from that layout rather than from the XML width.
        if (viewModel.hasFixedWidth.not())
            view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

        ButtonBinder.bindWithLifecycle(view, viewModel.image, lifecycleOwnerWrapper)
        val originalScaleType = view.scaleType
        view.doOnPreDraw {
            viewModel
                .image
                .resolve(
                    WidthSize(view.width),
                    HeightSize(view.height)
                )
                .skipDuplicates()
                .observeFlow(lifecycleOwnerWrapper.lifecycleOwner) {
                    // The view's original scale type is passed as the final one, and CENTER_CROP
                    // is used while a placeholder shows.
                    loadImage(
                        viewModel.image,
                        it.second,
                        view,
                        transformation,
                        originalScaleType,
                        ImageView.ScaleType.CENTER_CROP,
                        it.first
                    )
                }
        }
    }

    /**
     * With a URL, it starts a Picasso request and returns. On success it either reloads each value
     * emitted by loadedFlow under a fresh child scope, or marks the model SUCCESS. On failure it
     * does the same with fallbackFlow, or marks the model ERROR and shows the error drawable.
     * Without a URL, it sets the placeholder and error drawables directly.
     */
    private fun loadImage(
        model: ImageViewModel,
        data: ImageData,
        imageView: ImageView,
        transformation: Transformation?,
        finalScaleType: ImageView.ScaleType,
        generatorScaleType: ImageView.ScaleType?,
        scope: CancellableScope
    ) {
        data.url?.let {
            var creator = Picasso.get().load(it)

            // Stays null when there is no placeholder, so the request then gets neither a
            // placeholder nor generatorScaleType.
            var placeId: Int? = null
            data.placeholder?.let { placeholder ->
                placeId = placeholder.loadWithContext(imageView.context)
            }

            // The background color is set on the view itself and stays behind the loaded image. In
            // the path without a URL, background is only passed along with the error drawable.
            data.background?.let { background ->
                imageView.background = ColorDrawable(background.toColor())
            }

            // generatorScaleType applies only together with a placeholder. onSuccess, or the error
            // drawable, switches back to finalScaleType.
            placeId?.let { placeId ->
                generatorScaleType?.run {
                    imageView.scaleType = this
                }
                creator = creator.placeholder(placeId)

            }
            transformation?.let {
                creator?.transform(transformation)
            }
            creator?.also {
                it.into(imageView, object : Callback {
                    override fun onSuccess() {
                        // Restores the scale type that may have been swapped for the placeholder.
                        imageView.scaleType = finalScaleType
                        val loadedFlow = data.loadedFlow

                        if (loadedFlow != null) {

                            // Each nested load takes its own scope from this tree. The tree is
                            // registered in the current scope so the whole chain is tied to it.
                            val tree = CancellableTree()
                            scope.add(tree)

                            loadedFlow
                                .subscribeCancellable(scope) {
                                    loadImage(
                                        model,
                                        it,
                                        imageView,
                                        transformation,
                                        finalScaleType,
                                        generatorScaleType,
                                        tree.createScope()
                                    )
                                }
                        } else {
                            // SUCCESS is reported only at the end of a chain, when the loaded data
                            // has no further flow.
                            model.setStatus(LoadStatus.SUCCESS)
                        }
                    }

                    override fun onError(e: Exception?) {
                        val fallbackFlow = data.fallbackFlow

                        if (fallbackFlow != null) {
                            val tree = CancellableTree()
                            scope.add(tree)

                            fallbackFlow
                                .subscribeCancellable(scope) {
                                    loadImage(
                                        model,
                                        it,
                                        imageView,
                                        transformation,
                                        finalScaleType,
                                        generatorScaleType,
                                        tree.createScope()
                                    )
                                }
                        } else {
                            // ERROR is reported only when no fallback flow exists. If the error
                            // resource yields no drawable, the view is left as the failed request
                            // left it.
                            model.setStatus(LoadStatus.ERROR)
                            data.error?.let { error ->
                                error.toDrawable(imageView.context)?.also { drawable ->
                                    imageView.scaleType = finalScaleType
                                    imageView.setImageDrawable(drawable)
                                }
                            }
                        }
                    }

                })
                // The started request takes care of the remaining drawables
                return
            }
        }

        // Reached only without a URL. With no error resource, the old image is cleared first so a
        // stale one never stays; a placeholder drawable then replaces the blank.
        if (data.error == null) {
            imageView.setImageDrawable(null)
        }

        data.placeholder?.let {
            it
                .toDrawable(imageView.context)
                ?.also { drawable ->
                    generatorScaleType?.run {
                        imageView.scaleType = this
                    }
                    imageView.setImageDrawable(drawable)
                }
        }

        // Resource.Empty as the error clears the view, even over a placeholder just shown, and a
        // null error keeps the placeholder. Any other error drawable replaces it; it is built with
        // data.background wrapped in a BannerAction and shown with finalScaleType.
        if (data.error == Resource.Empty) {
            imageView.setImageDrawable(null)
        } else {
            data.error?.let {
                it
                    .toDrawable(
                        imageView.context,
                        data.background
                            ?.let { BannerAction(it) }
                    )?.also { drawable ->
                        imageView.scaleType = finalScaleType
                        imageView.setImageDrawable(drawable)
                    }
            }
        }
    }
}
