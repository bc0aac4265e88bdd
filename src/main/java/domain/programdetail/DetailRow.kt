/*
 * Pairs a translated key with its value as two styled labels, the key followed by a colon set
 * between non-breaking spaces.
 */
package domain.programdetail

import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys

class DetailRow(
    key: String,
    value: String,
) {
    val keyLabel = StyledLabel("$key\u00A0:\u00A0", TextKeys.productSectionDetailInfoName)
    val valueLabel = StyledLabel(value, TextKeys.productSectionDetailInfoDescription)
}
