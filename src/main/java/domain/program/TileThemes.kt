package domain.program

/** The two tile shapes of a strip, which pick the layouts of its tiles. */
object TileThemes {
    private val LANDSCAPE = StripHeader("LANDSCAPE")
    private val PORTRAIT = StripHeader("PORTRAIT")

    @JvmStatic
    fun landscape(): StripHeader = LANDSCAPE

    @JvmStatic
    fun portrait(): StripHeader = PORTRAIT
}
