/*
 * Loads an image into an ImageView from an ImageViewModel, whose resolve call is given the view's
 * measured width and height and yields a stream of ImageData. bind waits for the view's first
 * pre-draw, resolves the model with that size, drops repeated values and observes the rest under a
 * lifecycle owner, passing each value to bindImage. bindImage tries one source per call: the error
 * value loaded through Picasso with a transformation, the error value turned straight into a
 * drawable, a Picasso URL load with an optional placeholder, or a bare placeholder drawable. After
 * a URL load ends, loadedFlow or fallbackFlow can supply further ImageData, which re-enters
 * bindImage under a child cancellation scope.
 */
package binding

import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.OneShotPreDrawListener
import databinding.DataBindingLifecycle
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import cancellation.CancellableScope
import cancellation.CancellableTree
import deferred.Publishers
import deferred.emptyDeferred
import deferred.observeFlow
import deferred.skipDuplicates
import deferred.subscribeCancellable
import actions.BannerAction
import common.LoadStatus
import we.ButtonModel

object ImageBinding {

    // Fallback model used when no view model is bound
    private val defaultRequest: ImageViewModel =
        ButtonModel { _: WidthSize, _: HeightSize ->
            Publishers.justWithDefault()
        }.apply {
            this.setVisible(emptyDeferred(true))
        }

    /**
     * The early returns make each call use exactly one source. For example, with error null and
     * url set, the first two blocks are skipped and only the Picasso URL request runs.
     */
    private fun bindImage(
        vm: ImageViewModel,
        modelData: ImageData,
        imageView: ImageView,
        setPageInfo: Transformation?,
        originalScaleType: ImageView.ScaleType,
        scaleType: ImageView.ScaleType?,
        cancellable: CancellableScope
    ) {
        val tint = modelData.error
            ?.loadWithContext(imageView.context)

        // This path needs both a transformation and a loadable error value, because a
        // transformation can only be applied through a Picasso request.
        if (setPageInfo != null && tint != null) {
            Picasso
                .get()
                .load(tint)
                .transform(setPageInfo)
                .into(imageView, object : Callback {
                    override fun onSuccess() {
                        // The drawable is mutated before tinting so the tint changes only this
                        // view's copy and not drawables that share its constant state.
                        modelData.background?.let {
                            DrawableCompat.setTint(
                                imageView.drawable
                                    .mutate(),
                                it.resolve()
                            )
                        }

                        vm.setStatus(LoadStatus.SUCCESS)
                    }

                    override fun onError(e: Exception) {
                        vm.setStatus(LoadStatus.ERROR)
                    }
                })
            // Returning here keeps the later branches from replacing the image Picasso is loading.
            return
        }

        // Without a transformation, the error value becomes a drawable directly, and background
        // (if any) is passed wrapped in a BannerAction.
        modelData.error
            ?.toDrawable(
                imageView.context,
                modelData.background?.run {
                    BannerAction(this)
                }
            )
            ?.also {
                imageView.setImageDrawable(it)
                vm.setStatus(LoadStatus.SUCCESS)
                // This is a non-local return from bindImage, which the inline also permits, so a
                // drawn error value ends the call.
                return
            }

        // picasso is null when there is no url. The given scaleType is applied only when a
        // placeholder resolves, so the placeholder can be shown with it.
        val picasso = modelData
            .url
            ?.let { imageUrl ->
                modelData.placeholder
                    ?.loadWithContext(imageView.context)
                    ?.let { placeholderId ->
                        scaleType?.let { imageView.scaleType = it }

                        Picasso.get()
                            .load(imageUrl)
                            .placeholder(placeholderId)
                    }
                    ?: Picasso.get()
                        .load(imageUrl)
            }

        if (setPageInfo != null && picasso != null) picasso.transform(setPageInfo)

        if (picasso != null) {
            picasso.into(imageView, object : Callback {
                override fun onSuccess() {
                    // This undoes any scaleType set for the placeholder, so the loaded image uses
                    // the view's scale type from the time of binding.
                    imageView.scaleType = originalScaleType

                    val next = modelData.loadedFlow
                    if (next != null) {
                        // The tree is added to the scope bindImage was given. Each ImageData the
                        // flow emits then gets a new scope from createScope.
                        val tree = CancellableTree().also(cancellable::add)

                        val handleBindImageModelData =
                            { modelData: ImageData ->
                                bindImage(
                                    vm = vm,
                                    modelData = modelData,
                                    imageView = imageView,
                                    setPageInfo = setPageInfo,
                                    originalScaleType = originalScaleType,
                                    scaleType = scaleType,
                                    cancellable = tree.createScope()
                                )
                            }

                        next.subscribeCancellable(cancellable, handleBindImageModelData)
                    } else {
                        // SUCCESS is reported here only when no loadedFlow follows. Otherwise the
                        // nested bindImage calls report status.
                        vm.setStatus(LoadStatus.SUCCESS)
                    }
                }

                override fun onError(e: Exception) {
                    // This mirrors the success path, with fallbackFlow standing in for loadedFlow
                    // and ERROR as the final status.
                    val next = modelData.fallbackFlow
                    if (next != null) {
                        val tree = CancellableTree().also(cancellable::add)

                        val handleBindImageModelData =
                            { modelData: ImageData ->
                                bindImage(
                                    vm = vm,
                                    modelData = modelData,
                                    imageView = imageView,
                                    setPageInfo = setPageInfo,
                                    originalScaleType = originalScaleType,
                                    scaleType = scaleType,
                                    cancellable = tree.createScope()
                                )
                            }

                        next.subscribeCancellable(cancellable, handleBindImageModelData)
                    } else {
                        vm.setStatus(LoadStatus.ERROR)
                    }
                }
            })

            return
        }

        // This path is used only with no url. It reports no status, and when placeholder is also
        // absent the view is left unchanged.
        modelData.placeholder
            ?.toDrawable(imageView.context)
            ?.also {
                scaleType?.let(imageView::setScaleType)
                imageView.setImageDrawable(it)
            }
    }

    @JvmStatic
    fun bind(
        imageView: ImageView,
        vm: ImageViewModel?,
        wrapper: LifecycleOwnerWrapper? = null,
        setPageInfo: Transformation? = null,
        scaleType: ImageView.ScaleType? = null
    ) {
        // Without a wrapper, the lifecycle owner is derived from the view itself.
        val safeLifecycleOwnerWrapper = wrapper ?: DataBindingLifecycle.wrapLifecycleOwner(imageView)

        (vm ?: defaultRequest).let {
            // This call receives vm as passed, which may be null, not the fallback model.
            ButtonBinder.bind(
                sourceImage = imageView,
                viewModel = vm,
                lifecycleOwnerWrapper = safeLifecycleOwnerWrapper
            )

            // This is captured before the listener runs, so later restores use the scale type
            // present at binding time.
            val originalScaleType = imageView.scaleType

            // The pre-draw listener runs once, after layout, so width and height are real values
            // rather than 0. For example, a 320×180 view resolves with WidthSize(320) and
            // HeightSize(180).
            OneShotPreDrawListener.add(imageView) {
                it
                    .resolve(WidthSize(imageView.width), HeightSize(imageView.height))
                    .skipDuplicates()
                    .observeFlow(safeLifecycleOwnerWrapper.lifecycleOwner) { (cancellable, modelData) ->
                        bindImage(
                            vm = it,
                            modelData = modelData,
                            imageView = imageView,
                            setPageInfo = setPageInfo,
                            originalScaleType = originalScaleType,
                            scaleType = scaleType,
                            cancellable = cancellable
                        )
                    }
            }
        }
    }
}
