/*
 * Passes email actions and rate-app requests on to a TermsActionListener kept in an atomic
 * reference. The delegate comes from the constructor or from setDelegate, and each call reads the
 * current one.
 */
package app.navigation

import app.state.AtomicRefWrapper
import app.ui.model.ValueWrapper

class WeakEmailListener(delegate: TermsActionListener? = null) : TermsActionListener {

    private val delegateRef = AtomicRefWrapper<ValueWrapper<TermsActionListener>>(delegate?.let { ValueWrapper(it) })

    private val delegate: TermsActionListener?
        get() = delegateRef.current?.value

    override fun onAction(emailNavigationInfo: EmailNavigationInfo, any: Any?) {
        // Both callbacks need a delegate; with none set, !! throws NullPointerException.
        delegate!!.onAction(emailNavigationInfo, any)
    }

    override fun onRateApp(value: Any?) {
        delegate!!.onRateApp(value)
    }

    fun setDelegate(delegate: TermsActionListener) {
        // The parameter is non-null, so this can replace the delegate but never clear it.
        delegateRef.compareAndSet(delegateRef.current, ValueWrapper(delegate))
    }
}
