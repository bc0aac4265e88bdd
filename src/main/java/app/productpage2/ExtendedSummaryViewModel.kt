package app.productpage2

import binding.BindingText

/**
 * What the extended summary dialog shows of a block: its title and full summary, kept under the
 * block's id until the dialog reads it back.
 */
interface ExtendedSummaryViewModel {
    val title: BindingText
    val summary: BindingText
    val id: String
}
