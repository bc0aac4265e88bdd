/*
 * Hides the soft keyboard for a view's window, returning whether the input method manager reported
 * that it did so.
 */
package app.caldenia

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.hideKeyboard(): Boolean {
    return context.inputMethodManager()
        .hideSoftInputFromWindow(windowToken, 0)
}

fun Context.inputMethodManager(): InputMethodManager = getSystemService(InputMethodManager::class.java)
