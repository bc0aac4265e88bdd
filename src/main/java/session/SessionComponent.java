package session;

import app.navigation.WeakNavigationListener;

import app.navigation2.SyncListener;

import app.alerts.MessageBanner;

import app.alerts.Notice;

import flow.Flow;

/**
 * Extends SyncListener, so every implementation must also supply those callbacks.
 */
public interface SessionComponent extends SyncListener {
    Notice getConfig();
    WeakNavigationListener getSessionStore();
    MessageBanner getLogger();
    Flow getDispatcher();
}
