/*
 * Opens ConfirmationDialogFragment on the activity's fragment manager and stores the id under the
 * argument key that the fragment reads in onCreate to find its ViewModel.
 */
package app.caldenia

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

fun show(activity: FragmentActivity, caldeNiaId: String) {
    val dialogFragment = ConfirmationDialogFragment()

    val bundle = Bundle()
    bundle.putString("EXTRA_META_DIALOG_ID", caldeNiaId)
    dialogFragment.arguments = bundle
    val tag = "MetaConfirmationDialogFragment"
    dialogFragment.show(activity.supportFragmentManager, tag)
}
