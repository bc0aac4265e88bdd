/*
 * Shows a new AdDialogFragment under a fixed tag.
 */
package app.ads.dialog

import androidx.fragment.app.FragmentManager

object AdDialogs {

    fun show(fragmentManager: FragmentManager) {
        AdDialogFragment()
            .show(fragmentManager, "AdDialogFragment")
    }

}
