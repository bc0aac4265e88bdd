/*
 * Turns a video player page, loaded once for the given VideoNavigationInfo, into observable state
 * for a player screen: texts, rating labels, a next-episode countdown button, a credits button, an
 * error panel and the player configuration. All page-derived values come from the shared
 * productFlow. The player writes its position, duration and status into currentPlaybackPosition,
 * duration and playerStatus, and these inputs drive the countdown and overlay visibility. onAttach
 * wires the reporting pipelines (Comscore, AT Internet, product analytics, view counts,
 * viewed-position saves) to the given CancellableScope, and onDetach saves the final position as
 * finished and ends the sessions.
 */
package player

import analytics2.AnalyticEventBuilder
import analytics2.AnalyticsTracker as AnalyticsContext
import analytics2.AnalyticsTracker2
import analytics2.EventValue
import analytics2.PlayerEventListener
import analytics2.toProductEventInfo
import app.ads.attach.CountedAttachment
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import cancellation.CancellableScope
import app.model.content.ChannelModelFactory
import com.tv5.common.models.products.Product
import combine.combineAll
import combine.combinePair
import combine.combineTriple
import app.promo.model.PageMetaDataBlock
import deferred.IntervalCounter
import deferred.Publishers
import deferred.distinctUntilChanged
import deferred.filter
import deferred.map
import deferred.publisherOf
import deferred.share
import deferred.subscribeCancellable
import deferred.subscribeOn
import deferred.switchMap
import deferred.takeFirst
import delegates.WeakDelegates
import dataflow.DataFlow
import app.model.IconTypes.INSTANCE as IconTypes
import app.translations.TranslationKeys
import kotlin.time.Duration.Companion.seconds
import app.mapping.toBorder
import app.mapping.toFontWeight
import app.mapping.toTextAlignment
import app.mapping.toTextComponent
import app.mapping.toTextFromSource
import actions.ActionHandler
import ui.style.Alignment
import actions.BannerAction
import app.poster.ImageAsset
import binding.ImageData
import app.navigation.ThemePageNavigationInfo
import app.navigation.PageNavigationDelegate
import app.navigation.buildBasicInfo
import app.navigation.navigateToPage
import app.navigation.navigateToProduct
import app.navigation.navigateToProductEvent
import app.navigation.shareProduct
import app.navigation.VideoNavigationInfo
import app.navigation.WeakNavigationListener
import org.reactivestreams.Publisher
import app.videoinfo.VideoPlayerBlock
import app.product.isOrphanTrailer
import analytics.ProductPageProperties
import analytics.toPropertiesMap
import scheduling.RegistryScheduler
import schedulers.Schedulers
import tracking.AnalyticsTracker
import app.state.AtomicRefFactory
import app.timer.TaskScheduler
import app.product.similar.TrackAnalyticsEventUseCase
import app.strings.StringResolver2
import app.account3.ProductStoreAdapter
import app.account3.ProductSyncUseCase
import app.account3.VideoPlayerPageUseCase2
import we.ButtonModel
import components.PosterInfo
import we.ImageFactory

/**
 * productUseCase is used only to build videoPage during construction.
 * updateViewedProductPositionUseCase is kept as viewedPosition for the position saves.
 */
