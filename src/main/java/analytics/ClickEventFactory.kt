/*
 * Turns product, product-set, channel and metadata inputs into ATInternet events. A ClickEvent
 * pairs a ClickEventData (a click name plus up to three chapters, normalised on construction) with
 * PageTags, and a PageEvent pairs PageData with PageTags. Each public method takes fixed
 * identifiers from SiteIds, PageIds and SectionIds and picks the PageTags builder that fills the
 * properties: fromCatalogProduct, fromProduct, fromProductSet, fromChannelType or fromMetaData.
 * The private helpers featuredEvent and catalogRailEvent hold shared event shapes, and
 * productLabel derives page names. The object declares no fields, so its methods can be called in
 * any order.
 */
package analytics

import app.model.content.AnalyticsItem
import app.model.content.ChannelTypeParser
import app.product.resolveDisplayName
import app.strip.StripTheme
import com.tv5.common.models.Channel
import com.tv5.common.models.ChannelType
import com.tv5.common.models.pageMetaData.ProductMetaData
import com.tv5.common.models.products.Product
import com.tv5.common.models.products.ProductSet

/** Builds the click and page events of each emitting site. */
object ClickEventFactory {

    /**
     * Shared by featuredProductEvent and featuredProductSetEvent. The click record is fixed
     * (featured site name, catalog page, "mise_en_avant") and only the properties vary, so the
     * product or set never appears in the click chapters.
     */
    private fun featuredEvent(properties: PageTags): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = SiteIds.featuredSite().clickName,
                chapter1 = PageIds.catalogPage().pageName,
                chapter2 = "mise_en_avant",
            ),
            properties,
        )

    /**
     * Backs catalogRailTileEvent, which passes the product's name and the product, and
     * titledRailEvent, which passes the caller's title and leaves product null. A null clickName
     * becomes an empty string. A null itemId is interpolated as text, so chapter2 becomes
     * "rail_null" before normalisation.
     */
    private fun catalogRailEvent(
        clickName: String?,
        itemId: String?,
        tileClick: ActionTag,
        stripTheme: StripTheme,
        position: Int?,
        product: Product? = null,
    ): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = clickName ?: "",
                chapter1 = PageIds.catalogPage().pageName,
                chapter2 = "rail_$itemId",
                chapter3 = tileClick.clickName,
            ),
            PageTags.fromCatalogProduct(
                template = SectionIds.productSection(),
                inputProduct = product,
                page = SectionIds.productSection().templateName,
                position = position,
                tileFormat = stripTheme,
            ),
        )

    /** The product's display name, suffixed with its season and episode numbers when it has them. */
    private fun productLabel(product: Product): String? {
        // The Elvis operator returns null when the product has no display name. Season and episode
        // are then never appended to a missing name, and the caller receives a null page.
        var label = product.resolveDisplayName() ?: return null
        // Example: display name "serie" with season 2 and episode 5 yields
        // "serie_saison_2_episode_5". With only an episode it yields "serie_episode_5". The order
        // of these two lines puts the season before the episode.
        product.seasonNumber?.let { label += "_saison_$it" }
        product.episodeNumber?.let { label += "_episode_$it" }
        return label
    }

    /**
     * primary chooses SiteIds.primarySite over alternateSite for the click name. Apart from that,
     * the chapters and properties match productEvent.
     */
    fun heroEvent(primary: Boolean, product: Product, position: Int?): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = (if (primary) SiteIds.primarySite() else SiteIds.alternateSite()).clickName,
                chapter1 = PageIds.catalogPage().pageName,
                chapter2 = "mise_en_avant",
                chapter3 = product.title,
            ),
            PageTags.fromCatalogProduct(SectionIds.productSection(), product, position = position),
        )

    fun featuredProductEvent(product: Product, position: Int): ClickEvent =
        featuredEvent(PageTags.fromCatalogProduct(SectionIds.productSection(), product, position = position))

    /**
     * Builds the same fixed click record as featuredProductEvent; only the properties are built
     * from the set instead of a single product.
     */
    fun featuredProductSetEvent(productSet: ProductSet, position: Int): ClickEvent =
        featuredEvent(
            PageTags.fromProductSet(
                template = SectionIds.productSection(),
                productSet = productSet,
                position = position,
            ),
        )

    /**
     * Matches heroEvent except that the click name is always the secondary site's.
     */
    fun productEvent(product: Product, position: Int?): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = SiteIds.secondarySite().clickName,
                chapter1 = PageIds.catalogPage().pageName,
                chapter2 = "mise_en_avant",
                chapter3 = product.title,
            ),
            PageTags.fromCatalogProduct(SectionIds.productSection(), product, position = position),
        )

    /**
     * Records a rail click on the content page. Unlike railProductEvent, it passes no position or
     * tile format to PageTags.fromProduct. A null itemId also gives "rail_null".
     */
    fun railTileEvent(product: Product, itemId: String?, tileClick: ActionTag): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = product.resolveDisplayName() ?: "",
                chapter1 = PageIds.contentPage().pageName,
                chapter2 = "rail_$itemId",
                chapter3 = tileClick.clickName,
            ),
            PageTags.fromProduct(
                template = SectionIds.railSection(),
                inputProduct = product,
                page = SectionIds.railSection().templateName,
            ),
        )

    /**
     * sub1 becomes the rail suffix in chapter2, so a null sub1 gives "rail_null". The position and
     * tile format reach the properties.
     */
    fun railProductEvent(
        product: Product,
        sub1: String?,
        tileClick: ActionTag,
        stripTheme: StripTheme,
        position: Int?,
    ): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = product.resolveDisplayName() ?: "",
                chapter1 = PageIds.contentPage().pageName,
                chapter2 = "rail_$sub1",
                chapter3 = tileClick.clickName,
            ),
            PageTags.fromProduct(
                template = SectionIds.railSection(),
                inputProduct = product,
                page = SectionIds.railSection().templateName,
                position = position,
                tileFormat = stripTheme,
            ),
        )

    /**
     * The set slug is both the click name and part of chapter2. The properties get filters = true,
     * which catalogProductSetEvent does not pass; that method also uses the catalog page and the
     * product section.
     */
    fun railProductSetEvent(productSet: ProductSet): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = productSet.getSlug(),
                chapter1 = PageIds.contentPage().pageName,
                chapter2 = "rail_${productSet.getSlug()}",
            ),
            PageTags.fromProductSet(
                template = SectionIds.railSection(),
                productSet = productSet,
                page = SectionIds.railSection().templateName,
                filters = true,
            ),
        )

    fun catalogProductSetEvent(productSet: ProductSet): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = productSet.getSlug(),
                chapter1 = PageIds.catalogPage().pageName,
                chapter2 = "rail_${productSet.getSlug()}",
            ),
            PageTags.fromProductSet(
                template = SectionIds.productSection(),
                productSet = productSet,
                page = SectionIds.productSection().templateName,
            ),
        )

    /**
     * There is no rail prefix here: sub1 goes straight into chapter1 and the action's click name
     * into chapter2. chapter3 stays null, so toMap omits click_chapter3. isHeader is forwarded as
     * the filters flag.
     */
    fun featuredTileEvent(
        product: Product,
        sub1: String?,
        tileClick: ActionTag,
        stripTheme: StripTheme,
        position: Int?,
        isHeader: Boolean?,
    ): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = product.resolveDisplayName() ?: "",
                chapter1 = sub1,
                chapter2 = tileClick.clickName,
            ),
            PageTags.fromProduct(
                template = SectionIds.featuredSection(),
                inputProduct = product,
                position = position,
                tileFormat = stripTheme,
                filters = isHeader,
            ),
        )

    /**
     * The tag text is the click name, the product's display name is chapter1, and the item type's
     * analytic name is chapter3. The page property comes from productLabel, so it is null when the
     * product has no display name.
     */
    fun tagEvent(tag: String, tagType: AnalyticsItem, product: Product): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = tag,
                chapter1 = product.resolveDisplayName(),
                chapter2 = "contenu_mot_cle",
                chapter3 = tagType.analyticName,
            ),
            PageTags.fromCatalogProduct(
                template = SectionIds.heroSection(),
                inputProduct = product,
                page = productLabel(product),
            ),
        )

    /**
     * The click name comes from the channel type's slug, not from the set, and the set's slug
     * becomes chapter1.
     */
    fun productSetEvent(productSet: ProductSet, channelType: ChannelType): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = channelType.slug,
                chapter1 = productSet.getSlug(),
                chapter2 = "mise_en_avant",
                chapter3 = "logo_chaine",
            ),
            PageTags.fromProductSet(
                template = SectionIds.productSetSection(),
                productSet = productSet,
                channelType = channelType,
            ),
        )

    /**
     * Returns page properties rather than an event; no click or page record is built.
     */
    fun productPreview(product: Product): ProductPageProperties =
        ProductPageProperties(product = product)

    /**
     * Has the same click shape as railProductEvent, except that sub1 becomes chapter1 and itemId
     * the rail suffix in chapter2. The properties use the hero section via fromCatalogProduct.
     */
    fun productStripEvent(
        product: Product,
        sub1: String?,
        itemId: String?,
        tileClick: ActionTag,
        stripTheme: StripTheme,
        position: Int?,
    ): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = product.resolveDisplayName() ?: "",
                chapter1 = sub1,
                chapter2 = "rail_$itemId",
                chapter3 = tileClick.clickName,
            ),
            PageTags.fromCatalogProduct(
                template = SectionIds.heroSection(),
                inputProduct = product,
                position = position,
                tileFormat = stripTheme,
            ),
        )

    /**
     * The navigation page events (settings, profile, landing, home, page header) all use the
     * navigation section with no channel type. They differ only in the PageData names taken from
     * PageIds.
     */
    fun settingsEvent(): PageEvent =
        PageEvent(
            PageData(PageIds.settingsPage().pageName),
            PageTags.fromChannelType(SectionIds.navigationSection()),
        )

    fun profileEvent(): PageEvent =
        PageEvent(
            PageData(PageIds.profilePage().pageName, PageIds.sectionPage().pageName),
            PageTags.fromChannelType(SectionIds.navigationSection()),
        )

    /**
     * Passes the landing page name twice, whereas homeEvent pairs the home page name with the
     * landing name.
     */
    fun landingEvent(): PageEvent =
        PageEvent(
            PageData(PageIds.landingPage().pageName, PageIds.landingPage().pageName),
            PageTags.fromChannelType(SectionIds.navigationSection()),
        )

    fun homeEvent(): PageEvent =
        PageEvent(
            PageData(PageIds.homePage().pageName, PageIds.landingPage().pageName),
            PageTags.fromChannelType(SectionIds.navigationSection()),
        )

    /**
     * channelType may be null and is forwarded unchanged to the tags.
     */
    fun channelEvent(channelType: ChannelType?): PageEvent =
        PageEvent(
            PageData(PageIds.channelPage().pageName),
            PageTags.fromChannelType(SectionIds.channelSection(), channelType = channelType),
        )

    /**
     * Reports the catalog page name with the product section template and no channel type.
     */
    fun channelsPageEvent(): PageEvent =
        PageEvent(
            PageData(PageIds.catalogPage().pageName),
            PageTags.fromChannelType(SectionIds.productSection()),
        )

    /**
     * The ClickEventData arguments are positional: the click name is the set slug, chapter1 is the
     * channel slug, and chapter2 is "rail_" plus the set slug. A null channel makes slug null, so
     * chapter1 is omitted and both the page and the channel-type lookup receive null.
     */
    fun channelRailEvent(productSet: ProductSet, channel: Channel?): ClickEvent {
        val slug = channel?.slug
        return ClickEvent(
            ClickEventData(productSet.getSlug(), slug, "rail_${productSet.getSlug()}"),
            PageTags.fromProductSet(
                template = SectionIds.channelSection(),
                productSet = productSet,
                page = slug,
                channelType = ChannelTypeParser.channelTypeFromSlug(slug),
            ),
        )
    }

    /**
     * A null channel slug gives an empty click name, while the same null is passed to
     * channelTypeFromSlug.
     */
    fun channelHeaderEvent(channel: Channel): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = channel.slug ?: "",
                chapter1 = PageIds.catalogPage().pageName,
                chapter2 = "rail_chaines",
            ),
            PageTags.fromChannelType(
                template = SectionIds.productSection(),
                channelType = ChannelTypeParser.channelTypeFromSlug(channel.slug),
            ),
        )

    fun channelFilterEvent(channel: ChannelType): PageEvent {
        // The page name is this base, an underscore and the channel type's name in lower case. For
        // example, base "filtre" and name "SPORT" give "filtre_sport".
        val base = PageIds.channelFilterPage().pageName
        return PageEvent(
            PageData("${base}_${channel.name.lowercase()}"),
            PageTags.fromChannelType(SectionIds.channelFilterSection(), channelType = channel),
        )
    }

    fun searchEvent(): PageEvent =
        PageEvent(
            PageData(PageIds.searchPage().pageName),
            PageTags.fromChannelType(SectionIds.searchSection()),
        )

    /**
     * Builds no page or click event. It only wraps the keyword, whether results were found and the
     * position in a SearchTag.
     */
    fun keywordSearchEvent(keyword: String, results: Boolean, position: Int): SearchTag =
        SearchTag(keyword, results, position)

    /**
     * The caller's error path is the first PageData value, with the error page's name second.
     */
    fun errorEvent(errorPath: String): PageEvent =
        PageEvent(
            PageData(errorPath, PageIds.errorPage().pageName),
            PageTags.fromChannelType(SectionIds.errorSection()),
        )

    fun defaultPageEvent(): PageEvent =
        PageEvent(
            PageData(PageIds.defaultPage().pageName),
            PageTags.fromChannelType(SectionIds.defaultSection()),
        )

    fun pageHeaderEvent(): PageEvent =
        PageEvent(
            PageData(PageIds.pageHeaderPage().pageName, PageIds.sectionPage().pageName),
            PageTags.fromChannelType(SectionIds.navigationSection()),
        )

    fun productMetaDataEvent(productMetaData: ProductMetaData): PageEvent {
        // A null title becomes an empty screen name. The title is normalised here because the same
        // value serves both as the PageData page and as the tags' page.
        val screenName = productMetaData.title?.let(String::normalize).orEmpty()
        // A missing channel leaves channelType null, so PageData's chapter1 is null and no channel
        // type reaches the tags.
        val channelType = productMetaData.channel?.let { ChannelTypeParser.channelTypeFromName(it) }
        return PageEvent(
            PageData(aPage = screenName, chapter1 = channelType?.name),
            PageTags.fromMetaData(
                template = SectionIds.productSetSection(),
                productMetaData = productMetaData,
                page = screenName,
                channelType = channelType,
            ),
        )
    }

    /**
     * metaDataEvent and metaDataPageEvent build identical PageData and differ only in the tags
     * template: the metadata section here, the hero section in metaDataPageEvent.
     */
    fun metaDataEvent(productMetaData: ProductMetaData): PageEvent =
        PageEvent(
            PageData.fromMetaData(productMetaData),
            PageTags.fromMetaData(template = SectionIds.metaDataSection(), productMetaData = productMetaData),
        )

    fun metaDataPageEvent(productMetaData: ProductMetaData): PageEvent =
        PageEvent(
            PageData.fromMetaData(productMetaData),
            PageTags.fromMetaData(template = SectionIds.heroSection(), productMetaData = productMetaData),
        )

    /**
     * Uses the same chapters as featuredTileEvent (sub1, the action's name, no third chapter). The
     * properties come from fromCatalogProduct with the product-set section and no filters flag.
     */
    fun tileEvent(
        product: Product,
        sub1: String?,
        tileClick: ActionTag,
        stripTheme: StripTheme,
        position: Int?,
    ): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = product.resolveDisplayName() ?: "",
                chapter1 = sub1,
                chapter2 = tileClick.clickName,
            ),
            PageTags.fromCatalogProduct(
                template = SectionIds.productSetSection(),
                inputProduct = product,
                position = position,
                tileFormat = stripTheme,
            ),
        )

    /**
     * Delegates with the product's display name as the click name and passes the product for the
     * properties. A missing display name becomes an empty click name inside catalogRailEvent.
     */
    fun catalogRailTileEvent(
        product: Product,
        itemId: String?,
        tileClick: ActionTag,
        stripTheme: StripTheme,
        position: Int?,
    ): ClickEvent =
        catalogRailEvent(product.resolveDisplayName(), itemId, tileClick, stripTheme, position, product)

    /**
     * channelLabel serves as both chapter1 and the page property. sub1 fills chapter2 without a
     * rail prefix, and the action's name fills chapter3.
     */
    fun productChannelEvent(
        product: Product,
        channelLabel: String,
        sub1: String?,
        tileClick: ActionTag,
        stripTheme: StripTheme,
        position: Int?,
    ): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = product.resolveDisplayName() ?: "",
                chapter1 = channelLabel,
                chapter2 = sub1,
                chapter3 = tileClick.clickName,
            ),
            PageTags.fromCatalogProduct(
                template = SectionIds.channelSection(),
                inputProduct = product,
                page = channelLabel,
                position = position,
                tileFormat = stripTheme,
            ),
        )

    /**
     * Passes no product, so catalogRailEvent builds the properties with a null product while
     * keeping the position and tile format.
     */
    fun titledRailEvent(
        title: String,
        itemId: String?,
        tileClick: ActionTag,
        stripTheme: StripTheme,
        position: Int?,
    ): ClickEvent =
        catalogRailEvent(title, itemId, tileClick, stripTheme, position)

    /**
     * The Boolean named position only selects the primary or alternate site for the click name. No
     * tile position reaches the properties.
     */
    fun bannerEvent(position: Boolean, product: Product): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = (if (position) SiteIds.primarySite() else SiteIds.alternateSite()).clickName,
                chapter1 = product.resolveDisplayName(),
                chapter2 = "mise_en_avant",
            ),
            PageTags.fromCatalogProduct(
                template = SectionIds.heroSection(),
                inputProduct = product,
                page = productLabel(product),
            ),
        )

    /**
     * A blank label (empty or whitespace only) falls back to the secondary site's click name. The
     * properties are built the same way as in bannerEvent.
     */
    fun labelledProductEvent(label: String, product: Product): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = label.ifBlank { SiteIds.secondarySite().clickName },
                chapter1 = product.resolveDisplayName(),
                chapter2 = "mise_en_avant",
            ),
            PageTags.fromCatalogProduct(
                template = SectionIds.heroSection(),
                inputProduct = product,
                page = productLabel(product),
            ),
        )

    /**
     * Records a header click on the content page. The properties come from fromChannelType with
     * the rail section and filters on, so they carry no product.
     */
    fun sectionHeaderEvent(label: String): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = label,
                chapter1 = PageIds.contentPage().pageName,
                chapter2 = "entete",
            ),
            PageTags.fromChannelType(template = SectionIds.railSection(), filters = true),
        )

    /**
     * The URL itself is the click name. A product with no season leaves chapter1 null, so toMap
     * omits click_chapter1; a null title likewise drops chapter2.
     */
    fun productUrlEvent(product: Product, productUrl: String): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = productUrl,
                chapter1 = product.season?.title,
                chapter2 = product.title,
            ),
            PageTags.fromProduct(template = SectionIds.productDetailSection(), inputProduct = product),
        )

    /**
     * A null title becomes an empty click name. Only chapter1 is set, from the season title, and
     * it is omitted when there is no season.
     */
    fun productDetailEvent(product: Product): ClickEvent =
        ClickEvent(
            ClickEventData(
                clickName = product.title ?: "",
                chapter1 = product.season?.title,
            ),
            PageTags.fromProduct(template = SectionIds.productDetailSection(), inputProduct = product),
        )
}
