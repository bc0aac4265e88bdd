/*
 * Forwards dismiss() to a TermsDismissable held in an atomic reference, which can be given at
 * construction or swapped in later through setDelegate.
 */
package app.navigation

import app.state.AtomicRefWrapper
import app.ui.model.ValueWrapper

class WeakClosableListener(delegate: TermsDismissable? = null) : TermsDismissable {

    private val delegateRef = AtomicRefWrapper<ValueWrapper<TermsDismissable>>(delegate?.let { ValueWrapper(it) })

    private val delegate: TermsDismissable?
        get() = delegateRef.current?.value

    override fun dismiss() {
        // A delegate must be set first; with none, !! throws NullPointerException.
        delegate!!.dismiss()
    }

    fun setDelegate(delegate: TermsDismissable) {
        delegateRef.compareAndSet(delegateRef.current, ValueWrapper(delegate))
    }
}
