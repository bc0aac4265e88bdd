package app.account2

import binding.BindingText
import binding.ImageViewModel

/**
 * The header of the "my space" page: its title, the user's picture, first name and email.
 */
class TermsUiModel(
    val title: BindingText,
    val image: ImageViewModel,
    val secondary: BindingText,
    val tertiary: BindingText,
)
