/*
 * Holds an error message and a success message as two observable values that subclasses update
 * through the post and clear methods. Clearing writes the empty string, which is also each value's
 * starting value, and clearAll resets success before error.
 */
package app.account

import app.ads.attach.CountedAttachment
import deferred.CompletableValue
import deferred.Publishers

abstract class MessageViewModel : CountedAttachment() {

    open val errorMessage: CompletableValue<String> = Publishers.just("")

    open val successMessage: CompletableValue<String> = Publishers.just("")

    open fun postError(error: String) {

        errorMessage.setValue(error)
    }

    open fun postSuccess(success: String) {

        successMessage.setValue(success)
    }


    open fun clearError() {
        errorMessage.setValue("")
    }

    open fun clearAll() {

        clearSuccess()

        clearError()
    }

    open fun clearSuccess() {
        successMessage.setValue("")
    }
}
