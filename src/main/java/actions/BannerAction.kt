package actions

/**
 * A value that depends on the state of the view it is applied to (an icon, a colour...): the
 * normal one, and those for the selected, highlighted and disabled states, which fall back to the
 * normal one when null.
 */
class BannerAction(
    val normal: Any? = null,
    val selected: Any? = null,
    val highlighted: Any? = null,
    val disabled: Any? = null
)
