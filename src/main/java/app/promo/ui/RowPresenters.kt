package app.promo.ui

import androidx.leanback.widget.ListRowPresenter
import ca.tv5.video.R

/** The channel page's header row (ChannelHeaderRow). */
class ChannelHeaderPresenter : BindingListPresenter(R.layout.item_channel_page_header_tv)

/** The channels strip of the home page (PromotionHeaderRow). */
class PromotionHeaderPresenter : BindingListPresenter(R.layout.item_channels_strip_content_tv)

/** The app version row (AppVersionRow). */
class AppVersionPresenter : BindingListPresenter(R.layout.item_app_version)

/** The product set's description row (ProductsDescriptionRow). */
class ProductsDescriptionPresenter : BindingListPresenter(R.layout.item_products_strip_description)

/** The profile row (SimpleListRow): its tiles under the profile header. */
class SimpleListPresenter : ListRowPresenter(1) {
    init {
        setHeaderPresenter(AlphaCardPresenter(R.layout.item_profile_header))
    }
}

/** The privacy row (PlainListRow): its tiles under the row's plain header. */
class PlainListPresenter : ListRowPresenter(1)
