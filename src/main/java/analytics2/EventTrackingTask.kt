/*
 * Sends one analytics event, tagged with login status, once the first authentication info arrives,
 * then completes the task; the subscription lives in the scope passed to perform.
 */
package analytics2

import app.graphql.registry.BlockRegistries
import app.state.AtomicRefWrapper
import auth2.AuthenticationInfo
import cancellation.CancellableScope
import deferred.distinctUntilChanged
import deferred.subscribeCancellable
import deferred.subscribeOn
import execution.ExecutableTask
import flow.Flow

class EventTrackingTask(private val authenticationInfo: Flow<AuthenticationInfo>,
                        private val eventTracker: AnalyticsSink,
                        private val analyticsEvent: AnalyticEvent) : ExecutableTask() {

    override fun perform(cancellableManager: CancellableScope) {

        val loggedIn = AtomicRefWrapper(false)

        authenticationInfo.distinctUntilChanged()
                .subscribeOn(BlockRegistries.INSTANCE.defaultRegistry)
                .subscribeCancellable(cancellableManager) { authInfo ->

                    // The event is sent only once, for the first authentication info received
                    if (loggedIn.compareAndSet(false, true)) {
                        // A token that is empty or only whitespace counts as anonymous.
                        val loginStatus = if (authInfo.token.isNotBlank()) EventValue.CONNECTED else EventValue.ANONYMOUS

                        // The event's properties are copied, so LOGIN_STATUS goes into the copy
                        // and analyticsEvent stays unchanged.
                        HashMap(analyticsEvent.properties).apply {
                            put(ParameterName.LOGIN_STATUS.paramName, loginStatus.value)
                            eventTracker.send(analyticsEvent.name, this)
                        }

                        complete()
                    }
                }
    }


}
