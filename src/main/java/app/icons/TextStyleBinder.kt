/*
 * Maps a text Style to a text-appearance style resource and applies it to a TextView; unmapped
 * styles leave the view as it is.
 */
package app.icons

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.model.Style
import app.model.TextKeys.INSTANCE as TextKeys
import ca.tv5.video.R

object TextStyleBinder {

    @JvmStatic
    fun applyStyle(textView: TextView, style: Style) {
        // The when compares with equality, and several keys share one resource: for example,
        // productSummary and productSectionDetail both resolve to
        // ProductSectionDetailInfoDescription.
        val styleResourceId: Number? = when (style) {
            TextKeys.productSectionDetailInfoName, TextKeys.productSectionTitle -> R.style.ProductSectionDetailInfoName

            TextKeys.productSectionDetailInfoDescription, TextKeys.productSummary,
            TextKeys.productSectionDetail
                -> R.style.ProductSectionDetailInfoDescription

            TextKeys.productAdditionalInformationTitle -> R.style.ProductAdditionalInformationTitle
            TextKeys.productAdditionalInformationName -> R.style.ProductAdditionalInformationName
            TextKeys.productAdditionalInformationValue -> R.style.ProductAdditionalInformationValue
            else -> null
        }

        // A null result means no mapping matched, so the view keeps the appearance it already had.
        if(styleResourceId != null) {
            // Apply the style to the view over the applied style
            TextViewCompat.setTextAppearance(textView, styleResourceId.toInt())
        }


    }
}
