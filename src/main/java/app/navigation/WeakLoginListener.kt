/*
 * Relays loading, loaded and error states to a TermsStateListener kept in an atomic reference. The
 * delegate is read again on every call, so one set later through setDelegate receives the next
 * state.
 */
package app.navigation

import app.state.AtomicRefWrapper
import app.ui.model.ValueWrapper

class WeakLoginListener(delegate: TermsStateListener? = null) : TermsStateListener {

    private val delegateRef = AtomicRefWrapper<ValueWrapper<TermsStateListener>>(delegate?.let { ValueWrapper(it) })

    private val delegate: TermsStateListener?
        get() = delegateRef.current?.value

    override fun onLoading(callback: Any?) {
        // All three state callbacks use !!, so a delegate must be present before any state is
        // reported.
        delegate!!.onLoading(callback)
    }

    override fun onLoaded(callback: Any?) {
        delegate!!.onLoaded(callback)
    }

    override fun onError(callback: Any?) {
        delegate!!.onError(callback)
    }

    fun setDelegate(delegate: TermsStateListener) {
        delegateRef.compareAndSet(delegateRef.current, ValueWrapper(delegate))
    }
}
