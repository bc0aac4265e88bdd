/*
 * Runs the search screen. onCreate takes the activity-scoped AppViewModel and a SearchViewModel
 * scoped to this fragment, and passes any keywords from the arguments to the presenter.
 * onCreateView inflates the binding and wires it to both view models and a BlockAdapter.
 * onViewCreated adds the resume observer, the navigation delegate, a text watcher and a collector
 * on the blocks flow. The query text and the last block list together decide whether
 * resultsContainer is visible, and areBlocksEmpty carries the block side between calls.
 */
package com.tv5.android.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics2.ViewModelResumeObserver
import app.blocks2.BlockAdapter
import app.core.AppNavigator
import app.core.AppViewModel
import app.search.SearchViewModel
import app.search.configureInput
import app.ui.binding2.SearchFragmentBinding
import binding.LifecycleOwnerWrapper
import deferred.observeFlow

class SearchFragment : Fragment() {
    private lateinit var searchViewModel: SearchViewModel
    private var binding: SearchFragmentBinding? = null
    private lateinit var appViewModel: AppViewModel
    /**
     * Starts false, so the empty state stays hidden until the blocks flow first emits.
     */
    private var areBlocksEmpty = false

    private fun showKeyboard(view: View) {
        // The keyboard is only requested once the view has actually taken focus; a null
        // InputMethodManager makes the call a no-op.
        if (!view.requestFocus()) {
            return
        }
        view.context.getSystemService<InputMethodManager>()?.showSoftInput(
                view,
                InputMethodManager.SHOW_IMPLICIT
        )
    }

    // The empty state is shown only while both the query and the results are empty
    private fun updateEmptyState() {
        // Read on every call, so the latest results are compared against the current query.
        // A null here (no binding) never counts as empty.
        val isQueryEmpty = binding?.queryInput?.text?.isEmpty()
        binding?.resultsContainer?.isVisible = areBlocksEmpty && isQueryEmpty == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appViewModel = ViewModelProvider(requireActivity()).get(AppViewModel::class.java)
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        // Null arguments skip the keyword update, and the keywords are pushed in onCreate, before
        // any view exists.
        val args = arguments?.let { SearchFragmentArgs.fromBundle(it) }
        args?.keywords?.let {
            searchViewModel.presenter.updateKeywords(it)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // This local shadows the inflater parameter, and inflation uses the fragment's
        // layoutInflater property instead.
        val inflater = SearchFragmentBinding.inflate(layoutInflater, container, false)
        binding = inflater

        // Tying bindings to viewLifecycleOwner stops their observers when the view is destroyed,
        // even while the fragment itself lives on.
        inflater.lifecycleOwner = viewLifecycleOwner
        inflater.setActionHandler(LifecycleOwnerWrapper(viewLifecycleOwner))
        inflater.setNavigationState(appViewModel)
        inflater.setSearchResults(searchViewModel)
        inflater.resultsList.adapter = BlockAdapter(lifecycleOwner = viewLifecycleOwner)
        configureInput(inflater.queryInput)

        return inflater.root
    }

    override fun onResume() {
        super.onResume()
        searchViewModel.presenter.onResumed()
        // Runs on every resume, so the keyboard is reopened each time the screen returns to the
        // foreground.
        binding?.queryInput?.let { showKeyboard(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added again each time a view is created, always against that view's own lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(
                ViewModelResumeObserver(
                        searchViewModel.presenter
                )
        )
        searchViewModel.presenter.loadingState.setDelegate(AppNavigator(requireActivity(), viewLifecycleOwner))
        // Only afterTextChanged does any work, so the empty state is rechecked once per edit.
        binding?.queryInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateEmptyState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // With an empty list and an empty query the container becomes visible; typing "a" then
        // triggers the watcher, which hides it again.
        observeFlow(searchViewModel.presenter.blocks, viewLifecycleOwner) {
            areBlocksEmpty = it.isEmpty()
            updateEmptyState()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is null, later updateEmptyState or onResume calls reach no views and do
        // nothing.
        binding = null
    }
}
