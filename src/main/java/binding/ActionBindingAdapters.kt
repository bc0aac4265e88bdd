/*
 * Every public binder here forwards to bindAction, which binds visibility through ButtonBinder,
 * then the click and enabled state, then a label and icon chosen by the view's type. Every flow is
 * observed with the wrapper's lifecycle owner. The Lottie binder skips the label and icon and
 * binds the toggle state instead. Defaults supplies an empty model and one shared empty action
 * flow for layouts that have nothing to bind.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import actions.ActionHandler
import com.airbnb.lottie.LottieAnimationView
import combine.combinePairNonNull
import databinding.DataBindingLifecycle
import deferred.emptyDeferred
import deferred.observeFlow
import flow.Flow
import viewmodel.ActionBlock

/**
 * Binds button models to views. A click runs the model's latest action with the clicked view; a
 * view whose action is [ActionHandler.empty] takes no clicks. A TextView shows the button's label
 * and icon, an ImageView its icon.
 */
object ActionBindingAdapters {

    /**
     * Fallbacks for layouts that bind nothing; the empty action flow is built once and shared.
     */
    object Defaults {
        /**
         * Built from ActionHandler.empty(), which bindClick treats as no action, so a view bound
         * to it takes no clicks.
         */
        private val emptyAction: Flow<ActionHandler> = emptyDeferred(ActionHandler.empty())

        /** A button with no label, no icon and no action. */
        @JvmStatic
        fun emptyActionModel(): ActionModel = ActionBlock()

        /**
         * Returns the same shared instance on each call.
         */
        @JvmStatic
        fun emptyActionFlow(): Flow<ActionHandler> = emptyAction
    }

    /**
     * Each new action replaces the view's listener, so a click runs only the latest one.
     */
    private fun bindClick(view: View, model: ActionModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        model.clickFlow.observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { action ->
            if (action == ActionHandler.empty()) {
                // setOnClickListener makes a view clickable even when given null, so clickable is
                // cleared after it.
                view.setOnClickListener(null)
                view.isClickable = false
            } else {
                // setOnClickListener turns clickable back on after an earlier empty action turned
                // it off; the listener is given the clicked view.
                view.setOnClickListener { action.executeOn(it) }
            }
        }
        // Enabled is bound apart from the click, so a disabled view keeps its listener while
        // Android does not deliver clicks to it.
        model.isEnabled().observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { view.isEnabled = it }
    }

    @JvmStatic
    fun bindAction(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        // Runs first so that a null model hides the view before the early return below.
        ButtonBinder.bind(view, model, lifecycleOwnerWrapper)
        if (model == null) return
        // Only a non-null model gets here; a view that is neither a TextView nor an ImageView gets
        // only visibility, click and enabled.
        bindClick(view, model, lifecycleOwnerWrapper)
        // TextView is checked first, so a Button or check box, being a TextView, takes the label
        // path.
        when (view) {
            is TextView -> {
                // Replaces the whole text on each emission.
                model.label().observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { view.text = it }
                bindTextIcon(view, model, lifecycleOwnerWrapper)
            }
            is ImageView -> model.action().observeFlow(lifecycleOwnerWrapper.lifecycleOwner) {
                // The icon is shown without tint; when IconResolver gives null, the image is
                // cleared.
                view.setImageDrawable(IconResolver.resolve(it, view.context, null))
            }
        }
    }

    /** The icon goes on the side of the label the button's icon position tells. */
    private fun bindTextIcon(view: TextView, model: ActionModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        // The icon and its position are observed together, so a change of either places the
        // latest icon once. A model with no position puts it on the left.
        val position = (model as? ActionBlock)?.arrowDirection ?: emptyDeferred(ui.style.Alignment.LEFT)
        model.action().combinePairNonNull(position).observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { (icon, alignment) ->
            val drawable = IconResolver.resolve(icon, view.context, null)
            // Relative drawables follow layout direction: RIGHT puts the icon at the end, on the
            // left in a right-to-left layout, and any other alignment puts it at the start.
            if (alignment == ui.style.Alignment.RIGHT) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            } else {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            }
        }
    }

    /** Observes with the lifecycle owner of the binding that holds the view. */
    @JvmStatic
    fun bindButton(view: View, model: ActionModel?) =
        bindAction(view, model, DataBindingLifecycle.wrapLifecycleOwner(view))

    /**
     * This and each overload below only forward to bindAction with the given owner, so all of them
     * behave the same.
     */
    @JvmStatic
    fun bindButton(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    @JvmStatic
    fun bind(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindActionBlock(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindActionButton(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindActionIcon(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindActionModel(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindActionText(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindActions(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindButtonAction(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindClickAction(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindImage(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindText(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindTextAction(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindTextButton(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindFabAction(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    /**
     * A close button is bound like any other; its click runs whatever action the model holds.
     */
    @JvmStatic
    fun closeClick(view: View, model: ActionModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindAction(view, model, lifecycleOwnerWrapper)

    /** The animation keeps its own drawable: the visibility, the click, the enabled and the toggle (selected) state are bound. */
    @JvmStatic
    fun bindLottieAction(view: LottieAnimationView, model: ActionModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        // Visibility and click come from the shared steps; no label or icon is bound, so the
        // animation's frames are left alone.
        ButtonBinder.bind(view, model, lifecycleOwnerWrapper)
        bindClick(view, model, lifecycleOwnerWrapper)
        (model as? ActionBlock)?.toggleState?.observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { view.isSelected = it }
    }
}
