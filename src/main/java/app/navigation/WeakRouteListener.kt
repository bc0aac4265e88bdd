/*
 * Forwards load start, success, error and cancel events, each paired with its TermsController, to
 * a TermsPresenterEvents listener held in an atomic reference. Safe calls mean events with no
 * listener are skipped silently. Because setListener accepts null, the listener can also be
 * detached.
 */
package app.navigation

import app.state.AtomicRefWrapper
import app.ui.model.ValueWrapper

class WeakRouteListener(listener: TermsPresenterEvents? = null) : TermsPresenterEvents {

    private val listenerRef = AtomicRefWrapper<ValueWrapper<TermsPresenterEvents>>(listener?.let { ValueWrapper(it) })

    private val listener: TermsPresenterEvents?
        get() = listenerRef.current?.value


    override fun onLoadStart(navigationRoute: TermsController, callback: Any?) {
        // Each of the four callbacks reads the listener afresh, so a change through setListener
        // applies to the next event.
        listener?.onLoadStart(navigationRoute, callback)
    }

    override fun onLoadSuccess(navigationRoute: TermsController, data: Any?) {
        listener?.onLoadSuccess(navigationRoute, data)
    }

    override fun onLoadError(navigationRoute: TermsController, throwable: Any?) {
        listener?.onLoadError(navigationRoute, throwable)
    }

    override fun onLoadCancel(navigationRoute: TermsController, callback: Any?) {
        listener?.onLoadCancel(navigationRoute, callback)
    }

    fun setListener(listener: TermsPresenterEvents?) {
        // Passing null stores null, so later events reach no listener until another one is set.
        listenerRef.compareAndSet(listenerRef.current, listener?.let { ValueWrapper(it) })
    }

}
