/*
 * Declares one accessor that hands out the implementer's Cancellable handle.
 */
package app.ads.attach;

import cancellation.Cancellable;

public interface DataProvider {
    Cancellable getCancellable();
}
