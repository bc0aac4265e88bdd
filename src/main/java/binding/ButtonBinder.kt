package binding

import actions.ActionHandler
import android.view.View
import app.state.BooleanStateHolder
import ca.tv5.video.R
import deferred.observeFlow
import ui.ArtworkModel

/**
 * Binds the state every model shares to its view: a view bound with no model is hidden, otherwise
 * it is shown while the model's visibility flow says so. A view hidden for want of a model gets
 * its visibility back when a model comes (a page's header bound before its data).
 */
object ButtonBinder {

    @JvmStatic
    fun bind(sourceImage: View, viewModel: BlockUiState?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        if (viewModel == null) {
            if (sourceImage.visibility != View.GONE) sourceImage.setTag(R.id.hidden_for_no_model, sourceImage.visibility)
            sourceImage.visibility = View.GONE
            return
        }
        (sourceImage.getTag(R.id.hidden_for_no_model) as Int?)?.let {
            sourceImage.visibility = it
            sourceImage.setTag(R.id.hidden_for_no_model, null)
        }
        viewModel.isVisible().observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { visible ->
            sourceImage.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    @JvmStatic
    fun bindWithLifecycle(view: View, viewModel: BlockUiState?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bind(view, viewModel, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindButton(view: View, viewModel: BlockUiState?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindItem(view, viewModel, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindUiState(view: View, viewModel: BlockUiState?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bind(view, viewModel, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindCard(view: View, viewModel: BlockUiState?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bind(view, viewModel, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindClick(view: View, viewModel: BlockUiState?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindItem(view, viewModel, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindContainer(view: View, viewModel: BlockUiState?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindItem(view, viewModel, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindButtonWithActionFlow(view: View, viewModel: BlockUiState?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindItem(view, viewModel, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindInputLayout(view: View, viewModel: BlockUiState?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bind(view, viewModel, lifecycleOwnerWrapper)

    /** An item's (a tile's, a container's) view also runs the item's click, when it has one. */
    @JvmStatic
    fun bindItem(view: View, viewModel: BlockUiState?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        bind(view, viewModel, lifecycleOwnerWrapper)
        val clicks = when (viewModel) {
            is BooleanStateHolder -> viewModel.clickHandler
            is ActionModel -> viewModel.clickFlow
            is ArtworkModel -> viewModel.clickAction.clickFlow
            else -> null
        }
        bindClickHandler(view, null)
        clicks?.observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { handler -> bindClickHandler(view, handler) }
    }

    /**
     * Gives the view the handler's click, or, for none or the empty one, takes back the click that
     * a binding gave it, with the clickable state from before; a listener of other code stays.
     */
    @JvmStatic
    fun bindClickHandler(view: View, handler: ActionHandler?) {
        if (handler != null && handler != ActionHandler.empty()) {
            if (view.getTag(R.id.clickable_before_bound_click) == null) {
                view.setTag(R.id.clickable_before_bound_click, view.isClickable)
            }
            view.setOnClickListener { handler.executeOn(it) }
        } else (view.getTag(R.id.clickable_before_bound_click) as Boolean?)?.let {
            view.setOnClickListener(null)
            view.isClickable = it
            view.setTag(R.id.clickable_before_bound_click, null)
        }
    }

    @JvmStatic
    fun bindState(view: View, viewModel: BlockUiState?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindItem(view, viewModel, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindSource(view: View, viewModel: BlockUiState?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bind(view, viewModel, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindCheckable(view: View, viewModel: BlockUiState?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bind(view, viewModel, lifecycleOwnerWrapper)

    /** A list item that is not a model of its own leaves its view as it is. */
    @JvmStatic
    fun bindButtons(view: View, item: ContentReference, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        if (item is BlockUiState) bind(view, item, lifecycleOwnerWrapper)
    }
}
