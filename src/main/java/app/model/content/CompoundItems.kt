package app.model.content

/**
 * The channel models that pick a tile's channel logos, one instance each.
 */
object CompoundItems {
    private val tv5 = CompoundItem("TV5")
    private val unis = CompoundItem("UNIS")
    private val tv5MondePlus = CompoundItem("TV5_MONDE_PLUS")
    private val other = CompoundItem("OTHER")

    fun tv5() = tv5

    fun unis() = unis

    fun tv5MondePlus() = tv5MondePlus

    fun other() = other
}
