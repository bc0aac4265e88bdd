/*
 * Drives the Leanback TV search screen, acting as its own result provider and search bar listener.
 * Keywords from keyboard dismissal or submission reach the SearchViewModel presenter through
 * updateKeywords. The presenter's indexedBlocks flow is turned into rows in rowsAdapter, which
 * getResultsAdapter hands to Leanback. View models are fetched in onCreate before onViewCreated
 * wires the search bar and the observers to them. On Fire TV devices the speech orb is made
 * invisible and the speech recognizer is cleared on every resume.
 */
package com.tv5.android.tv.search

import app.analytics2.ViewModelResumeObserver
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.SearchBar
import androidx.leanback.widget.SearchEditText
import androidx.leanback.widget.SpeechOrbView
import androidx.lifecycle.ViewModelProvider
import ca.tv5.video.R
import app.core.AppViewModel
import deferred.observeFlow
import app.caldenia.hideKeyboard
import app.tv.navigation.NavigationHandler
import app.tv.navigation.createRows
import app.promo.ui.RowPresenterSelector
import app.search.SearchViewModel
import app.strings.StringResolver2
import app.translations.TranslationKeys

class SearchTvFragment : SearchSupportFragment(), SearchSupportFragment.SearchResultProvider, SearchBar.SearchBarListener {

    companion object {

        // Handles the editor actions of the search text field.
        private fun onEditorAction(
                editText: SearchEditText,
                fragment: SearchTvFragment,
                speechOrbView: SpeechOrbView?,
                textView: TextView,
                actionId: Int,
                event: KeyEvent?
        ): Boolean {
            // Every handled branch hides the keyboard first and returns true. Any other action
            // returns false, so the editor's default handling applies.
            when (actionId) {
                EditorInfo.IME_NULL, EditorInfo.IME_ACTION_SEARCH -> {
                    editText.hideKeyboard()
                    textView.text.toString().run(fragment::onSearchQuerySubmit)
                    return true
                }

                EditorInfo.IME_ACTION_NONE -> {
                    editText.hideKeyboard()
                    // onSearchQueryChange has an empty body in this class, so this branch in
                    // effect only hides the keyboard.
                    textView.text.toString().run(fragment::onSearchQueryChange)
                    return true
                }

                EditorInfo.IME_ACTION_GO -> {
                    editText.hideKeyboard()
                    // Focus moves to the orb before voice recognition starts. The orb is null-safe
                    // because findViewById may not find it.
                    speechOrbView?.requestFocus()
                    fragment.searchBar?.startRecognition()
                    return true
                }

                EditorInfo.IME_ACTION_PREVIOUS -> {
                    editText.hideKeyboard()
                    return true
                }

                else -> return false
            }
        }
    }

    /**
     * Created on first use because requireContext fails before the fragment is attached. The flow
     * observer and getResultsAdapter share this one instance.
     */
    private val rowsAdapter by lazy {
        val cardPresenterSelector = RowPresenterSelector(requireContext())
        ArrayObjectAdapter(cardPresenterSelector)
    }

    /**
     * Evaluated once per fragment instance from the host activity's package manager feature list.
     */
    private val isFireTv by lazy {
        requireActivity().packageManager.hasSystemFeature("amazon.hardware.fire_tv")
    }

    /**
     * Set in onViewCreated, and it stays null if the layout has no lb_search_bar, so every use is
     * null-safe.
     */
    private var searchBar: SearchBar? = null

    private lateinit var appViewModel: AppViewModel
    private lateinit var searchViewModel: SearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appViewModel = ViewModelProvider(requireActivity()).get(AppViewModel::class.java)
        // AppViewModel is shared at activity scope, while SearchViewModel is scoped to this
        // fragment alone.
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)

        searchViewModel
                .presenter
                .loadingState
                .setDelegate(NavigationHandler(requireActivity()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle rather than the fragment's, so it follows the
        // view's create and destroy cycle.
        viewLifecycleOwner.lifecycle.addObserver(ViewModelResumeObserver(searchViewModel.presenter))

        view.setBackgroundResource(R.drawable.tv_product_page_background)
        searchBar = view.findViewById(R.id.lb_search_bar)

        // Registers this fragment as the bar's listener, so keyboard dismissal and query
        // submission arrive at onKeyboardDismiss and onSearchQuerySubmit below.
        searchBar?.setSearchBarListener(this)

        val speechOrbView: SpeechOrbView? = searchBar?.findViewById(R.id.lb_search_bar_speech_orb)
        speechOrbView?.visibility = if (isFireTv) View.INVISIBLE else View.VISIBLE

        val editText = searchBar?.findViewById<SearchEditText>(R.id.lb_search_text_editor)
        // getInputExtras(true) creates the extras bundle if it does not exist yet, so the
        // translated placeholder label can be stored.
        editText?.getInputExtras(true)?.putString("label", StringResolver2.translate(TranslationKeys.SEARCH_BAR_PLACEHOLDER))
        editText?.setOnEditorActionListener { textView, editorAction, event ->
            onEditorAction(
                    editText,
                    this,
                    speechOrbView,
                    textView,
                    editorAction,
                    event
            )
        }

        searchViewModel
                .presenter
                .indexedBlocks
                .observeFlow(viewLifecycleOwner) {
                    // Each emitted (title, block) pair is swapped to (block, title) before
                    // createRows. A null diff callback makes setItems replace the whole list
                    // instead of diffing it.
                    rowsAdapter.setItems(it.map { (title, block) -> block to title }.createRows(), null)
                }
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume, so on Fire TV the search bar does not keep a speech
        // recognizer.
        if (isFireTv) searchBar?.setSpeechRecognizer(null)
    }

    override fun onSearchQueryChange(newQuery: String?) {
    }

    override fun onKeyboardDismiss(query: String?) {
        // A null query becomes an empty string before it reaches the presenter.
        searchViewModel.presenter.updateKeywords(query.orEmpty())
    }

    override fun getResultsAdapter(): ArrayObjectAdapter {
        return rowsAdapter
    }

    override fun onSearchQuerySubmit(query: String?) {
        // Same update as onKeyboardDismiss, so both paths feed one query.
        searchViewModel.presenter.updateKeywords(query.orEmpty())
    }

    override fun onQueryTextChange(newQuery: String?): Boolean {
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered after onViewCreated has already set up the search bar and the results
        // observer.
        setSearchResultProvider(this)
    }
}
