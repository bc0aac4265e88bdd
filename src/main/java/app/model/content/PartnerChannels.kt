package app.model.content

/**
 * The partners that offer a product's partner channels: three TV distributors, listed in this
 * order, and the Tou.tv site.
 */
object PartnerChannels {
    val videotron = BareItem("VIDEOTRON")
    val ebox = BareItem("EBOX")
    val bell = BareItem("BELL")
    val toutv = BareItem("TOUTV")

    val first get() = videotron
    val second get() = ebox
    val third get() = bell
    val touLink get() = toutv
}
