/*
 * Static binding adapters that connect action models to a Lottie view, Material buttons and FABs.
 * A null model is replaced by the empty default model for this file's own observers, while the
 * ActionBindingAdapters calls receive either the default or the raw model depending on the method.
 * Icons come from resolving each emitted action through IconResolver, and labels are copied into
 * the button text. bindExtendedFab first runs bindMaterialButton and then adds its own observers.
 */
package app.icons

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import binding.ActionBindingAdapters
import binding.ActionModel
import binding.IconResolver
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import deferred.map
import deferred.observeFlow

object ButtonBindings {

    @JvmStatic
    fun bindFavoriteButton(
        favoriteButton: LottieAnimationView,
        actionModel: ActionModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // The Lottie binding always receives a model, the empty default when none is given.
        ActionBindingAdapters.bindLottieAction(favoriteButton, actionModel ?: ActionBindingAdapters.Defaults.emptyActionModel(), lifecycleOwnerWrapper)
    }

    @JvmStatic
    fun bindMaterialButton(
        materialButton: MaterialButton,
        actionModel: ActionModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        val model = actionModel ?: ActionBindingAdapters.Defaults.emptyActionModel()
        // Receives the raw, possibly null actionModel, while the observers below use the defaulted
        // model.
        ActionBindingAdapters.bindAction(materialButton, actionModel, lifecycleOwnerWrapper)
        // Each emitted action is resolved to a drawable with the button's context, and the icon is
        // replaced on every emission.
        observeFlow(model.action().map {
            IconResolver.resolve(it, context = materialButton.context, null)
        }, lifecycleOwnerWrapper.lifecycleOwner()) {
            materialButton.icon = it
        }
        observeFlow(model.label(), lifecycleOwnerWrapper.lifecycleOwner()) {
            materialButton.text = it
        }
    }

    @JvmStatic
    fun bindExtendedFab(
        extendedFab: ExtendedFloatingActionButton,
        actionModel: ActionModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        val model = actionModel ?: ActionBindingAdapters.Defaults.emptyActionModel()
        // ExtendedFloatingActionButton is a MaterialButton, so the plain button bindings apply
        // first and the observers below add the extended-state handling.
        bindMaterialButton(extendedFab, actionModel, lifecycleOwnerWrapper)
        observeFlow(model.action().map {
            IconResolver.resolve(it, context = extendedFab.context, null)
        }, lifecycleOwnerWrapper.lifecycleOwner()) {
            extendedFab.icon = it
        }
        observeFlow(model.label(), lifecycleOwnerWrapper.lifecycleOwner()) {
            extendedFab.text = it
            // A blank label such as "" or "  " collapses the FAB to its icon; the height is then
            // set from fab_height on every label emission.
            extendedFab.isExtended = !it.isBlank()
            extendedFab.layoutParams.height = extendedFab.context.resources.getDimensionPixelSize(
                R.dimen.fab_height
            )
        }
    }

    @JvmStatic
    fun bindFab(
        fab: FloatingActionButton,
        actionModel: ActionModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // Passes the raw model, so any null handling is left to bindFabAction.
        ActionBindingAdapters.bindFabAction(fab, actionModel, lifecycleOwnerWrapper)
    }
}