internal class PlayerViewModel(
    productUseCase: VideoPlayerPageUseCase2,
    updateViewedProductPositionUseCase: ProductSyncUseCase,
    private val viewsCountUseCase: ProductStoreAdapter,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val comscoreAnalytics: PlayerEventListener,
    private val atInternetAvInsights: AnalyticsTracker2,
    private val analyticsService: AnalyticsTracker,
    private val videoNavigationInfo: VideoNavigationInfo,
    private val timerFactory: TaskScheduler
) : CountedAttachment(), DetailContent {

    /**
     * The auto-advance in nextButton navigates only through this delegate, so when it is null the
     * countdown reaching zero changes the text but does not navigate.
     */
    override var playerNavigationDelegate: PageNavigationDelegate? by WeakDelegates.create()
    /**
     * Holds the millisecond position captured on SEEK_START, which sendAtInternetStatus reports as
     * the seek origin on RESUME_FROM_SEEK.
     */
    private var timestampAtSeekStart by AtomicRefFactory.wrap(0)
    /**
     * Becomes true on START, and no code here sets it back to false. Until then, ad and buffering
     * transitions do not send pause, resume or buffer events to AT Internet.
     */
    private var isPlaybackStarted by AtomicRefFactory.wrap(false)
    /**
     * Passed as the navigation target to navigateToPage, navigateToProductEvent, shareProduct and
     * the link action.
     */
    override val coroutineScope = WeakNavigationListener()

    private val viewedPosition = updateViewedProductPositionUseCase

    /**
     * Both productFlow and pageMetaData derive from this single page request.
     */
    private val videoPage = productUseCase.getVideoPlayerPage(videoNavigationInfo)

    /**
     * States without data are dropped. The first block whose action is videoPlayerContent is cast
     * to VideoPlayerBlock, giving null when the block is missing or has another type. share() lets
     * the many derived flows below reuse one upstream subscription.
     */
    private val productFlow = videoPage
        .filter { it.data != null }
        .map { state ->
            state.data?.firstOrNull { block -> block.action == BlockContentTypes.videoPlayerContent } as? VideoPlayerBlock
        }
        .share()

    /**
     * Same selection as productFlow, but for the page metadata block; onAttach reads its
     * productMetaData for purchase tracking.
     */
    private val pageMetaData = videoPage
        .filter { it.data != null }
        .map { state ->
            state.data?.firstOrNull { block -> block.action == BlockContentTypes.pageMetaDataContent } as? PageMetaDataBlock
        }
        .share()

    /**
     * Only the product itself, which the status analytics in onAttach pair with each distinct
     * player status.
     */
    private val pagePlaceholder = productFlow.map { it?.product }.share()

    /**
     * Set to true by the credits button, which makes isNextEpisodeVisible hide the overlay for the
     * rest of the session because nothing resets it.
     */
    private val playbackFinishedFlag = Publishers.just(value = false)

    // Position at which the next episode overlay appeared, -1 while it is hidden
    val playbackPositionFlow = Publishers.just<Long?>(value = -1L)

    /**
     * Label, subtitle, description and info text all emit null when the page has no player block.
     */
    override val title = productFlow.map { it?.label }.toTextFromSource()

    override val subtitle = productFlow.map { it?.subtitle }.toTextFromSource()

    override val description = productFlow.map { it?.description }.toTextFromSource()

    private val creditsStartPosition = productFlow.map { it?.creditsStart }

    private val navigationInfoFlow = productFlow.map { block ->
        block?.nextProduct?.let { product -> product.buildBasicInfo() }
    }

    /**
     * Only the first label counts. For example, labels [programRating13, programCaption] give "
     * 13+", and any unmatched or missing first label gives an empty string.
     */
    override val ratingLabel = productFlow.map { block ->
        when (block?.labels?.firstOrNull()) {
            IconTypes.programRatingG -> "G"
            IconTypes.programRating8 -> "8+"
            IconTypes.programRating13 -> " 13+"
            IconTypes.programRating16 -> " 16+"
            else -> ""
        }
    }

    /**
     * Builds one ButtonModel per label, or an empty list when there is no block or label list.
     */
    override val ratingIcons = productFlow.map { block ->
        block?.labels?.map { label -> ButtonModel(ImageFactory.create(title = label.toFontWeight())) } ?: emptyList()
    }

    override val infoText = productFlow.map { it?.infoText }.toTextFromSource()

    override val channelLogo = toImageViewModel(productFlow.map { ChannelModelFactory.channelModelOf(it?.product?.channel?.identity) })

    /**
     * Written by the player, with -1 meaning no position yet. playbackPositionMillis treats this
     * value as seconds.
     */
    override val currentPlaybackPosition = Publishers.just(value = -1L)

    /**
     * distinctUntilChanged stops a repeated position from restarting the countdown or saving the
     * same position again. This stream is subscribed on the main scheduler.
     */
    private val positionUpdates = currentPlaybackPosition
        .subscribeOn(Schedulers.main())
        .distinctUntilChanged()
        .share()

    /**
     * -1 until the player reports a duration. isNextEpisodeVisible uses it only as a trigger, and
     * playbackPosition uses its value for the milestone thresholds.
     */
    override val duration = Publishers.just(value = -1L)

    /**
     * Starts without a status, so combinations that include it wait until the player reports one.
     */
    override val playerStatus = Publishers.nullable<PlayerStatus>()

    // Seconds left before the next content starts, -1 when no countdown runs
    private val countdown = combineTriple(positionUpdates, productFlow, playerStatus)
        .switchMap { (position, block, status) ->
            val creditsStart = block?.creditsStart
            // Without a player block, no countdown is shown.
            if (block == null) {
                publisherOf(-1)
            } else {
                if (creditsStart != null) {
                    // Example: creditsStart 1200 and countdownDuration 10 give countdownStart
                    // 1190, so positions from 1190 up to the video duration enter the credits
                    // countdown.
                    val countdownStart = creditsStart - block.countdownDuration
                    val videoDuration = block.video?.duration ?: 0
                    // A missing video duration counts as 0, which makes position < videoDuration
                    // false and skips this branch. Once the position reaches the duration, control
                    // falls through to the finished check.
                    if (position < videoDuration && countdownStart <= position) {
                        // The counter's tick is ignored, so the value is creditsStart minus the
                        // latest position (1200 − 1195 = 5). Each new position restarts this inner
                        // publisher through switchMap.
                        return@switchMap IntervalCounter(1.seconds, timerFactory).map { creditsStart - position.toInt() }
                    }
                }
                // After playback ends, the count runs down from endCountdownDuration by
                // subtracting each tick the counter emits. It is independent of position, so it
                // keeps running after the position stops changing.
                if (status == PlayerStatus.PLAYBACK_FINISHED) {
                    IntervalCounter(1.seconds, timerFactory).map { tick -> block.endCountdownDuration - tick }
                } else {
                    // distinctUntilChanged below collapses the repeated -1 values emitted while no
                    // countdown runs.
                    publisherOf(-1)
                }
            }
        }
        .distinctUntilChanged()

    /**
     * True only when the labels include programCaption; a missing block or label list gives false.
     */
    override val hasSpecialLabel = productFlow.map { block -> block?.labels?.contains(IconTypes.programCaption) ?: false }

    /**
     * The five inputs arrive as an untyped list and are cast back one by one, so their order in
     * combineAll must match the destructuring order.
     */
    override val nextButton = ButtonModel().apply {
        titleText = combineAll(
            listOf(productFlow, positionUpdates, playbackPositionFlow, playerStatus, countdown) as List<Publisher<Any?>>
        ).map { (block, position, countdownStart, status, remaining) ->
            val playerBlock = block as? VideoPlayerBlock
            // playbackPositionFlow supplies startPosition. It stays -1 until isNextEpisodeVisible
            // records the position at which the overlay appeared.
            val currentPosition = position as? Long
            val startPosition = countdownStart as? Long
            val currentStatus = status as? PlayerStatus
            // A positive Int becomes its digits; 0, -1 or a missing value becomes an empty string.
            val remainingSeconds = (remaining as? Int)?.takeIf { it > 0 }?.toString() ?: ""
            val nextButtonData = playerBlock?.nextButton
            val finishedNextButtonData = playerBlock?.finishedNextButton
            val nextEpisode = playerBlock?.nextProduct
            // This branch requires playback in progress, an overlay that has appeared, a next
            // episode and nextButton data.
            if (nextButtonData != null && currentPosition != null && startPosition != null && startPosition > -1L &&
                nextEpisode != null && currentStatus != PlayerStatus.PLAYBACK_FINISHED
            ) {
                // The countdown is over: move on to the next episode
                if (remaining == 0) {
                    // Navigation runs inside the title mapping, so it happens only while titleText
                    // is subscribed and only when a delegate is set.
                    playerNavigationDelegate?.let { delegate ->
                        nextEpisode.navigateToProduct(delegate)
                    }?.execute()
                }
                // name must be non-null here or this throws. Example: "Next" with 7 seconds left
                // gives "Next 7"; with no seconds left it gives "Next " with a trailing space.
                nextButtonData.name!! + " " + remainingSeconds
            } else if (playerBlock?.product?.isOrphanTrailer() == true) {
                ""
            } else if (currentStatus == PlayerStatus.PLAYBACK_FINISHED && finishedNextButtonData != null) {
                // After playback has finished, reaching zero navigates to the next episode if
                // there is one, even though finishedNextButton supplies the text.
                if (remaining == 0) {
                    playerNavigationDelegate?.let { delegate ->
                        nextEpisode?.navigateToProduct(delegate)
                    }?.execute()
                }
                finishedNextButtonData.name!! + " " + remainingSeconds
            } else if (nextButtonData != null) {
                // Without an active countdown, only the plain button name is shown.
                nextButtonData.name!!
            } else {
                ""
            }
        }
        // Falls back to a default BannerAction and LEFT alignment when the block has no nextButton
        // data.
        arrowIcon = productFlow.map { it?.nextButton?.iconSelector?.toBorder() ?: BannerAction() }
        arrowDirection = productFlow.map { it?.nextButton?.caption?.toTextAlignment() ?: Alignment.LEFT }
        // Clicking tracks an event and navigates through coroutineScope, not
        // playerNavigationDelegate. Without a next episode, it opens the current product's page
        // with recommendations enabled.
        clickAction = productFlow.map { block ->
            ActionHandler {
                if (block != null) {
                    val nextEpisode = block.nextProduct
                    if (nextEpisode != null) {
                        trackAnalyticsEvent(EventValue.WATCH_NEXT_EPISODE, nextEpisode)
                        nextEpisode.navigateToProductEvent(coroutineScope).execute()
                    } else {
                        trackAnalyticsEvent(EventValue.WATCH_RECOMMENDED_CONTENT, block.product)
                        buildProductCard(block.product)?.execute()
                    }
                }
            }
        }
        // Hidden for orphan trailers, which also get an empty title in the branch above.
        setVisible(productFlow.map { it?.product?.isOrphanTrailer() != true })
    }

    override val creditsButton = ButtonModel().apply {
        // Setting playbackFinishedFlag here hides the next-episode overlay through
        // isNextEpisodeVisible.
        clickAction = productFlow.map { block ->
            ActionHandler {
                playbackFinishedFlag.value = true
                block?.product?.let { product -> trackAnalyticsEvent(EventValue.WATCH_CREDITS, product) }
            }
        }
        val creditsButtonData = productFlow.map { it?.creditsButton }.share()
        // Shows the quit label once playback has finished, although the visibility rule below
        // hides the button in that same state.
        titleText = combinePair(creditsButtonData, playerStatus).map { (data, status) ->
            if (status == PlayerStatus.PLAYBACK_FINISHED) {
                StringResolver2.get(TranslationKeys.VIDEO_PLAYER_QUIT_LABEL)
            } else {
                data?.name ?: ""
            }
        }
        arrowIcon = creditsButtonData.map { it?.iconSelector?.toBorder() ?: BannerAction() }
        arrowDirection = creditsButtonData.map { it?.caption?.toTextAlignment() ?: Alignment.LEFT }
        setVisible(playerStatus.map { playerStatus -> playerStatus != PlayerStatus.PLAYBACK_FINISHED })
    }

    /**
     * Same untyped combination pattern as nextButton; the duration entry only forces a
     * recomputation.
     */
    override val isNextEpisodeVisible = combineAll(
        listOf(
            productFlow,
            playbackFinishedFlag,
            positionUpdates,
            duration.distinctUntilChanged(),
            playerStatus.distinctUntilChanged()
        ) as List<Publisher<Any?>>
    ).map { (block, creditsRequested, position, _, status) ->
        val playerBlock = block as? VideoPlayerBlock
        val isCreditsRequested = (creditsRequested as? Boolean) == true
        val currentPosition = position as? Long
        val currentStatus = status as? PlayerStatus
        // Example: creditsStart 1200, countdownDuration 10 and position 1190 give 1190 + 10 ≥
        // 1200, so the countdown point is reached. A position of 0 or less never qualifies.
        val isCountdownReached = if (playerBlock?.creditsStart != null && currentPosition != null && currentPosition > 0L) {
            currentPosition.toInt() + playerBlock.countdownDuration >= playerBlock.creditsStart!!
        } else {
            false
        }
        val isPlaying = currentStatus == PlayerStatus.PLAYING
        val isFinished = currentStatus == PlayerStatus.PLAYBACK_FINISHED
        // && binds tighter than ||, so a finished status alone makes the overlay visible, even
        // after credits were requested.
        val isVisible = isCountdownReached && !isCreditsRequested && isPlaying || isFinished
        // The overlay's first position is recorded once, kept while it stays visible and reset to
        // -1 when it hides; nextButton's countdown branch depends on this value being above -1.
        if (!isVisible) {
            playbackPositionFlow.value = -1L
        } else if (playbackPositionFlow.value == -1L) {
            playbackPositionFlow.value = currentPosition
        }
        isVisible
    }.share()

    override val error: PlayerErrorViewModel = run {
        val errorMessage = PosterInfo().apply {
            setText(productFlow.map { block ->
                val playerError = block?.error
                // True when the product has a non-blank HLS URL. It chooses the generic error over
                // the content error when the block carries no explicit error.
                val hasEncoding = !block?.product?.video?.encodings?.hls?.url.isNullOrBlank()
                if (playerError != null) {
                    playerError.content.text ?: ""
                } else if (hasEncoding) {
                    StringResolver2.get(TranslationKeys.VIDEO_PLAYER_GENERIC_ERROR)
                } else {
                    StringResolver2.get(TranslationKeys.VIDEO_PLAYER_CONTENT_ERROR)
                }
            })
        }
        // The icon comes from the block's error action when there is one, otherwise from the
        // default PLAYER_ERROR asset.
        val errorIcon = ButtonModel { _, _ ->
            productFlow.map { block ->
                val playerError = block?.error
                if (playerError != null) {
                    ImageData(error = playerError.action.toFontWeight())
                } else {
                    ImageData(error = ImageAsset.PLAYER_ERROR)
                }
            }
        }
        // Without an error image, the navigation info's landscape image is shown.
        val errorImage = ButtonModel { _, _ ->
            productFlow.map { block ->
                ImageData(url = block?.error?.image?.imageUrl ?: videoNavigationInfo.landscapeImageUrl)
            }
        }
        val linkButton = productFlow.map { it?.error?.link }.toTextComponent()
        // A null slug gives an action that does nothing, and the line below also hides the link in
        // that case.
        linkButton.clickAction = productFlow.map { block -> openLinkAction(block?.error?.slug) }
        linkButton.setVisible(productFlow.map { it?.error?.slug != null })
        // The four parts are built first and then bundled, so each keeps its own bindings to
        // productFlow.
        PlayerErrorModel(errorMessage, errorIcon, errorImage, linkButton).apply {
            // Hidden while the content has a playable encoding and no error
            setVisible(productFlow.map { block ->
                val url = block?.product?.video?.encodings?.hls?.url
                !(!url.isNullOrBlank() && block?.error == null)
            })
        }
    }

    /**
     * Waits until both a player block and the user id have emitted; the filter makes the !! below
     * hold.
     */
    override val playerConfiguration = combinePair(productFlow, analyticsService.userId)
        .filter { (block, _) -> block != null }
        .map { (block, identifier) ->
        block?.playerConfiguration(videoNavigationInfo.viewedProgress, identifier)!!
    }

    /**
     * Opens the product page with showRecommendation false; without a product the click does
     * nothing.
     */
    override val moreInfoButton = productFlow.map { it?.moreInfoButton }.toTextComponent().also { buttonViewModel ->
        buttonViewModel.setVisible(productFlow.map { it?.product?.isOrphanTrailer() != true })
        buttonViewModel.clickAction = productFlow.map { block ->
            buildProductCard(block?.product, false) ?: ActionHandler {}
        }
    }

    /**
     * Shares the current product through coroutineScope, and is visible only when the product has
     * a canonical URL.
     */
    override val actionButton = productFlow.map { it?.playbackSettings?.shareAction }.toTextComponent().also { buttonViewModel ->
        buttonViewModel.clickAction = productFlow.map { block ->
            block?.product?.let { product -> product.shareProduct(coroutineScope) } ?: ActionHandler {}
        }
        buttonViewModel.setVisible(productFlow.map { it?.product?.canonicalUrl != null })
    }

    // Emits once, when playback reaches the start of the credits
    private val showCreditsFlow = combinePair(positionUpdates, productFlow)
        .filter { (position, block) ->
            val creditsStart = block?.creditsStart ?: -1
            // Example: with creditsStart 1200, the first position ≥ 1200 emits. A missing or zero
            // creditsStart never matches, so SHOW_CREDITS is never tracked.
            position != null && creditsStart > 0 && position >= creditsStart
        }
        .takeFirst()

    /**
     * Returns null when there is no product, so callers either skip it or substitute an empty
     * handler.
     */
    private fun buildProductCard(
        product: Product?,
        visible: Boolean = true
    ): ActionHandler? = product?.let {
        it.navigateToPage(
            navigationDelegate = coroutineScope,
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            showRecommendation = visible
        )
    }

    /**
     * A null link makes the handler do nothing; otherwise it opens a theme page by slug, passing
     * the click origin on.
     */
    private fun openLinkAction(link: String?) = ActionHandler { origin ->
        link?.let { coroutineScope.onDataLoaded(ThemePageNavigationInfo(slug = it, channelSlug = null), origin) }
    }

    // Calls function once the given fraction of the video has been watched
    private fun playbackPosition(
        f: Float,
        cancellableManager: CancellableScope,
        function: (Product) -> Unit
    ) {
        // Example: f 0.25 and duration 600 give threshold 150, which fires at the first position ≥
        // 150, once only because of takeFirst. The threshold itself must reach trackingThreshold,
        // so with trackingThreshold 10 the 0.001 start milestone (0.6) never fires. With duration
        // 0 and no trackingThreshold, the threshold is 0 and the first positive position fires.
        combineAll(
            listOf(positionUpdates, duration.distinctUntilChanged(), productFlow) as List<Publisher<Any>>
        ).filter { (position, totalDuration, block) ->
            val currentPosition = (position as? Long) ?: 0L
            val videoDuration = (totalDuration as? Long) ?: 0L
            val playerBlock = block as? VideoPlayerBlock
            val threshold = f * videoDuration
            playerBlock != null && currentPosition > 0L &&
                threshold >= (playerBlock.trackingThreshold ?: 0) && currentPosition >= threshold
        }.takeFirst().subscribeCancellable(
            cancellableScope = cancellableManager,
            onNext = { (_, _, block) ->
                (block as? VideoPlayerBlock)?.product?.let { product -> function(product) }
            }
        )
    }

    /**
     * While the status is PLAYING, saves the position whenever it is a multiple of
     * positionSaveInterval. Example: an interval of 30 saves at 0, 30, 60 and so on, each once
     * because positions are deduplicated.
     */
    private fun observeSeekEvents(
        cancellableScope: CancellableScope,
    ) {
        combineAll(listOf(productFlow, positionUpdates, playerStatus) as List<Publisher<Any?>>)
            .filter { (_, _, status) -> (status as? PlayerStatus) == PlayerStatus.PLAYING }
            .subscribeCancellable(
                cancellableScope = cancellableScope,
                onNext = { (block, position) ->
                    val playerBlock = block as? VideoPlayerBlock
                    val currentPosition = position as? Long
                    // Saves the viewed position at every interval step while playing
                    if (playerBlock?.positionSaveInterval != null && currentPosition != null &&
                        currentPosition % playerBlock.positionSaveInterval == 0L
                    ) {
                        updateViewedPosition(currentPosition)
                    }
                }
            )
    }

    /**
     * The position is in milliseconds and is narrowed to Int for the AT Internet calls.
     */
    private fun sendAtInternetStatus(
        playerStatus: PlayerStatus,
        currentPlaybackPositionMs: Long
    ) {
        val position = currentPlaybackPositionMs.toInt()
        when (playerStatus) {
            PlayerStatus.PAUSED -> atInternetAvInsights.playbackPaused(position)
            PlayerStatus.ADS_STARTED -> {
                // An ad before playback has started does not count as pausing the content; the ad
                // start is always reported.
                if (isPlaybackStarted) {
                    atInternetAvInsights.playbackPaused(position)
                }
                atInternetAvInsights.adStart()
            }

            PlayerStatus.RESUME_FROM_ADS -> {
                atInternetAvInsights.adEnd()
                if (isPlaybackStarted) {
                    atInternetAvInsights.playbackResumed(position)
                }
            }

            PlayerStatus.BUFFERING_START -> if (isPlaybackStarted) {
                atInternetAvInsights.bufferStart(position)
            }

            PlayerStatus.BUFFERING_END -> if (isPlaybackStarted) {
                atInternetAvInsights.playbackResumed(position)
            }

            PlayerStatus.PLAYBACK_FINISHED -> atInternetAvInsights.playbackStopped(position)
            PlayerStatus.RESUME_FROM_SEEK -> {
                // Reports the jump from the position stored on SEEK_START to the current one, then
                // resumes playback.
                atInternetAvInsights.seek(timestampAtSeekStart, position)
                atInternetAvInsights.playbackResumed(position)
            }

            // OPEN only announces play intent; START marks real playback start and enables the
            // guarded events.
            PlayerStatus.OPEN -> atInternetAvInsights.play(position)
            PlayerStatus.START -> {
                atInternetAvInsights.playbackStart(position)
                isPlaybackStarted = true
            }

            PlayerStatus.RESUME_FROM_PAUSE -> atInternetAvInsights.playbackResumed(position)
            // Only records the seek origin and sends nothing.
            PlayerStatus.SEEK_START -> timestampAtSeekStart = position
            else -> Unit
        }
    }

    /**
     * Called from a deduplicated status stream, so PLAYING reports progress once per transition
     * into that state, not on each position change.
     */
    private fun sendComscoreStatus(
        playerStatus: PlayerStatus,
        currentPlaybackPositionMs: Long
    ) {
        when (playerStatus) {
            PlayerStatus.PLAYING -> comscoreAnalytics.onProgress(currentPlaybackPositionMs)
            PlayerStatus.PAUSED -> comscoreAnalytics.onPause()
            PlayerStatus.ADS_STARTED -> {
                comscoreAnalytics.onStop()
                comscoreAnalytics.onAdStart()
            }

            PlayerStatus.RESUME_FROM_ADS -> comscoreAnalytics.onAdEnd()
            PlayerStatus.BUFFERING_START -> comscoreAnalytics.onBufferStart()
            PlayerStatus.BUFFERING_END -> comscoreAnalytics.onBufferEnd()
            PlayerStatus.PLAYBACK_FINISHED -> comscoreAnalytics.onStop()
            PlayerStatus.RESUME_FROM_SEEK -> {
                comscoreAnalytics.onSeek(currentPlaybackPositionMs)
                comscoreAnalytics.onPlay()
            }

            else -> Unit
        }
    }

    /**
     * Only these four statuses produce product analytics events; all others are ignored.
     */
    private fun sendAnalyticsStatus(playerStatus: PlayerStatus, product: Product) {
        when (playerStatus) {
            PlayerStatus.PLAYING -> trackAnalyticsEvent(EventValue.PLAY, product)
            PlayerStatus.PAUSED -> trackAnalyticsEvent(EventValue.PAUSE, product)
            PlayerStatus.ADS_STARTED -> trackAnalyticsEvent(EventValue.ADS_STARTED, product)
            PlayerStatus.RESUME_FROM_ADS -> trackAnalyticsEvent(
                EventValue.ADS_FINISHED,
                product
            )

            else -> Unit
        }
    }

    /**
     * Wraps the event value and product info into a player status event and hands it to the use
     * case.
     */
    private fun trackAnalyticsEvent(
        eventValue: EventValue,
        product: Product
    ) = trackAnalyticsEventUseCase.execute(
        AnalyticEventBuilder.playerStatusEvent(
            eventValue,
            product.toProductEventInfo()
        )
    )

    /**
     * Saves are keyed by the navigation info's version, with the position narrowed to Int.
     */
    private fun updateViewedPosition(currentPosition: Long, finished: Boolean = false) = viewedPosition.updateProduct(
        videoNavigationInfo.version,
        currentPosition.toInt(),
        finished
    )

    /**
     * super.onAttach runs first. Every subscription below is bound to cancellableManager, so they
     * end together with it.
     */
    override fun onAttach(cancellableManager: CancellableScope) {
        super.onAttach(cancellableManager)

        // The Comscore session starts and the AT Internet tracker is stopped before any status
        // event can reach them.
        comscoreAnalytics.onSessionStart()
        atInternetAvInsights.stop()

        // Each product emission tracks OPEN_PLAYER, sends the page properties to AT Internet and
        // forwards any analytics metadata to Comscore.
        productFlow.subscribeCancellable(
            cancellableScope = cancellableManager,
            onNext = { push ->
                push?.product?.let { product ->
                    trackAnalyticsEvent(EventValue.OPEN_PLAYER, product)
                    val properties = ProductPageProperties(product)
                    atInternetAvInsights.trackEvent(properties.toPropertiesMap())
                }
                push?.analyticsMetadata?.let { metadata -> comscoreAnalytics.setMetadata(metadata) }
            }
        )

        DataFlow.subscribe(
            source = pageMetaData,
            cancellableScope = cancellableManager
        ).collect { navData ->
            AnalyticsContext.trackPurchase(navData?.configuration?.productMetaData)
        }

        // The view count is sent once, at the first positive position.
        positionUpdates.filter { it > 0L }.takeFirst().subscribeCancellable(
            cancellableScope = cancellableManager,
            onNext = {
                viewsCountUseCase.sendViewEvent(videoNavigationInfo.version)
            }
        )

        // Registers one one-shot milestone per entry; 0.001 stands in for the start of playback.
        mapOf(
            EventValue.START_VIDEO to 0.001f,
            EventValue.VIDEO_VIEW_25_PERCENT to 0.25f,
            EventValue.VIDEO_VIEW_50_PERCENT to 0.5f,
            EventValue.VIDEO_VIEW_75_PERCENT to 0.75f,
            EventValue.VIDEO_VIEW_100_PERCENT to 1f
        ).map { entry ->
            playbackPosition(cancellableManager = cancellableManager, f = entry.value) { product ->
                trackAnalyticsEvent(entry.key, product)
            }
        }

        showCreditsFlow.subscribeCancellable(
            cancellableScope = cancellableManager,
            onNext = { (_, block) ->
                block?.product?.let { product ->
                    trackAnalyticsEvent(EventValue.SHOW_CREDITS, product)
                }
            }
        )

        // Status analytics fire on each distinct status change or product change, but only once a
        // product is present.
        combinePair(playerStatus.distinctUntilChanged(), pagePlaceholder.distinctUntilChanged()).subscribeCancellable(
            cancellableScope = cancellableManager,
            onNext = { (status, product) ->
                if (product != null) {
                    sendAnalyticsStatus(status as PlayerStatus, product)
                }
            }
        )

        // Saves the position on pause and resume statuses, and again for each new position while
        // the last status is one of these.
        combinePair(playerStatus.distinctUntilChanged(), positionUpdates)
            .filter { (status, _) ->
                status in arrayOf(
                    PlayerStatus.PAUSED,
                    PlayerStatus.RESUME_FROM_SEEK,
                    PlayerStatus.RESUME_FROM_PAUSE,
                    PlayerStatus.RESUME_FROM_ADS
                )
            }
            .subscribeCancellable(
                cancellableScope = cancellableManager,
                onNext = { (_, position) ->
                    position?.let { updateViewedPosition(it) }
                }
            )

        // Status changes are delivered on the main scheduler and read the position in milliseconds
        // at that moment.
        playerStatus.distinctUntilChanged().subscribeOn(RegistryScheduler(Schedulers.main())).subscribeCancellable(
            cancellableScope = cancellableManager,
            onNext = { playerStatus ->
                sendComscoreStatus(playerStatus, playbackPositionMillis)
                sendAtInternetStatus(playerStatus, playbackPositionMillis)
            }
        )

        observeSeekEvents(cancellableManager)
    }

    /**
     * Converts the player's seconds to milliseconds, treating -1 or any negative value as 0.
     * Example: 12 gives 12000.
     */
    private val playbackPositionMillis: Long
        get() = (currentPlaybackPosition.value?.coerceAtLeast(0L) ?: 0L) * 1000

    /**
     * Saves the last known position marked as finished, closes both analytics sessions, and then
     * calls super.onDetach last.
     */
    override fun onDetach() {
        currentPlaybackPosition.value?.let {
            updateViewedPosition(it, true)
        }
        sendComscoreStatus(PlayerStatus.PLAYBACK_FINISHED, playbackPositionMillis)
        atInternetAvInsights.sessionEnd(playbackPositionMillis.toInt())
        super.onDetach()
    }

    /**
     * A null code removes the subtitle language; any other code is sent as a screen property.
     */
    override fun onSubtitleLanguageSelected(languageCode: String?) {
        if (languageCode == null) {
            atInternetAvInsights.removeSubtitleLanguage()
        } else {
            atInternetAvInsights.trackScreen(mapOf("subtitle_language" to languageCode))
        }
    }

    /**
     * Casting ends local playback for Comscore and AT Internet before the cast action is tracked.
     */
    override fun onCastClick() {
        sendComscoreStatus(PlayerStatus.PLAYBACK_FINISHED, playbackPositionMillis)
        sendAtInternetStatus(PlayerStatus.PLAYBACK_FINISHED, playbackPositionMillis)
        trackAnalyticsEventUseCase.execute(AnalyticEventBuilder.playerActionEvent(EventValue.CAST))
    }

    /**
     * Closing ends the AT Internet session directly instead of sending a stop status, and stops
     * Comscore.
     */
    override fun onCloseClick() {
        trackAnalyticsEventUseCase.execute(AnalyticEventBuilder.playerActionEvent(EventValue.CLOSE_PLAYER))
        sendComscoreStatus(PlayerStatus.PLAYBACK_FINISHED, playbackPositionMillis)
        atInternetAvInsights.sessionEnd(playbackPositionMillis.toInt())
    }

    /**
     * Only tracks the click; subtitle changes are reported through onSubtitleLanguageSelected.
     */
    override fun onSubtitleClick() {
        trackAnalyticsEventUseCase.execute(AnalyticEventBuilder.playerActionEvent(EventValue.SUBTITLE_CLICK))
    }
}
