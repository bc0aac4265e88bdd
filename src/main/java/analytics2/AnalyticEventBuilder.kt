/*
 * Builds AnalyticEvent values from a TrackingEvent and string properties keyed by ParameterName.
 * Callers chain put, putValue and putIfNotNull, which each write into one mutable map and return
 * the same builder, then call build. The companion factories are the usual entry points: each
 * fixes the TrackingEvent and its main parameter. The product-based ones then add title, season,
 * episode and keywords through the private addProductInfo before building.
 */
package analytics2

/**
 * Kotlin evaluates the default on each call, so every builder made without a map gets its own
 * HashMap; a map that is passed in is written into directly.
 */
class AnalyticEventBuilder(private var name: TrackingEvent,
                           private var properties: MutableMap<String, String> = HashMap()) {

    /**
     * Stores the value under the parameter's paramName; a later put with the same key replaces the
     * earlier value.
     */
    fun put(key: ParameterName, value: String): AnalyticEventBuilder = apply {
        properties[key.paramName] = value
    }

    fun putValue(key: ParameterName, eventParamValue: EventValue): AnalyticEventBuilder = apply {
        properties[key.paramName] = eventParamValue.value
    }

    /**
     * A null value leaves the key absent rather than stored empty, while an empty string is still
     * stored.
     */
    fun putIfNotNull(key: ParameterName, value: String?) = apply {
        if (value != null) {
            put(key, value)
        }
    }

    /**
     * Hands the builder's own map to the event, not a copy, so puts made on this builder after
     * build would show in that event.
     */
    fun build() = AnalyticEvent(name.eventName, properties)

    /**
     * Private, so only the companion factories call it; any of the four fields that is null is
     * left out.
     */
    private fun addProductInfo(productEventInfo: ProductEventInfo) = apply {
        putIfNotNull(ParameterName.PRODUCT_TITLE, productEventInfo.title)
                .putIfNotNull(ParameterName.SEASON, productEventInfo.season)
                .putIfNotNull(ParameterName.EPISODE, productEventInfo.episode)
                .putIfNotNull(ParameterName.KEYWORDS, productEventInfo.keywords)
    }

    companion object {

        fun loginEvent(loginType: EventValue) = AnalyticEventBuilder(TrackingEvent.LOGIN)
                .putValue(ParameterName.TYPE, loginType)
                .build()

        fun menuClickEvent(menuItem: EventValue) = AnalyticEventBuilder(TrackingEvent.MENU_CLICK)
                .putValue(ParameterName.SCREEN_NAME, menuItem)
                .build()

        fun playerActionEvent(playerAction: EventValue) = AnalyticEventBuilder(TrackingEvent.PLAYER_ACTION)
                .putValue(ParameterName.ACTION, playerAction)
                .build()

        fun playerStatusEvent(playerStatus: EventValue,
                              productEventInfo: ProductEventInfo): AnalyticEvent {
            val builder = AnalyticEventBuilder(TrackingEvent.PLAYER)
                    .putValue(ParameterName.PLAYER_STATUS, playerStatus)

            return builder.addProductInfo(productEventInfo).build()
        }

        fun likeEvent(productEventInfo: ProductEventInfo, favoriteEvent: EventValue): AnalyticEvent {
            val builder = AnalyticEventBuilder(TrackingEvent.LIKE)
                    .putValue(ParameterName.ACTION, favoriteEvent)

            return builder.addProductInfo(productEventInfo).build()
        }

        fun scheduleActionEvent(actionValue: EventValue,
                                productEventInfo: ProductEventInfo): AnalyticEvent {
            val builder = AnalyticEventBuilder(TrackingEvent.SCHEDULE)
                    .putValue(ParameterName.ACTION, actionValue)
            return builder.addProductInfo(productEventInfo).build()
        }

        /**
         * Shares the SCHEDULE event with scheduleActionEvent and differs by ACTION set to
         * SELECT_DAY, with the day string sent as DATE.
         */
        fun scheduleDayEvent(day: String) = AnalyticEventBuilder(TrackingEvent.SCHEDULE)
                .putValue(ParameterName.ACTION, EventValue.SELECT_DAY)
                .put(ParameterName.DATE, day)
                .build()

        fun productShareEvent(productEventInfo: ProductEventInfo): AnalyticEvent {
            val builder = AnalyticEventBuilder(TrackingEvent.PRODUCT_PAGE)
                    .putValue(ParameterName.ACTION, EventValue.SHARE_PRODUCT)
            return builder.addProductInfo(productEventInfo).build()
        }

        /**
         * Null fields are dropped, so a tile with only tileTitle and position yields an event with
         * just TILE_TITLE and POSITION.
         */
        fun stripTileClickEvent(productTileEventInfo: ProductTileEventInfo) = AnalyticEventBuilder(TrackingEvent.STRIP_TILE_CLICK)
                .putIfNotNull(ParameterName.EPISODE, productTileEventInfo.episodeNumber)
                .putIfNotNull(ParameterName.POSITION, productTileEventInfo.position)
                .putIfNotNull(ParameterName.PRODUCT_TITLE, productTileEventInfo.productTitle)
                .putIfNotNull(ParameterName.SEASON, productTileEventInfo.seasonNumber)
                .putIfNotNull(ParameterName.STRIP_POSITION, productTileEventInfo.stripPosition)
                .putIfNotNull(ParameterName.TILE_TITLE, productTileEventInfo.tileTitle)
                .build()

        /**
         * The position is turned into text, so 3 is sent as "3", and a null position leaves
         * STRIP_POSITION out.
         */
        fun stripTitleClickEvent(stripTitle: String?, stripPosition: Int?) = AnalyticEventBuilder(TrackingEvent.STRIP_TITLE_CLICK)
                .putIfNotNull(ParameterName.STRIP_TITLE, stripTitle)
                .putIfNotNull(ParameterName.STRIP_POSITION, stripPosition?.toString())
                .build()

        fun subscriptionEvent(subscriptionType: EventValue) = AnalyticEventBuilder(TrackingEvent.SUBSCRIPTION)
                .putValue(ParameterName.TYPE, subscriptionType)
                .build()
    }

}
