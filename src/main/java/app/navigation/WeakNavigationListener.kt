/*
 * Relays every TermsViewCallbacks event to a delegate held in an atomic reference that can be
 * given at construction or replaced later with setDelegate. Each callback reads the current
 * delegate when it runs, so a replacement receives the very next event. Unlike the other listeners
 * in this package, every call here uses a safe call, so events that arrive before a delegate is
 * set are dropped instead of throwing. All arguments pass through unchanged except the share hint
 * in onTextChanged.
 */
package app.navigation

import app.productpage2.ExtendedSummaryViewModel
import app.state.AtomicRefWrapper
import app.translations.TranslationKeys
import app.ui.model.ConfirmationDialogViewModel
import app.ui.model.DialogViewModel
import app.ui.model.ValueWrapper
import ui.contextmenu.ContextualMenuViewModel
import app.i18n.DefaultStrings

class WeakNavigationListener(delegate: TermsViewCallbacks? = null) : TermsViewCallbacks {

    /**
     * Starts as null when no delegate is passed, because the let block is skipped.
     */
    private val delegateRef = AtomicRefWrapper<ValueWrapper<TermsViewCallbacks>>(delegate?.let { ValueWrapper(it) })

    private val delegate: TermsViewCallbacks?
        get() = delegateRef.current?.value

    override fun onSectionChanged(errorPageNavigationInfo: ErrorPageNavigationInfo, any: Any?) {
        // With no delegate this does nothing and returns normally.
        delegate?.onSectionChanged(errorPageNavigationInfo, any)
    }

    override fun onPageChanged(productPageNavigationInfo: ProductPageNavigationInfo, any: Any?) {
        delegate?.onPageChanged(productPageNavigationInfo, any)
    }

    override fun onOptionSelected(channelPageNavigationInfo: ChannelPageNavigationInfo, any: Any?) {
        delegate?.onOptionSelected(channelPageNavigationInfo, any)
    }

    override fun onScreenChanged(videoNavigationInfo: VideoNavigationInfo, any: Any?) {
        delegate?.onScreenChanged(videoNavigationInfo, any)
    }

    override fun onDataLoaded(themePageNavigationInfo: ThemePageNavigationInfo, any: Any?) {
        delegate?.onDataLoaded(themePageNavigationInfo, any)
    }

    override fun onStatusChanged(extendedSummaryViewModel: ExtendedSummaryViewModel, any: Any?) {
        this.delegate?.onStatusChanged(extendedSummaryViewModel, any)
    }

    override fun onItemSelected(dialogViewModel: DialogViewModel, any: Any?) {
        this.delegate?.onItemSelected(dialogViewModel, any)
    }

    override fun onDialogShown(contextualMenuViewModel: ContextualMenuViewModel, any: Any?) {
        this.delegate?.onDialogShown(contextualMenuViewModel, any)
    }

    override fun onErrorShown(confirmationDialogViewModel: ConfirmationDialogViewModel) {
        this.delegate?.onErrorShown(confirmationDialogViewModel)
    }

    override fun onAcceptClicked(any: Any?) {
        this.delegate?.onAcceptClicked(any)
    }

    override fun onLinkClicked(url: String, title: String?, any: Any?) {
        this.delegate?.onLinkClicked(url, title, any)
    }

    // The given hint is replaced by the translated share title.
    override fun onTextChanged(url: String, hint: String?, any: Any?) {
        // Whatever hint the caller passes is ignored; url and the extra argument still reach the
        // delegate as given.
        this.delegate?.onTextChanged(url, DefaultStrings[TranslationKeys.SHARING_SHARE], any)
    }

    override fun onClosed(any: Any?) {
        this.delegate?.onClosed(any)
    }

    override fun onRetry() {
        this.delegate?.onRetry()
    }

    fun setDelegate(delegate: TermsViewCallbacks) {
        // Stores a fresh ValueWrapper around the new delegate; the non-null parameter means the
        // delegate cannot be cleared through this method.
        delegateRef.compareAndSet(delegateRef.current, ValueWrapper(delegate))
    }
}
