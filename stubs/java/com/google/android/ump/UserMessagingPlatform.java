// Stand-in for com.google.android.ump.UserMessagingPlatform (user-messaging-platform, not served by
// the registry). No consent service is reached and no form is ever shown. By default consent is
// "not required" (so ads may be requested, and none is ever served: see the ads stand-in); only a
// test's own call to setTestConsentRequired(true) (stand-in only) makes consent required, and then,
// with no form to show, it stays required and ads may not be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (CONSENT_INFORMATION.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            listener.onConsentFormDismissed(new FormError(1, "No consent form is available."));
        } else {
            listener.onConsentFormDismissed(null);
        }
    }

    /** Stand-in only: lets a test make consent required (true) or not required (false). */
    public static void setTestConsentRequired(boolean required) {
        CONSENT_INFORMATION.testConsentRequired = required;
    }
}
