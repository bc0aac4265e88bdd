/*
 * Builds a Session from the app component's view factory when the view model is created. It
 * registers the session's cancellable in a scope owned by the view model, so the session lives
 * exactly as long as the view model.
 */
package app.ads.dialog;

import androidx.lifecycle.ViewModel;

import cancellation.CancellableScope;
import app.core.AppComponentHolder;
import app.di.PageNavigationFactoryKt;
import app.ads.Session;

public final class SessionViewModel extends ViewModel {
    private final CancellableScope tracker;
    private final Session session;

    public SessionViewModel() {
        CancellableScope that = new CancellableScope();
        Session session = PageNavigationFactoryKt.getViewFactory(AppComponentHolder.INSTANCE.getComponent()).createFavoritesPage();
        that.add(session.getCancellable());
        this.tracker = that;
        this.session = session;
    }

    public final Session getSession() {
        return this.session;
    }

    @Override
    protected void onCleared() {
        // Cancelling the scope also cancels the session's cancellable, which the constructor added
        // to it.
        this.tracker.cancel();
        super.onCleared();
    }
}
