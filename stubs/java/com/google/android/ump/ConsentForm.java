// Stand-in for com.google.android.ump.ConsentForm (user-messaging-platform, not served by the registry).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
