/*
 * Unit-tests BlockFactory.createBlock on configurations built inside the test, and
 * PageUseCase.PageBlockFilter.hasItems, with no network and no Android runner. A strip
 * configuration with a theme key and a one-item product set must yield an ArtisanStripViewModel. A
 * bare configuration yields a PromotionalBannerStripBlock for the banner type and null for the two
 * group types. A favorites strip passes the filter only when it holds at least one product.
 */
package app.blocks

import app.account3.PageUseCase.PageBlockFilter
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.GraphQLModelBase
import app.graphql.model.PageTypes.INSTANCE as PageTypes
import app.i18n.DefaultStrings
import app.promo.model.PromotionalBannerStripBlock
import app.strip.ArtisanStripViewModel
import app.strip.StripThemes
import com.tv5.common.models.blocks.ArtisanBlocksStripContent
import com.tv5.common.models.blocks.ArtisanBlocksUserFavoriteProductsStripContent
import com.tv5.common.models.blocks.Block
import com.tv5.common.models.products.Product
import com.tv5.common.models.products.ProductSet
import com.tv5.common.models.products.ProductSetItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The block factory's branches: a block of a known type, the block built from nothing of its
 * configuration, the group types it refuses; and the page's filter of personalized strips.
 */
class BlockFactoryTest {
    private val factory = BlockFactory(DefaultStrings)

    /**
     * Its only override is typeName, so createBlock has nothing but the type name to choose by.
     */
    private fun configuration(typename: String) = object : GraphQLModelBase() {
        override val typeName = typename
    }

    /**
     * Its id "show-1" is what the strip's single tile must carry as its url.
     */
    private val product = Product(__typename = "Product", id = "show-1", title = "Les Voisins du Lac", productType = "COLLECTION")

    @Test
    fun aStripIsBuiltInItsThemeWithOneTilePerProductAndTheSetTitle() {
        val set = ProductSet("ProductSet", "en-vedette", "En vedette", itemList = listOf(ProductSetItem("ProductSetItem", product)))
        // The theme key "PORTRAIT_BLUE" is expected to map to StripThemes.portraitBlue, and the
        // set's title "En vedette" to become the strip's label.
        val strip = factory.createBlock(ArtisanBlocksStripContent("ArtisanBlocksStripContent", "PORTRAIT_BLUE", set), PageTypes.homePage)

        // Throws ClassCastException, failing the test, if the factory built any other type;
        // otherwise it smart-casts strip for the asserts below.
        strip as ArtisanStripViewModel
        assertEquals(BlockContentTypes.stripContent, strip.action)
        assertEquals(StripThemes.portraitBlue, strip.theme)
        assertEquals("En vedette", strip.label.text)
        assertEquals(listOf("show-1"), strip.items.map { it.url })
    }

    @Test
    fun theBannerStripCarriesOnlyItsType() {
        val block = factory.createBlock(configuration("ArtisanBlocksPromotionalBannerStrip"))
        assertEquals(BlockContentTypes.promotionalBannerStrip, (block as PromotionalBannerStripBlock).action)
    }

    @Test
    fun groupTypesAreNotBuiltFromAConfiguration() {
        // A null result is how createBlock refuses a type.
        assertNull(factory.createBlock(configuration("BiographyGroup")))
        assertNull(factory.createBlock(configuration("ExtrasGroup")))
    }

    @Test
    fun anEmptyPersonalizedStripIsLeftOutOfThePage() {
        // With no arguments, this builds a favorites block whose product list is empty.
        fun favorites(vararg products: Product) = Block(
            "Block", blockType = "UserFavoriteProductsStrip",
            blockConfiguration = ArtisanBlocksUserFavoriteProductsStripContent("ArtisanBlocksUserFavoriteProductsStripContent", products.toList())
        )
        assertFalse(PageBlockFilter.hasItems(favorites()))
        assertTrue(PageBlockFilter.hasItems(favorites(product)))
    }
}
