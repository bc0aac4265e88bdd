/*
 * Guided-step screen that lists the choices of a DialogViewModel found by id in the activity's
 * ViewModel store. onCreate must resolve that model before onViewCreated combines the choice
 * labels into one flow and rebuilds the action list on each emission. A click maps the action id
 * back to its choice, waits for that choice's click flow, runs the emitted value and then sends a
 * back press to leave the screen.
 */
package app.tv.navigation

import android.os.Bundle
import android.view.View
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.ViewModelProvider
import app.core.DialogViewModelHolder
import app.ui.model.DialogViewModel
import binding.ActionModel
import combine.combineAll
import deferred.distinctUntilChanged
import deferred.observeFlow

class CaldeNiaFragment : GuidedStepSupportFragment() {
    private lateinit var dialogViewModel: DialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelProvider = ViewModelProvider(requireActivity())
        // This argument is required, and a missing one throws here. showCaldeNia sets it.
        val dialogId = arguments?.getString("EXTRA_META_DIALOG_ID")!!
        // The id is the provider key, so this returns the holder already stored under that key in
        // the activity's store.
        dialogViewModel = viewModelProvider[dialogId, DialogViewModelHolder::class.java].dialogViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label order fixes the action ids set below: each action id is its index in
        // getChoices().
        val flow = combineAll(dialogViewModel.getChoices().map { (it as ActionModel).label() })
        observeFlow(
            flow = flow,
            lifecycleOwner = viewLifecycleOwner,
            observeBlock = { title ->
                setActions(
                    title.mapIndexed { index, action ->
                        GuidedAction.Builder(requireActivity()).title(action as String?).id(index.toLong()).build()
                    },
                )
                guidanceStylist.titleView?.text = dialogViewModel.title
            },
        )
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)
        // The index comes from the ids set in onViewCreated; distinctUntilChanged stops an equal
        // repeated emission from executing twice.
        val flow = (dialogViewModel.getChoices()[action.id.toInt()] as ActionModel).clickFlow.distinctUntilChanged()
        observeFlow(
            flow = flow,
            lifecycleOwner = viewLifecycleOwner,
            observeBlock = {
                it.execute()
                requireActivity().onBackPressed()
            },
        )
    }
}
