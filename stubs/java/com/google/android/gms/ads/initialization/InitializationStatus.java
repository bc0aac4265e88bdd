// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (play-services-ads,
// not served by the registry): the stand-in has no mediation adapter to report on.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
    public InitializationStatus() {
    }
}
