// Stand-in for com.google.firebase.auth.UserInfo (firebase-auth, not served by the registry).
package com.google.firebase.auth;

import android.net.Uri;

public interface UserInfo {
    String getProviderId();

    Uri getPhotoUrl();
}
