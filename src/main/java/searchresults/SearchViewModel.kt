/*
 * Drives the search screen. Text in the search bar is debounced, searched and turned into block
 * view models, while the same text also builds a styled bar label. One shared results stream feeds
 * the block lists, the visibility of the result sections and, after onAttach, the search
 * analytics.
 */
package searchresults

import analytics2.AnalyticEventBuilder
import analytics2.AnalyticsTracker
import analytics2.EventValue
import app.ads.attach.CountedAttachment
import app.di.BlockViewModelFactory
import app.translations.TranslationKeys
import app.navigation.WeakNavigationListener
import app.product.similar.SearchResultUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import state.DataState
import app.text.AnnotatedText
import app.text.SpanStyle
import app.text.SpanStyleRange
import binding.BlockUiState
import cancellation.CancellableScope
import combine.combinePair
import deferred.switchMap
import deferred.Publishers
import deferred.asDeferred
import deferred.debounce
import deferred.filter
import deferred.map
import deferred.onErrorReturn
import deferred.retry
import deferred.share
import deferred.subscribeCancellable
import deferred.toDeferred
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds
import searchbar.SearchBarPresenter
import searchcontract.SearchScreen
import strings.StringResolver as stringResolver
import app.state.BooleanStateHolder
import components.PosterInfo

class SearchViewModel(
  searchResultUseCase: SearchResultUseCase, searchBarPresenter: SearchBarPresenter, blockViewModelFactory: BlockViewModelFactory, trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase
) : CountedAttachment(), SearchScreen {
  init {
    // The search menu click is tracked once per view model, at construction.
    trackAnalyticsEventUseCase.execute(AnalyticEventBuilder.menuClickEvent(EventValue.SEARCH))
  }

  override val loadingState = WeakNavigationListener()

  override val searchBar: SearchBarState = SearchBarState().also {
    // The input is seeded with the presenter's query, so every stream below starts from that text.
    it.input.updateText(searchBarPresenter.query.text!!)
    // Empty input gives an empty label with no spans. Otherwise the label reads channel name,
    // typed text and episode, with the channel name and typed text in upper case.
    it.output.setSpans(
        it.input.text().map { text ->
          if (text.isEmpty()) AnnotatedText("", ArrayList())
          else {
            val channelNameUppercase = searchBarPresenter.channel.text?.uppercase(Locale.ROOT)
            // With channel "abc" and typed text "news", the label is "ABC NEWS " followed by the
            // episode text, and the bold range is 4..8.
            val searchBarString = "$channelNameUppercase ${text.uppercase(Locale.ROOT)} ${searchBarPresenter.episode.text}"
            // The typed keywords, placed right after the channel name, are shown in bold
            val spanStyle = SpanStyleRange(
                IntRange(
                    channelNameUppercase!!.length + 1,
                    channelNameUppercase.length + 1 + text.length
                ),
                SpanStyle(SpanStyle.FontWeight.BOLD)
            )
            AnnotatedText(searchBarString, listOf(spanStyle))
          }
        }
    )
  }

  /**
   * The stream waits 500 ms after the last change. Blank terms yield an immediate empty,
   * non-loading result without calling the use case. Errors are retried, and the stream is shared
   * among all consumers below.
   */
  private val searchResults = searchBar.input.text().debounce(
      500.milliseconds
  ).switchMap(
      { searchTerms ->
        when {
          searchTerms.isBlank() ->
            Publishers.just(
                DataState(
                    isLoading = false,
                    data = ArrayList(),
                    error = null
                )
            )
          else -> searchResultUseCase
              .search(searchTerms)
        }
      }
  ).retry().share()


  /**
   * States with null data emit nothing here. Blocks the factory cannot build are dropped.
   */
  override val blocks = searchResults
      .filter { result -> result.data != null }
      .map { result ->
        result.data!!.mapNotNull { block ->
          blockViewModelFactory.create(
              block,
              loadingState,
              null
          )
        }
      }
      .retry()

  /**
   * Like blocks, but the factory also gets each block's index, and each model is paired with the
   * block's label text, or with an empty string when the label has none.
   */
  override val indexedBlocks = searchResults
      .filter { result -> result.data != null }
      .map { result ->
        result.data!!.mapIndexedNotNull { index, block ->
          blockViewModelFactory.create(
              block,
              loadingState,
              null,
              index
          )?.let { item -> Pair(block.label?.text ?: "", item) }
        }
      }
      .retry()

  /**
   * Visible whenever the current result is not loading, including the empty result produced for
   * blank terms.
   */
  override val resultsSection: BlockUiState = BooleanStateHolder().apply {
    setVisible(
        searchResults
            .map { dataState -> !dataState.isLoading }
    )
  }

  private val emptyKeywordsSection: BlockUiState = BooleanStateHolder().apply {
    setVisible(
        searchBar.input.text()
            .map { it.isEmpty() }
    )
  }

  override val emptyResultsTitle: PosterInfo = PosterInfo().apply { setText(stringResolver.resolve(TranslationKeys.SEARCH_EMPTY_RESULTS_TITLE).toDeferred())
    // Shown only once a search for typed words has answered with no results.
    setVisible(searchBar.input.text().combinePair(searchResults).map { (terms, result) ->
      !terms.isNullOrBlank() && result?.isLoading == false && result.data?.isEmpty() == true
    })
  }

  override val emptyResultsText: PosterInfo = PosterInfo().apply { setText(stringResolver.resolve(TranslationKeys.SEARCH_EMPTY_RESULTS_TEXT).toDeferred()) }

  override fun reset() {
  }

  override fun updateKeywords(keywords: String) {
    searchBar.input.updateText(keywords)
  }

  /**
   * The subscription is bound to the given scope. One second after input and results settle, a
   * finished search for non-blank terms records offers and the search term, together with whether
   * any results came back.
   */
  override fun onAttach(cancellableManager: CancellableScope) {
    super.onAttach(cancellableManager)
    searchBar.input.text()
        .combinePair(searchResults)
        .debounce(1000.milliseconds)
        .filter { !it.first.isNullOrBlank() && it.second?.isLoading == false }
        .share()
        .subscribeCancellable(
            cancellableManager,
            { (searchTerm, resultsState) ->
              AnalyticsTracker.trackOffers()
              AnalyticsTracker.trackSearch(
                  searchTerm!!,
                  resultsState.let { it?.data?.isNotEmpty() }
                      ?: false
              )
            })
  }

}
