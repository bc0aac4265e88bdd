/*
 * Builds the delete-account confirmation dialog with the dialog ID and the origin stored under the
 * argument keys the fragment reads, then shows it.
 */
package app.account.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.login.AccountOrigin

object DeleteAccountDialogHelper {
    fun show(activity: FragmentActivity, dialogId: String, from: AccountOrigin) {
        DeleteAccountConfirmationDialogFragment().apply {
            arguments = Bundle().apply {
                putString("EXTRA_META_DIALOG_ID", dialogId)
                // Stored as Serializable so the fragment can cast it back to AccountOrigin.
                putSerializable("EXTRA_FROM", from)
            }
        }.show(activity.supportFragmentManager, "SimpleConfirmationDialogFragment")
    }
}
