/*
 * Builds a CaldeNiaFragment with the given id as its argument and adds it over the activity
 * content under a fixed tag, on the back stack so Back removes it.
 */
package app.tv.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

private const val META_DIALOG_TAG = "TAG_META_DIALOG"

fun showCaldeNia(activity: FragmentActivity, caldeNiaId: String) {
    val metaFragment = CaldeNiaFragment()
    val bundle = Bundle()
    bundle.putString("EXTRA_META_DIALOG_ID", caldeNiaId)
    metaFragment.also { it.arguments = bundle }.setUiStyle(1)
    activity.supportFragmentManager
        .beginTransaction()
        .add(android.R.id.content, metaFragment, META_DIALOG_TAG)
        .addToBackStack(null)
        .commit()
}
