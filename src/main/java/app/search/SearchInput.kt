package app.search

import android.widget.EditText
import app.ui.widgets.setupClearButton

/**
 * The search field: its clear button empties it, and with it the results.
 */
fun configureInput(input: EditText) = input.setupClearButton()
