package app.tv.navigation

import android.os.Bundle
import android.view.View
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.ViewModelProvider
import app.core.DialogViewModelHolder
import app.ui.model.DialogViewModel
import combine.combineAll
import deferred.distinctUntilChanged
import deferred.observeFlow

/**
 * Guided-step dialog whose model comes from the activity's ViewModel store, under the id passed in
 * its arguments.
 */
class CaldeNiaFragment : GuidedStepSupportFragment() {
    private lateinit var dialogViewModel: DialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelProvider = ViewModelProvider(requireActivity())
        // This argument is required, and a missing one throws here. showCaldeNia sets it.
        val dialogId = arguments?.getString("EXTRA_META_DIALOG_ID")!!
        // The provider is scoped to the activity, so this finds the holder created in
        // NavigationHandler.onItemSelected.
        dialogViewModel = viewModelProvider[dialogId, DialogViewModelHolder::class.java].dialogViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any title change re-emits every title, and the whole action list is rebuilt. Each
        // action's id is its position in the list.
        val flow = dialogViewModel.actions.map { it.titleFlow }.combineAll()
        observeFlow(
            flow = flow,
            lifecycleOwner = viewLifecycleOwner,
            observer = { title ->
                setActions(
                    title.mapIndexed { index, action ->
                        GuidedAction.Builder(requireActivity()).title(action).id(index.toLong()).build()
                    },
                )
                O2(dialogViewModel.title)
            },
        )
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)
        // The id is the index given in setActions, so it maps straight back into actions. Each
        // emission runs the action and then goes back.
        val flow = dialogViewModel.actions[action.id.toInt()].toFlow().distinctUntilChanged()
        observeFlow(
            flow = flow,
            lifecycleOwner = viewLifecycleOwner,
            observer = {
                it.execute()
                requireActivity().onBackPressed()
            },
        )
    }
}
