/*
 * Builds a dismissible alert banner from a stream of alert states. createAlert sets up a
 * MessageBanner with the alert icon and INFO style. The banner's text comes from the alert
 * content, and its visibility depends on both the incoming state and a local flag, backupAlerts.
 * The close action is rebuilt from each state through DismissActionFactory. A click records the
 * dismissed alert through the use case and sets the local flag, which hides the banner without
 * waiting for new data.
 */
package app.alerts

import actions.ActionHandler
import actions.BannerAction
import alerts2.AlertModel
import app.poster.ImageAsset
import combine.combinePair
import we.ImageFactory
import deferred.CompletableValue
import deferred.Publishers
import deferred.emptyDeferred
import deferred.filter
import deferred.map
import flow.Flow
import state.DataState
import app.product.similar.AddDismissedAlertIdUseCase

fun Flow<DataState<AlertModel>>.createAlert(
    addDismissedAlertIdUseCase: AddDismissedAlertIdUseCase,
): Notice {
    // The icon is passed as a factory, which MessageBanner wraps in a ButtonModel; its style
    // starts as ERROR until setStyle below replaces it.
    val builder = MessageBanner(
        ImageFactory.create(asset = ImageAsset.ALERT)
    )
    // Replaces the default ERROR severity with INFO.
    builder.setStyle(emptyDeferred(Notice.Severity.INFO))
    // A missing state model, content or text yields an empty string, not null, so the text stream
    // always carries a String.
    builder.getContent().setText(filter(
        source = this,
        transform = AlertMessageExtractor.instance
    ))
    // Becomes true once the user dismisses the alert
    val backupAlerts = Publishers.just(false)
    // Hidden when IsAlertNotDismissed gives true or backupAlerts holds true. HasTrueResult counts
    // null in either slot as false.
    builder.setVisible(filter(
        source = filter(source = this, transform = IsAlertNotDismissed.instance).combinePair(backupAlerts),
        transform = HasTrueResult.instance
    ).map { hidden -> !hidden })
    builder.getActionModel().arrowIcon = emptyDeferred(BannerAction(ImageAsset.CLOSE_NOTIFICATION))
    // The close action is set, and the action block itself is shown.
    builder.getActionModel().setVisible(emptyDeferred(true))
    // Each alert state yields its own handler, so a click acts on the alert held by the state that
    // built it.
    builder.getActionModel().clickAction = (
        filter(
            source = this,
            transform = DismissActionFactory(backupAlerts, addDismissedAlertIdUseCase)
        )
    )
    // The MessageBanner is returned through its Notice interface.
    return builder
}

/**
 * Maps a state to the text shown in the banner; one shared instance lives in the companion.
 */
private class AlertMessageExtractor : (DataState<AlertModel>) -> String {
    companion object {
        val instance = AlertMessageExtractor()
    }

    override fun invoke(p1: DataState<AlertModel>): String {
        return getAlertMessage(p1)
    }

    private fun getAlertMessage(state: DataState<AlertModel>): String {
        val model = state.data
        // Example: a state whose data is null gives "", and so does one whose content text is
        // null.
        return model?.content?.text ?: ""
    }
}

/**
 * Returns true when there is no active alert: no data, no alert, or an alert whose isActive is
 * false or null.
 */
private class IsAlertNotDismissed : (DataState<AlertModel>) -> Boolean {
    companion object {
        val instance = IsAlertNotDismissed()
    }

    override fun invoke(p1: DataState<AlertModel>): Boolean {
        return isNotDismissed(p1)
    }

    private fun isNotDismissed(state: DataState<AlertModel>): Boolean {
        val model = state.data
        val alert = if (model != null) model.alert else null
        // isActive is compared with true, so null counts as inactive; example: an alert with
        // isActive = null gives active false, the method returns true and the banner is hidden.
        val active = alert != null && alert.isActive == true
        return !active
    }
}

/**
 * Combines the two nullable flags with OR; example: (false, true) gives true, (null, false) gives
 * false.
 */
private class HasTrueResult : (Pair<Boolean?, Boolean?>) -> Boolean {
    companion object {
        val instance = HasTrueResult()
    }

    override fun invoke(p1: Pair<Boolean?, Boolean?>): Boolean {
        return (p1.first == true) || (p1.second == true)
    }
}

/**
 * Holds the dismiss flag shared with createAlert and the use case, and turns each alert state into
 * a click handler.
 */
private class DismissActionFactory : (DataState<AlertModel>) -> ActionHandler {
    private val completable: CompletableValue<Boolean>
    private val addDismissedAlertIdUseCase: AddDismissedAlertIdUseCase

    constructor(
        completable: CompletableValue<Boolean>,
        addDismissedAlertIdUseCase: AddDismissedAlertIdUseCase
    ) {
        this.completable = completable
        this.addDismissedAlertIdUseCase = addDismissedAlertIdUseCase
    }

    override fun invoke(p1: DataState<AlertModel>): ActionHandler {
        return createDismissAction(p1)
    }

    private fun createDismissAction(state: DataState<AlertModel>): ActionHandler {
        return ActionHandler(
            DismissAlertAction(
                state = state,
                completable = completable,
                addDismissedAlertIdUseCase = addDismissedAlertIdUseCase
            )
        )
    }

    /**
     * Click body run by the handler; its argument is ignored.
     */
    class DismissAlertAction : (Any?) -> Unit {
        private val state: DataState<AlertModel>
        private val completable: CompletableValue<Boolean>
        private val addDismissedAlertIdUseCase: AddDismissedAlertIdUseCase

        constructor(
            state: DataState<AlertModel>,
            completable: CompletableValue<Boolean>,
            addDismissedAlertIdUseCase: AddDismissedAlertIdUseCase
        ) {
            this.state = state
            this.completable = completable
            this.addDismissedAlertIdUseCase = addDismissedAlertIdUseCase
        }

        override fun invoke(p1: Any?) {
            val model = state.data
            val alert = if (model != null) model.alert else null
            // Without an alert there is nothing to record, but the flag is still set below.
            if (alert != null) {
                addDismissedAlertIdUseCase.execute(alert)
            }
            // Runs on every click, so the banner hides locally even when no alert was passed to
            // the use case.
            completable.setValue(true)
        }
    }
}
