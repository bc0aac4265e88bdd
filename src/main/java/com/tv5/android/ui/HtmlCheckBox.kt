/*
 * Wraps a material check box and a separate text view, inflated from a layout into this
 * LinearLayout, so the label can hold clickable links. Callers drive it only through setChecked,
 * setText and setOnCheckedChangeListener.
 */
package com.tv5.android.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import ca.tv5.video.R
import com.google.android.material.checkbox.MaterialCheckBox

// A replacement for CheckBox which supports HTML formatted strings.
class HtmlCheckBox(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val checkBox: MaterialCheckBox
    private val textView: TextView

    /**
     * Two-argument form used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val thisView = inflater.inflate(R.layout.html_checkbox, this, true)

        checkBox = thisView.findViewById(R.id.checkbox)
        textView = thisView.findViewById(R.id.textview)
        textView.linksClickable = true
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    /**
     * The listener gets neither the box nor the new state, and each call replaces the previous
     * listener.
     */
    fun setOnCheckedChangeListener(listener: () -> Unit) {
        checkBox.setOnCheckedChangeListener { _, _ ->
            listener()
        }
    }

    fun setText(text: CharSequence) {
        textView.text = text
    }
}
