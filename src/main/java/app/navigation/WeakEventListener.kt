/*
 * Forwards onResult to a TermsResultListener held in an atomic reference. The delegate can be
 * swapped with setDelegate, and each call uses whichever delegate is current then.
 */
package app.navigation

import app.state.AtomicRefWrapper
import app.ui.model.ValueWrapper

class WeakEventListener(delegate: TermsResultListener? = null) : TermsResultListener {

    private val delegateRef = AtomicRefWrapper<ValueWrapper<TermsResultListener>>(delegate?.let { ValueWrapper(it) })

    private val delegate: TermsResultListener?
        get() = delegateRef.current?.value

    override fun onResult(value: Any?) {
        // Throws NullPointerException when no delegate has been set.
        delegate!!.onResult(value)
    }

    fun setDelegate(delegate: TermsResultListener) {
        delegateRef.compareAndSet(delegateRef.current, ValueWrapper(delegate))
    }
}
