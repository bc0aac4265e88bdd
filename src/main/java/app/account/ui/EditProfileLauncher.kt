/*
 * Extension that starts the profile-editing activity from any Activity, with no extras.
 */
package app.account.ui

import android.app.Activity
import android.content.Intent
import com.tv5.android.profile.EditProfileActivity

object EditProfileLauncher {
    fun Activity.startEditProfile() {
        startActivity(Intent(this, EditProfileActivity::class.java))
    }
}
