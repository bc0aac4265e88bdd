/*
 * Forwards success and failure results to a TermsCallback held in an atomic reference. The
 * delegate is set at construction or through setDelegate and is looked up again on each call.
 */
package app.navigation

import app.state.AtomicRefWrapper
import app.ui.model.ValueWrapper

class WeakResultObserver(delegate: TermsCallback? = null) : TermsCallback {

    private val delegateRef = AtomicRefWrapper<ValueWrapper<TermsCallback>>(delegate?.let { ValueWrapper(it) })

    private val delegate: TermsCallback?
        get() = delegateRef.current?.value

    override fun onSuccess(result: Any?) {
        // Both callbacks use !!, so a missing delegate raises NullPointerException.
        delegate!!.onSuccess(result)
    }

    override fun onFailure(error: Any?) {
        delegate!!.onFailure(error)
    }

    fun setDelegate(delegate: TermsCallback) {
        delegateRef.compareAndSet(delegateRef.current, ValueWrapper(delegate))
    }
}
