package app.account.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

object SimpleConfirmationDialogs {
    /**
     * Show confirmation dialog.
     *
     * @param activity The activity for dialog startup.
     * @param dialogId The unique ID of the dialog content created in advance.
     */
    fun show(activity: FragmentActivity, dialogId: String) {
        // The fragment reads its content from the activity-scoped ConfirmationViewModelHolder
        // stored under this id.
        val dialogFragment = TermsRefusalDialogFragment()
        val arguments = Bundle()
        arguments.putString("EXTRA_META_DIALOG_ID", dialogId)
        dialogFragment.arguments = arguments

        dialogFragment.show(activity.supportFragmentManager, "SimpleConfirmationDialogFragment")
    }

}
