// Stand-in for com.google.ads.interactivemedia.v3.api.AdEvent (IMA SDK, not served by the
// registry). The stand-in serves no ad, so no AdEvent is ever raised.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {

    enum AdEventType {
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED
    }

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    AdEventType getType();
}
