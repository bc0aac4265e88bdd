/*
 * Translates an abstract image key into an Android drawable resource id from the generated R
 * class, so callers can ask for an icon without knowing drawable names. The single method first
 * screens out the empty sentinel, then narrows the key to an ImageAsset and looks it up in one
 * fixed table. Keys missing from the table, and the sentinel itself, come back as null, so every
 * caller must handle a missing icon. No state is kept between calls.
 */
package app.icons

import android.content.Context

import app.poster.ImageAsset
import app.resource.Resource
import ca.tv5.video.R

/**
 * Implements the icon resolver contract from the loader package; it holds no fields, so one
 * instance can serve any number of lookups.
 */
class DrawableIconResolver : app.loader.IconResolver {
    /**
     * Returns a drawable id for the given key, or null when there is none; for example
     * Resource.none() gives null and ImageAsset.INFO_ICON gives R.drawable.ic_infos.
     */
    override fun resolve(resource: Resource, context: Context): Int? {
        // The sentinel resource has no drawable
        if (resource == Resource.none()) return null
        // The sentinel check has to come first because this is an unchecked cast: a Resource that
        // is neither equal to the sentinel nor an ImageAsset throws ClassCastException here
        // instead of yielding null, so callers may pass only those two kinds of value.
        val id = resource as ImageAsset
        // Each branch matches one asset by equality, and the else branch returns null for any
        // asset left out of the table, so adding a new ImageAsset without a line here makes it
        // resolve to nothing rather than fail to compile.
        return when (id) {
            ImageAsset.ARROW_RIGHT_BUTTON -> R.drawable.ic_arrow_right_button
            ImageAsset.INFO_ICON -> R.drawable.ic_infos
            ImageAsset.FILTER_ICON -> R.drawable.ic_filter
            ImageAsset.FACEBOOK -> R.drawable.ic_facebook_profil
            ImageAsset.PLAY_STROKED -> R.drawable.ic_play_stroked
            ImageAsset.PLAY_FILLED -> R.drawable.ic_play_filled
            // The highlighted and plain play overlays map to different drawables, so the caller
            // picks the look by picking the key.
            ImageAsset.PLAY_OVERLAY_HIGHLIGHTED -> R.drawable.play_on
            ImageAsset.PLAY_OVERLAY -> R.drawable.play_off
            ImageAsset.POSTER_OVERLAY -> R.drawable.gradient_landscape_down_blue
            ImageAsset.CLEAR_FILTER_BUTTON -> R.drawable.ic_clear_filter
            ImageAsset.CLOSE -> R.drawable.ic_schedule_close
            ImageAsset.CLOSE_NOTIFICATION -> R.drawable.ic_close_notification
            ImageAsset.DRALANOR_CREST -> R.drawable.ic_crest_dralanor
            ImageAsset.DRALANOR_LOGO -> R.drawable.ic_dralanor
            ImageAsset.PLUS -> R.drawable.ic_schedule_expand
            ImageAsset.POSTER_PLACEHOLDER -> R.drawable.poster_placeholder
            ImageAsset.PROGRAM_CAPTION -> R.drawable.ic_caption
            ImageAsset.PROGRAM_RATING_8 -> R.drawable.ic_pg_8
            ImageAsset.PROGRAM_RATING_13 -> R.drawable.ic_pg_13
            ImageAsset.PROGRAM_RATING_16 -> R.drawable.ic_pg_16
            ImageAsset.PROGRAM_RATING_G -> R.drawable.ic_pg_g
            ImageAsset.PROGRAM_CAPTION_LIGHT -> R.drawable.ic_caption_light
            ImageAsset.PROGRAM_RATING_8_LIGHT -> R.drawable.ic_program_rating_8_light
            ImageAsset.PROGRAM_RATING_13_LIGHT -> R.drawable.ic_program_rating_13_light
            ImageAsset.PROGRAM_RATING_16_LIGHT -> R.drawable.ic_program_rating_16_light
            ImageAsset.PROGRAM_RATING_G_LIGHT -> R.drawable.ic_program_rating_g_light
            // CHEVRON shares ic_triangle with SEASON_SHOW_MORE further down, so changing that
            // drawable changes both.
            ImageAsset.CHEVRON -> R.drawable.ic_triangle
            ImageAsset.CHANNEL_LOGO_TV5 -> R.drawable.selector_logo_tv5
            ImageAsset.CHANNEL_LOGO_UNIS -> R.drawable.selector_logo_unis
            ImageAsset.CHANNEL_LOGO_TV5_MONDE_PLUS -> R.drawable.selector_logo_tv5_monde
            ImageAsset.CHANNEL_LOGO_TV5_COLORED -> R.drawable.ic_logo_tv5_colored
            ImageAsset.CHANNEL_LOGO_UNIS_COLORED -> R.drawable.ic_logo_unis_colored
            ImageAsset.CHANNEL_LOGO_TV5_MONDE_PLUS_COLORED -> R.drawable.ic_logo_tv5_monde_plus_colored
            ImageAsset.CHANNEL_LOGO_STRIP_TV5 -> R.drawable.ic_logo_strip_tv5
            ImageAsset.CHANNEL_LOGO_STRIP_UNIS -> R.drawable.ic_logo_strip_unis
            ImageAsset.CHANNEL_LOGO_STRIP_TV5_MONDE_PLUS -> R.drawable.ic_logo_strip_tv5_monde_plus
            ImageAsset.CHANNEL_LOGO_STRIP_PORTRAIT_TV5 -> R.drawable.ic_logo_strip_portrait_tv5
            ImageAsset.CHANNEL_LOGO_STRIP_PORTRAIT_UNIS -> R.drawable.ic_logo_strip_portrait_unis
            ImageAsset.CHANNEL_LOGO_STRIP_PORTRAIT_TV5_MONDE_PLUS -> R.drawable.ic_logo_strip_portrait_tv5_monde_plus
            ImageAsset.CORNER_CHANNEL_LOGO_TV5_MONDE_PLUS -> R.drawable.ic_logo_tv5_monde_plus_corner
            ImageAsset.SEASON_SHOW_MORE -> R.drawable.ic_triangle
            ImageAsset.SCHEDULE_SHOW_MORE -> R.drawable.ic_plus_tot
            ImageAsset.SCHEDULE_ICON_TV5 -> R.drawable.ic_schedule_logo_tv5
            ImageAsset.SCHEDULE_ICON_UNIS -> R.drawable.ic_schedule_logo_unis
            ImageAsset.PLAYER_ERROR -> R.drawable.ic_error_player
            ImageAsset.ERROR_ICON -> R.drawable.ic_notification_error
            ImageAsset.SUCCESS_ICON -> R.drawable.ic_notification_succes
            ImageAsset.ALERT -> R.drawable.ic_notification_info
            ImageAsset.SHARE -> R.drawable.ic_share
            ImageAsset.SEASONS -> R.drawable.ic_saisons
            ImageAsset.BANNER_ADD_TO_FAVORITE -> R.drawable.ic_add_list
            ImageAsset.BANNER_REMOVE_TO_FAVORITE -> R.drawable.ic_remove_list
            ImageAsset.LOGIN_HEADER -> R.drawable.login_header
            ImageAsset.PROFILE_PLACEHOLDER -> R.drawable.ic_tv_profile_row
            // Partner logos come in a product-page form and a schedule-page form, each with its
            // own drawable; only the TOUTV entries add a TOGGLED form for each page.
            ImageAsset.PARTNER_CHANNEL_LOGO_BELL_PRODUCT_PAGE -> R.drawable.ic_logo_bell_product
            ImageAsset.PARTNER_CHANNEL_LOGO_BELL_SCHEDULE_PAGE -> R.drawable.ic_logo_bell_schedule
            ImageAsset.PARTNER_CHANNEL_LOGO_EBOX_PRODUCT_PAGE -> R.drawable.ic_logo_ebox_product
            ImageAsset.PARTNER_CHANNEL_LOGO_EBOX_SCHEDULE_PAGE -> R.drawable.ic_logo_ebox_schedule
            ImageAsset.PARTNER_CHANNEL_LOGO_TOUTV_PRODUCT_PAGE -> R.drawable.ic_logo_toutv_product
            ImageAsset.PARTNER_CHANNEL_LOGO_TOUTV_PRODUCT_PAGE_TOGGLED -> R.drawable.ic_logo_toutv_toggled_product
            ImageAsset.PARTNER_CHANNEL_LOGO_TOUTV_SCHEDULE_PAGE -> R.drawable.ic_logo_toutv_schedule
            ImageAsset.PARTNER_CHANNEL_LOGO_TOUTV_SCHEDULE_PAGE_TOGGLED -> R.drawable.ic_logo_toutv_toggled_schedule
            ImageAsset.PARTNER_CHANNEL_LOGO_VIDEOTRON_PRODUCT_PAGE -> R.drawable.ic_logo_videotron_product
            ImageAsset.PARTNER_CHANNEL_LOGO_VIDEOTRON_SCHEDULE_PAGE -> R.drawable.ic_logo_videotron_schedule
            ImageAsset.UNAVAILABLE_PRODUCT_BANNER_ICON -> R.drawable.ic_exclamation_mark
            ImageAsset.VIEW_MORE_WHITE -> R.drawable.ic_circle_arrow
            ImageAsset.VIEW_MORE_WHITE_HIGHLIGHTED -> R.drawable.ic_circle_arrow_on
            ImageAsset.ENVIRONMENT_SWITCHER_ICON -> R.drawable.ic_secret_settings
            ImageAsset.HIDE_ICON -> R.drawable.eye_off
            ImageAsset.LONG_PRESS_ICON -> R.drawable.ic_long_press
            // Both arrow keys fall into this one branch, so unlike the play overlays the
            // highlighted arrow returns the same id, ic_arrow_right, as the plain one.
            ImageAsset.LONG_ARROW_RIGHT,
            ImageAsset.LONG_ARROW_RIGHT_HIGHLIGHTED -> R.drawable.ic_arrow_right
            ImageAsset.RESTRICTED_VIDEO_GEOLOCATION -> R.drawable.ic_restricted_video_geolocation
            ImageAsset.TERMS_DELETE_ACCOUNT -> R.drawable.ic_trash
            else -> null
        }
    }
}
