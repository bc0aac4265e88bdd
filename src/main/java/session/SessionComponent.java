/*
 * Extends SyncListener with accessors for a notice, a message banner and the
 * WeakNavigationListener returned by navigators.
 */
package session;

import app.navigation.WeakNavigationListener;

import app.navigation2.SyncListener;

import app.alerts.MessageBanner;

import app.alerts.Notice;

public interface SessionComponent extends SyncListener {
    Notice getNotice();
    WeakNavigationListener navigators();
    MessageBanner getMessageBanner();
}
