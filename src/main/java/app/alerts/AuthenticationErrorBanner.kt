/*
 * Shows an authentication error held in a shared CompletableValue<String> as a banner with the
 * error icon and the default ERROR severity. The same value drives both visibility and the
 * formatted message text. The click action writes an empty string back into it, which hides the
 * banner again.
 */
package app.alerts

import actions.ActionHandler
import app.poster.ImageAsset
import we.ImageFactory
import deferred.CompletableValue
import deferred.emptyDeferred
import deferred.filter
import deferred.map
import deferred.share

class AuthenticationErrorBanner : MessageBanner {

    private val authenticationError: CompletableValue<String>
    val errorCodeFormatter: (String) -> String

    constructor(
        authenticationError: CompletableValue<String>,
        errorCodeFormatter: (String) -> String
    ) : super(ImageFactory.create(asset = ImageAsset.ERROR_ICON)) {
        // errorCodeFormatter is public, while the error source stays private to the banner.
        this.authenticationError = authenticationError
        this.errorCodeFormatter = errorCodeFormatter

        // Clears the current error when the banner is acted on
        val action: (Any?) -> Unit = object : (Any?) -> Unit {
            override fun invoke(p1: Any?) {
                // Writing "" makes IsErrorNotBlank false, so the visibility flow turns the banner
                // off.
                authenticationError.setValue("")
            }
        }

        getActionModel().clickAction = emptyDeferred(ActionHandler(action))

        // Shown while there is an error to show.
        setVisible(authenticationError.share().map(IsErrorNotBlank.INSTANCE))

        val mapper: (String) -> String = object : (String) -> String {
            override fun invoke(p1: String): String {
                return errorCodeFormatter(p1)
            }
        }

        // The text stream passes through IsErrorNotBlank before errorCodeFormatter is applied;
        // example: "   " is blank and does not reach the formatter.
        getContent().setText(
            authenticationError.share().filter(IsErrorNotBlank.INSTANCE).map(mapper)
        )

        getActionModel().setVisible(emptyDeferred(true))
    }

    /**
     * True for empty or whitespace-only strings, such as "" and " ".
     */
    class IsErrorBlank : (String) -> Boolean {
        companion object {
            val INSTANCE: IsErrorBlank = IsErrorBlank()
        }

        override fun invoke(p1: String): Boolean {
            return p1.isBlank()
        }
    }

    class IsErrorNotBlank : (String) -> Boolean {
        companion object {
            val INSTANCE: IsErrorNotBlank = IsErrorNotBlank()
        }

        override fun invoke(p1: String): Boolean {
            return !p1.isBlank()
        }
    }
}
