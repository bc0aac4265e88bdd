/*
 * Maps each piece of interface text to the string key used to look up its translation. Every enum
 * constant is built with one dotted key literal, which the constructor stores in a final field and
 * getTranslationKey returns to fulfil the Translatable contract. The constants have no other state
 * and no behaviour of their own, so the mapping is fixed once the class is initialized. After the
 * constants exist, a list of all of them is built once from values() and handed out by getEntries.
 * Callers can then walk every key in declaration order without copying the array on each call.
 */
package app.translations;

import ie.Translatable;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TranslationKeys implements Translatable {
    /**
     * Ordinals follow the order of declaration, so this constant has ordinal 0 and PROFILE_TITLE
     * has ordinal 1. There is one constant per declaration line, ending with
     * NEWSLETTER_FORM_EMAIL_INPUT_REQUIRED_ERROR at ordinal 437, so values() holds 438 entries.
     * Inserting, deleting or moving a line shifts the ordinal of every constant after it, and so
     * any stored ordinal or array built by ordinal. The constant name and its key string stay
     * unchanged.
     */
    COMPLETE_PROFILE_FORM_SECTION_TITLE("complete_profile_form.section.title"),
    PROFILE_TITLE("profile.title"),
    /**
     * Each key is a literal rather than something derived from the constant name. Most names are
     * the key in upper case with both dots and underscores turned into underscores, so
     * raltator_product_set_grid.filters.reset_button becomes
     * RALTATOR_PRODUCT_SET_GRID_FILTERS_RESET_BUTTON. Because both separators collapse to the same
     * character, the name cannot show where the dots fall. The literal is the only source of the
     * exact key, and changing it changes what every caller of getTranslationKey receives for this
     * constant.
     */
    RALTATOR_PRODUCT_SET_GRID_FILTERS_RESET_BUTTON("raltator_product_set_grid.filters.reset_button"),
    MENU_SCHEDULE_LABEL("menu.schedule.label"),
    RALTATOR_PRODUCT_SET_GRID_FILTERS_VALUES_TARGET_AUDIENCES("raltator_product_set_grid.filters.values.target_audiences"),
    NOTIFICATION_COMPLETE_PROFILE_MESSAGE("notification.complete_profile.message"),
    EDIT_PROFILE_FORM_DELETE_ACCOUNT_CONFIRMATION_TITLE("edit_profile_form.delete_account.confirmation.title"),
    /**
     * Nothing here limits key length or the number of segments. This key has four dot-separated
     * segments. It differs from PRODUCT_LEARNING_ACTIVITY_ANSWER_WRONG_RESULT_DIRECTIVE, declared
     * further down, only by the suffix _true_or_false on its last segment. Any matching that
     * compares keys only up to a fixed length or up to a segment boundary would treat the two as
     * the same entry. An exact comparison of the whole string keeps them apart.
     */
    PRODUCT_LEARNING_ACTIVITY_ANSWER_WRONG_RESULT_DIRECTIVE_TRUE_OR_FALSE("product.learning_activity.answer_wrong_result.directive_true_or_false"),
    PRODUCT_LEARNING_ACTIVITY_FALSE_ANSWER_LABEL("product.learning_activity.false_answer.label"),
    EDIT_PROFILE_FORM_FORM_SUCCESS_LABEL("edit_profile_form.form_success_label"),
    MENU_SCHEDULE_TV5("menu.schedule.tv5"),
    /**
     * The doubled FORM in this name comes from a separate "form" segment in the key,
     * edit_profile_form.form.display_name_input.required_error.
     * EDIT_PROFILE_FORM_DISPLAY_NAME_INPUT_LABEL, declared much later, lives directly under
     * edit_profile_form with no "form" segment. Related labels and errors for one input therefore
     * do not share a common key prefix beyond the first segment, and code grouping keys by their
     * second segment would split them.
     */
    EDIT_PROFILE_FORM_FORM_DISPLAY_NAME_INPUT_REQUIRED_ERROR("edit_profile_form.form.display_name_input.required_error"),
    COMPLETE_PROFILE_FORM_SECTION_USER_INTERESTS_TITLE("complete_profile_form.section.user_interests.title"),
    /**
     * The day-of-week constants are declared as 1, 0, 3, 2, 5, 4 and then 6.
     * SCHEDULE_DAY_OF_WEEK_1 has ordinal 13 and SCHEDULE_DAY_OF_WEEK_0 has ordinal 14, so neither
     * ordinal() nor an offset from the first of them gives the day number. A day can be picked by
     * number through the constant name, for example valueOf("SCHEDULE_DAY_OF_WEEK_" + 3), which
     * returns the constant whose key ends in of_week_3. That works only for 0 to 6; any other
     * number throws IllegalArgumentException.
     */
    SCHEDULE_DAY_OF_WEEK_1("schedule.day.of_week_1"),
    SCHEDULE_DAY_OF_WEEK_0("schedule.day.of_week_0"),
    PRODUCT_LEARNING_ACTIVITIES_BACK_BUTTON_LABEL("product.learning_activities.back_button.label"),
    /**
     * The name starts like PRODUCT_PLAYABLE_PRODUCTS_STRIP_TITLE, but the keys differ. This key
     * begins with the single segment product_playable_products_strip, while the title key is
     * product.playable_products_strip.title, with a dot after product. The two sort-button keys
     * and the empty-season key share the first form, and the title and dropdown keys share the
     * second. Keys that look alike by constant name can therefore sit in different top-level
     * groups of the translation data.
     */
    PRODUCT_PLAYABLE_PRODUCTS_STRIP_SORT_BUTTON_DOWN("product_playable_products_strip.sort_button.down"),
    SCHEDULE_DAY_OF_WEEK_3("schedule.day.of_week_3"),
    SCHEDULE_DAY_OF_WEEK_2("schedule.day.of_week_2"),
    SCHEDULE_DAY_OF_WEEK_5("schedule.day.of_week_5"),
    SCHEDULE_DAY_OF_WEEK_4("schedule.day.of_week_4"),
    USER_VIEWED_PRODUCTS_STRIP_TOOLTIP_TEXT("user.viewed_products_strip.tooltip.text"),
    SCHEDULE_DAY_OF_WEEK_6("schedule.day.of_week_6"),
    VIDEO_PLAYER_SETTINGS_LEXICON_WORDS_LABEL("video_player.settings.lexicon_words.label"),
    VIDEO_PLAYER_SETTINGS_LEXICON_WORDS_DISABLED_LABEL("video_player.settings.lexicon_words_disabled.label"),
    PRODUCT_PLAYABLE_PRODUCTS_STRIP_EMPTY_SEASON_TITLE("product_playable_products_strip.empty_season.title"),
    RALTATOR_FILES_DOWNLOAD_BUTTONS_FILE_WORD_URL_LABEL("raltator_files.download_buttons.file_word_url.label"),
    EDIT_PASSWORD_FORM_CURRENT_PASSWORD_INPUT_LABEL("edit_password_form.current_password_input.label"),
    TERMS_DELETE_MODAL_DESCRIPTION("terms.delete_modal.description"),
    /**
     * Segment words are kept as written, so productinfo stays one word in the key,
     * productinfo.episode, and shows as PRODUCTINFO with no inner underscore. It is a separate key
     * from productinfo.detailed.episode under PRODUCTINFO_DETAILED_EPISODE, whose extra detailed
     * segment makes the two keys distinct even though both end in episode.
     */
    PRODUCTINFO_EPISODE("productinfo.episode"),
    PRODUCT_LEARNING_ACTIVITIES_MORE_LABEL("product.learning_activities.more.label"),
    ERROR_404_DESCRIPTION("error_404.description"),
    PRODUCT_SIMILAR_PRODUCTS_TITLE("product.similar_products.title"),
    EDIT_PROFILE_FORM_FORM_LAST_NAME_INPUT_REQUIRED_ERROR("edit_profile_form.form.last_name_input.required_error"),
    NEWSLETTER_FORM_EMAIL_INPUT_LABEL("newsletter_form.email_input.label"),
    ERROR_500_DESCRIPTION("error_500.description"),
    SUBSCRIPTION_FORM_FORM_EMAIL_INPUT_REQUIRED_ERROR("subscription_form.form.email_input.required_error"),
    EDIT_PROFILE_FORM_DELETE_ACCOUNT_CONFIRMATION_CONFIRM_BUTTON("edit_profile_form.delete_account.confirmation.confirm_button"),
    EDIT_PROFILE_FORM_MODIFY_PASSWORD_BUTTON_LABEL("edit_profile_form.modify_password_button.label"),
    EDIT_PROFILE_FORM_LOGOUT_BUTTON_LABEL("edit_profile_form.logout_button.label"),
    RALTATOR_FILES_TOGGLE_BUTTON_LESS_LABEL("raltator_files.toggle_button.less_label"),
    LOGIN_FORM_LOGIN_SECTION_TV_DESCRIPTION_PREFIX("login_form.login_section.tv.description_prefix"),
    NOTIFICATION_CLOSE_BUTTON_LABEL("notification.close_button.label"),
    PRODUCT_LEARNING_ACTIVITY_CONGRATULATIONS_CONTENT_TITLE("product.learning_activity.congratulations.content.title"),
    TERMS_ACCEPT_BUTTON("terms.accept.button"),
    TERMS_DENY_MODAL_TITLE("terms.deny_modal.title"),
    PRODUCTBANNER_PLAYBUTTON_EPISODE_LABEL("productbanner.playbutton.episode.label"),
    /**
     * This key's first segment is in camel case, restrictedVideo, while the name shows
     * RESTRICTED_VIDEO. Lower-casing the constant name and swapping underscores for dots would
     * give restricted.video.geolocation.product_set_link_slug, which matches no key declared here.
     * The same camel-case segment appears in the other RESTRICTED_VIDEO_ keys. This is another
     * case where getTranslationKey, not the name, has to be the source of the string.
     */
    RESTRICTED_VIDEO_GEOLOCATION_PRODUCT_SET_LINK_SLUG("restrictedVideo.geolocation.product_set_link_slug"),
    LOGIN_FORM_TITLE("login_form.title"),
    DEVICE_ASSOCIATION_FORM_SHORT_CODE_MISSING("device_association.form.short_code_missing"),
    FOOTER_YOUTUBE("footer.youtube"),
    ERROR_500_TEXT("error_500.text"),
    RALTATOR_PRODUCT_KNOW_MORE_LABEL("raltator_product.know_more.label"),
    VIDEO_PLAYER_SETTINGS_LEXICON_WORDS_ENABLED_LABEL("video_player.settings.lexicon_words_enabled.label"),
    AUTHORIZE_ANALYTICS_TV_TEXT("authorize_analytics_tv.text"),
    PRODUCTBANNER_PLAYBUTTON_TRAILER_LABEL("productbanner.playbutton.trailer.label"),
    LOGIN_FORM_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIALS_ERROR("login_form.account_exists_with_different_credentials_error"),
    SUBSCRIPTION_FORM_FORM_RALTATOR_NEWSLETTER_INPUT_LABEL("subscription_form.form.raltator_newsletter_input.label"),
    NOTIFICATION_CREATE_ACCOUNT_LINK_LABEL("notification.create_account.link.label"),
    LOGIN_FORM_APPLE_BUTTON_MOBILE_SHORT_LABEL("login_form.apple_button.mobile_short_label"),
    PRIVACY_LABEL("privacy.label"),
    EDIT_PASSWORD_FORM_FORM_NEW_PASSWORD_INPUT_REQUIRED_ERROR("edit_password_form.form.new_password_input.required_error"),
    EDIT_PROFILE_FORM_FORM_FIRST_NAME_INPUT_REQUIRED_ERROR("edit_profile_form.form.first_name_input.required_error"),
    LOGIN_FORM_LOGIN_SECTION_LOGIN_BUTTON_LABEL("login_form.login_section.login_button.label"),
    SHARING_SHARE("sharing.share"),
    RALTATOR_FILES_FILE_TYPE_BILINGUAL_TEACHER_CARD_LABEL("raltator_files.file_type.bilingual_teacher_card_label"),
    PRODUCT_LEARNING_ACTIVITY_CONGRATULATIONS_DIRECTIVE("product.learning_activity.congratulations.directive"),
    PRODUCT_LEXICON_WORDS_TOGGLE_BUTTON_MORE_LABEL("product.lexicon_words.toggle_button.more_label"),
    EDIT_PROFILE_FORM_SECTION_NEWSLETTER_TITLE("edit_profile_form.section_newsletter.title"),
    LOGIN_FORM_LOGIN_SECTION_TV_DESCRIPTION_SUFFIX("login_form.login_section.tv.description_suffix"),
    SUBSCRIPTION_FORM_SUBSCRIPTION_SECTION_TITLE("subscription_form.subscription_section.title"),
    TERMS_DESCRIPTION("terms.description"),
    PRODUCT_ADDITIONAL_INFORMATION_UPCOMING_BROADCAST_TITLE("product.additional_information.upcoming_broadcast_title"),
    SUBSCRIPTION_FORM_FORM_TERMS_INPUT_LABEL("subscription_form.form.terms_input.label"),
    EDIT_PROFILE_FORM_POSTAL_CODE_INPUT_LABEL("edit_profile_form.postal_code_input.label"),
    FOOTER_NEWSLETTER("footer.newsletter"),
    SUBSCRIPTION_FORM_FACEBOOK_BUTTON_LABEL("subscription_form.facebook_button.label"),
    ERROR_500_TITLE("error_500.title"),
    DEVICE_ASSOCIATION_FORM_SUCCESS_LABEL("device_association.form.success.label"),
    PRODUCT_FINANCIALPARTNERS_TITLE("product.financialpartners.title"),
    PROFILE_SETTINGS("profile.settings"),
    VIDEO_PLAYER_CONTENT_ERROR("video_player.content_error"),
    PROFILE_ONBOARDING_TITLE("profile.onboarding.title"),
    PRODUCTBANNER_SINGLESEASONBUTTON_LABEL("productbanner.singleseasonbutton.label"),
    RALTATOR_PRODUCT_SET_GRID_FILTERS_VALUES_OBJECTIVES("raltator_product_set_grid.filters.values.objectives"),
    SCHEDULE_TOMORROW("schedule.tomorrow"),
    EDIT_PROFILE_FORM_GENDER_MALE("edit_profile_form.gender.male"),
    SEARCH_RESULTS_LABEL("search.results.label"),
    MENU_HOME_VERSION("menu.home.version"),
    NOTIFICATION_COMPLETE_PROFILE_TITLE("notification.complete_profile.title"),
    EDIT_PASSWORD_FORM_SAVE_BUTTON_LABEL("edit_password_form.save_button.label"),
    LOGIN_FORM_ONBOARDING_TITLE("login_form.onboarding.title"),
    RALTATOR_FILES_FILE_TYPE_LEARNER_CARD_LABEL("raltator_files.file_type.learner_card_label"),
    PROMOTIONALBANNER_MORE_INFO_LABEL("promotionalbanner.more_info.label"),
    VIDEO_PLAYER_SETTINGS_SUBTITLES_LABEL("video_player.settings.subtitles.label"),
    RALTATOR_FILES_SUBTITLE("raltator_files.subtitle"),
    STRIP_TILES_VIEW_MORE_RALTATOR_STRIP_TILE_SUBTITLE("strip.tiles.view_more_raltator_strip_tile.subtitle"),
    EDIT_PROFILE_FORM_FORM_RALTATOR_NEWSLETTER_INPUT_LABEL("edit_profile_form.form.raltator_newsletter_input.label"),
    COMPLETE_PROFILE_FORM_DESCRIPTION("complete_profile_form.description"),
    FORGOT_PASSWORD_FORM_FORGOT_PASSWORD_SECTION_SUBMIT_BUTTON_SHORT_LABEL("forgot_password_form.forgot_password_section.submit_button.short_label"),
    SUBSCRIPTION_FORM_FORM_PASSWORD_INPUT_REQUIRED_ERROR("subscription_form.form.password_input.required_error"),
    TERMS_DELETE_MODAL_CONFIRM_BUTTON("terms.delete_modal.confirm.button"),
    FORGOT_PASSWORD_FORM_CLOSE_BUTTON_LABEL("forgot_password_form.close_button.label"),
    PRODUCT_LEARNING_ACTIVITY_TITLE("product.learning_activity.title"),
    PRODUCT_LEARNING_ACTIVITY_ANSWER_REVEAL_WRONG_RESULT_TITLE("product.learning_activity.answer_reveal_wrong_result.title"),
    SCHEDULE_DETAILS_PRODUCTION_YEAR("schedule.details.production_year"),
    PROMOTIONALBANNER_PLAY_BUTTON_LABEL("promotionalbanner.play_button.label"),
    PRODUCTBANNER_PLAYBUTTON_CONTINUE_EPISODE_LABEL("productbanner.playbutton.continue_episode.label"),
    PRODUCT_LEXICON_WORDS_BACK_BUTTON_LABEL("product.lexicon_words.back_button.label"),
    SEARCH_PRODUCT_SETS_RESULTS_DETAILS_BUTTON_LABEL("search.product_sets_results.details_button.label"),
    LOGIN_FORM_MISSING_PASSWORD_ERROR("login_form.missing_password_error"),
    PRODUCTINFO_TRAILER("productinfo.trailer"),
    LOGIN_FORM_SUBSCRIPTION_SECTION_TITLE("login_form.subscription_section.title"),
    TERMS_DENY_MODAL_CANCEL_BUTTON("terms.deny_modal.cancel.button"),
    FORGOT_PASSWORD_FORM_LOGIN_SECTION_TITLE("forgot_password_form.login_section.title"),
    PRODUCT_LEXICON_WORDS_SUBTITLE("product.lexicon_words.subtitle"),
    FOOTER_APPLICATIONS_TITLE("footer.applications_title"),
    /**
     * The ERROR_404_MOBILE_ constants use the first segment error_404_mobile, for example
     * error_404_mobile.text here, instead of a mobile segment under error_404.
     * error_404.back_to_home and error_404_mobile.back_to_home are therefore unrelated top-level
     * entries. Matching keys by the prefix error_404 without the trailing dot would pick up both
     * groups.
     */
    ERROR_404_MOBILE_BACK_TO_HOME("error_404_mobile.back_to_home"),
    RALTATOR_FILES_DOWNLOAD_BUTTONS_FILE_PDF_URL_LABEL("raltator_files.download_buttons.file_pdf_url.label"),
    PRODUCT_PLAYABLE_PRODUCTS_STRIP_SORT_BUTTON_UP("product_playable_products_strip.sort_button.up"),
    ERROR_404_MOBILE_TEXT("error_404_mobile.text"),
    PRODUCT_LEARNING_ACTIVITIES_SUBTITLE("product.learning_activities.subtitle"),
    DEVICE_ASSOCIATION_FORM_GENERIC_ERROR("device_association.form.generic_error"),
    NO_CONNECTION_LABEL("no.connection.label"),
    TERMS_TITLE("terms.title"),
    PRODUCT_LEARNING_ACTIVITY_CONGRATULATIONS_CONTENT_DESCRIPTION("product.learning_activity.congratulations.content.description"),
    SUBSCRIPTION_FORM_SUBSCRIPTION_SECTION_SUBSCRIBE_BUTTON_LABEL("subscription_form.subscription_section.subscribe_button.label"),
    RALTATOR_HEADER_RALTATOR_JUNIOR_BUTTON_LABEL("raltator_header.raltator_junior_button.label"),
    SUBSCRIPTION_FORM_FORM_EMAIL_INPUT_LABEL("subscription_form.form.email_input.label"),
    RALTATOR_PRODUCT_SET_GRID_FILTERS_VALUES_CATEGORIES("raltator_product_set_grid.filters.values.categories"),
    PRODUCTBANNER_SUMMARYPREFIX_LABEL("productbanner.summaryprefix.label"),
    SUBSCRIPTION_FORM_SEPARATOR_LABEL("subscription_form.separator.label"),
    DEVICE_ASSOCIATION_SUBTITLE_LABEL("device_association.subtitle.label"),
    SCHEDULE_DOWNLOAD_PDF("schedule.download_pdf"),
    EDIT_PROFILE_FORM_GENDER_LABEL("edit_profile_form.gender.label"),
    LOGIN_FORM_CLOSE_BUTTON_LABEL("login_form.close_button.label"),
    FORGOT_PASSWORD_FORM_GENERIC_ERROR("forgot_password_form.generic_error"),
    LOGIN_FORM_FORM_EMAIL_INPUT_LABEL("login_form.form.email_input.label"),
    ERROR_404_TITLE("error_404.title"),
    EDIT_PROFILE_FORM_GENDER_PREFER_NOT_TO_RESPOND("edit_profile_form.gender.prefer_not_to_respond"),
    FORGOT_PASSWORD_FORM_FORM_SUCCESS_LABEL("forgot_password_form.form_success_label"),
    LOGIN_FORM_APPLE_BUTTON_LABEL("login_form.apple_button.label"),
    FOOTER_FACEBOOK("footer.facebook"),
    RALTATOR_FILES_FILE_TYPE_TRANSCRIPTION_LABEL("raltator_files.file_type.transcription_label"),
    EDIT_PROFILE_FORM_MODIFY_EMAIL_BUTTON_LABEL("edit_profile_form.modify_email_button.label"),
    NOTIFICATION_CREATE_ACCOUNT_ADD_TO_FAVORITES("notification.create_account.add_to_favorites"),
    RALTATOR_PRODUCT_SET_GRID_FILTERS_VALUES_THEMES("raltator_product_set_grid.filters.values.themes"),
    PROFILE_PRIVACY_BUTTON_LABEL("profile.privacy_button.label"),
    LOGIN_FORM_POPUP_BLOCKED_ERROR("login_form.popup_blocked_error"),
    ERROR_404_BACK_TO_HOME("error_404.back_to_home"),
    LOGIN_FORM_APPLE_SIGN_IN_ERROR("login_form.apple_sign_in_error"),
    EDIT_PROFILE_FORM_GENDER_FEMALE("edit_profile_form.gender.female"),
    MENU_HOME_CHANNELS("menu.home.channels"),
    PRIVACY_TITLE("privacy.title"),
    FOOTER_NEWSLETTER_TITLE("footer.newsletter_title"),
    EDIT_PROFILE_FORM_TITLE("edit_profile_form.title"),
    PRODUCT_PLAYABLE_PRODUCTS_STRIP_TITLE("product.playable_products_strip.title"),
    EDIT_EMAIL_FORM_SECTION_TITLE("edit_email_form.section_title"),
    RALTATOR_PRODUCT_SET_GRID_FILTERS_VALUES_DIFFICULTIES("raltator_product_set_grid.filters.values.difficulties"),
    EDIT_PROFILE_FORM_FORM_TV5_NEWSLETTER_INPUT_LABEL("edit_profile_form.form.tv5_newsletter_input.label"),
    SUBSCRIPTION_FORM_WEAK_PASSWORD_ERROR("subscription_form.weak_password_error"),
    AUTHENTICATION_DEFAULT_USER_NAME("authentication.default_user_name"),
    PRODUCTINFO_AVAILABLE_UNTIL("productinfo.available_until"),
    PRODUCT_LEARNING_ACTIVITY_NEXT_ANSWER_BUTTON_LABEL("product.learning_activity.next_answer_button.label"),
    PRODUCTBANNER_FAVORITEBUTTON_ADD_TO_FAVORITES_LABEL("productbanner.favoritebutton.add_to_favorites.label"),
    SUBSCRIPTION_FORM_TITLE("subscription_form.title"),
    RALTATOR_VIDEO_COUNT_LABEL("raltator.video_count_label"),
    SUBSCRIPTION_FORM_FORM_FIRST_NAME_INPUT_LABEL("subscription_form.form.first_name_input.label"),
    PRODUCT_PRODUCT_LINK_BADGE("product.product_link_badge"),
    EDIT_EMAIL_FORM_CLOSE_BUTTON_LABEL("edit_email_form.close_button.label"),
    SCHEDULE_SHORT_MINUTES("schedule.short_minutes"),
    FOOTER_RALTATOR("footer.raltator"),
    SCHEDULE_TODAY("schedule.today"),
    FOOTER_INSTAGRAM("footer.instagram"),
    LOGIN_FORM_FACEBOOK_BUTTON_MOBILE_SHORT_LABEL("login_form.facebook_button.mobile_short_label"),
    LOGIN_FORM_FORM_PASSWORD_INPUT_LABEL("login_form.form.password_input.label"),
    /**
     * Here the name's underscores are dots all the way through, search.empty.results.text, while
     * SEARCH_RESULTS_LABEL_SUFFIX keeps an underscore in label_suffix. Whether a part of the name
     * is a segment or a word inside a segment differs from key to key. Each literal has to be
     * copied exactly when a key is added or moved.
     */
    SEARCH_EMPTY_RESULTS_TEXT("search.empty.results.text"),
    EDIT_PROFILE_FORM_SECTION_USER_INTERESTS_TITLE("edit_profile_form.section_user_interests.title"),
    TERMS_DESCRIPTION_UPDATED("terms.description.updated"),
    DEVICE_ASSOCIATION_TITLE_LABEL("device_association.title.label"),
    ABOUT_CREATED_BY_LABEL("about.created_by.label"),
    CREATE_ACCOUNT_TEASER_STRIP_SUBSCRIBE_BUTTON_LABEL("create_account_teaser_strip.subscribe_button.label"),
    SEARCH_OTHER_RESULTS_TITLE("search.other_results.title"),
    LOGIN_FORM_INVALID_EMAIL_ERROR("login_form.invalid_email_error"),
    STRIP_TILES_VIEW_MORE_STRIP_TILE_SUBTITLE("strip.tiles.view_more_strip_tile.subtitle"),
    MENU_RALTATOR_HOME_LABEL("menu.raltator.home.label"),
    EDIT_PROFILE_FORM_PASSWORD_INPUT_LABEL("edit_profile_form.password_input.label"),
    VIDEO_PLAYER_CREDITS_NEXT_COUNTDOWN_PREFIX("video_player.credits.next_countdown_prefix"),
    PRODUCT_LEARNING_ACTIVITY_REVEAL_ANSWER_BUTTON_LABEL("product.learning_activity.reveal_answer_button.label"),
    /**
     * The month constants run 7, 6, 9, 8, 3, 2, 5, 4, 1 with other keys between them, and 12, 11,
     * 10 are declared much later. SCHEDULE_MONTH_7 has ordinal 189, SCHEDULE_MONTH_1 has ordinal
     * 206 and SCHEDULE_MONTH_12 has ordinal 305. A month number cannot be mapped through ordinals.
     * valueOf("SCHEDULE_MONTH_" + m) reaches the right constant for m from 1 to 12 and throws for
     * 0 or 13.
     */
    SCHEDULE_MONTH_7("schedule.month_7"),
    EDIT_PROFILE_FORM_DELETE_ACCOUNT_CONFIRMATION_MESSAGE("edit_profile_form.delete_account.confirmation.message"),
    SCHEDULE_MONTH_6("schedule.month_6"),
    VIDEO_PLAYER_PLAYBACK_FINISHED_OVERLAY_SUGGESTED_CONTENT("video_player.playback_finished_overlay.suggested_content"),
    SCHEDULE_MONTH_9("schedule.month_9"),
    PRODUCT_LEARNING_ACTIVITY_REVEAL_ANSWER_BUTTON_MOBILE_LABEL("product.learning_activity.reveal_answer_button.mobile.label"),
    SCHEDULE_MONTH_8("schedule.month_8"),
    ERROR_404_TEXT("error_404.text"),
    SCHEDULE_MONTH_3("schedule.month_3"),
    VIDEO_PLAYER_CREDITS_DISMISS("video_player.credits.dismiss"),
    SCHEDULE_MONTH_2("schedule.month_2"),
    USER_RECOMMENDED_PRODUCTS_STRIP_TITLE("user.recommended_products_strip.title"),
    EDIT_EMAIL_FORM_PASSWORD_INPUT_LABEL("edit_email_form.password_input.label"),
    SCHEDULE_MONTH_5("schedule.month_5"),
    CREATE_ACCOUNT_TEASER_STRIP_SUBSCRIBE_LABEL("create_account_teaser_strip.subscribe.label"),
    SCHEDULE_MONTH_4("schedule.month_4"),
    PRODUCTBANNER_PLAYBUTTON_CONTINUE_MOVIE_LABEL("productbanner.playbutton.continue_movie.label"),
    SCHEDULE_MONTH_1("schedule.month_1"),
    LOGIN_FORM_LOGIN_SECTION_SHORT_FORGOT_PASSWORD_BUTTON_LABEL("login_form.login_section.short_forgot_password_button.label"),
    NOTIFICATION_CREATE_ACCOUNT_TITLE("notification.create_account.title"),
    PRODUCT_ADDITIONAL_INFORMATION_INFORMATION_PRODUCTION_COUNTRY("product.additional_information.information_production_country"),
    RALTATOR_FILES_FILE_TYPE_TEACHER_CARD_LABEL("raltator_files.file_type.teacher_card_label"),
    PRODUCT_LEARNING_ACTIVITY_BLANK_SPACE("product.learning_activity.blank_space"),
    /**
     * A camel-case segment sits in the middle of this key, device_association.loginButton.label,
     * while its neighbours use snake case such as device_association.code.label. Translation files
     * are matched on the exact string that getTranslationKey returns. Normalising case anywhere
     * along the lookup path would miss this entry.
     */
    DEVICE_ASSOCIATION_LOGIN_BUTTON_LABEL("device_association.loginButton.label"),
    LOGIN_FORM_LOGIN_SECTION_TITLE("login_form.login_section.title"),
    EDIT_PASSWORD_FORM_TITLE("edit_password_form.title"),
    AUTHORIZE_ANALYTICS_REFUSE_BUTTON_LABEL("authorize_analytics.refuse_button.label"),
    ADS_TITLE("ads.title"),
    AUTHORIZE_ANALYTICS_PRIVACY_POLICY_BUTTON_LABEL("authorize_analytics.privacy_policy_button.label"),
    SUBSCRIPTION_FORM_FORM_LAST_NAME_INPUT_LABEL("subscription_form.form.last_name_input.label"),
    APP_RATING_SEND_COMMENTS_SEND_EMAIL_BUTTON_LABEL("app_rating.send_comments.send_email_button.label"),
    RALTATOR_FILES_TITLE("raltator_files.title"),
    COMPLETE_PROFILE_FORM_GENERIC_ERROR("complete_profile_form.generic_error"),
    EDIT_PASSWORD_FORM_WEAK_PASSWORD_ERROR("edit_password_form.weak_password_error"),
    PROMOTIONALBANNER_DESCRIPTION_MORE_INFO_TEXT("promotionalbanner.description.more_info.text"),
    EDIT_PROFILE_FORM_FORM_INVALID_POSTAL_CODE_ERROR("edit_profile_form.form.invalid_postal_code_error"),
    SUBSCRIPTION_FORM_FORM_LAST_NAME_INPUT_REQUIRED_ERROR("subscription_form.form.last_name_input.required_error"),
    APP_RATING_SEND_COMMENTS_NO_BUTTON_LABEL("app_rating.send_comments.no_button.label"),
    EDIT_PASSWORD_FORM_WRONG_PASSWORD_ERROR("edit_password_form.wrong_password_error"),
    SUBSCRIPTION_FORM_EMAIL_ALREADY_IN_USE_ERROR("subscription_form.email_already_in_use_error"),
    USER_VIEWED_PRODUCT_SIMILAR_PRODUCTS_STRIP_TITLE("user.viewed_product_similar_products_strip.title"),
    /**
     * The key uses camel case in the middle segment, schedule.kindFilter.default. It also ends in
     * the word default, which is only a key segment here and has no meaning to the enum itself.
     */
    SCHEDULE_KIND_FILTER_DEFAULT("schedule.kindFilter.default"),
    APP_RATING_RATE_DIALOG_RATE_BUTTON_LABEL("app_rating.rate_dialog.rate_button.label"),
    MENU_RALTATOR_TITLE("menu.raltator.title"),
    LOGIN_FORM_ONBOARDING_TEXT("login_form.onboarding.text"),
    SUBSCRIPTION_FORM_LOGIN_SECTION_LOGIN_BUTTON_LABEL("subscription_form.login_section.login_button.label"),
    APP_RATING_SEND_COMMENTS_EMAIL_SUBJECT_LABEL("app_rating.send_comments.email_subject.label"),
    PRODUCT_LEXICON_WORDS_SKIP_BUTTON_LABEL("product.lexicon_words.skip_button.label"),
    VIDEO_PLAYER_AD_SKIP_SKIPPABLE_LABEL("video_player.ad_skip.skippable.label"),
    USER_VIEWED_PRODUCTS_STRIP_TITLE("user.viewed_products_strip.title"),
    ERROR_404_MOBILE_TITLE("error_404_mobile.title"),
    RALTATOR_PRODUCT_SET_GRID_FILTERS_TITLE("raltator_product_set_grid.filters.title"),
    PRODUCTBANNER_PLAYBUTTON_TRAILER_MOBILE_LABEL("productbanner.playbutton.trailer.mobile_label"),
    VIDEO_PLAYER_SETTINGS_QUALITY_LABEL("video_player.settings.quality.label"),
    COMPLETE_PROFILE_FORM_CLOSE_BUTTON_LABEL("complete_profile_form.close_button.label"),
    AUTHORIZE_ANALYTICS_PRIVACY_POLICY_BUTTON_UNDERLINE_LABEL("authorize_analytics.privacy_policy_button.underline_label"),
    FORGOT_PASSWORD_FORM_INVALID_EMAIL_ERROR("forgot_password_form.invalid_email_error"),
    LOGIN_FORM_SEPARATOR_LABEL("login_form.separator.label"),
    AUTHORIZE_ANALYTICS_ACCEPT_BUTTON_LABEL("authorize_analytics.accept_button.label"),
    SCHEDULE_DETAILS_PRODUCTION_COUNTRY("schedule.details.production_country"),
    PRODUCT_ADDITIONAL_INFORMATION_INFORMATION_CASTING("product.additional_information.information_casting"),
    COMPLETE_PROFILE_FORM_TITLE("complete_profile_form.title"),
    RALTATOR_PRODUCT_AVAILABLE_UNTIL("raltator_product.available_until"),
    RESTRICTED_VIDEO_GEOLOCATION_TITLE("restrictedVideo.geolocation.title"),
    EDIT_PASSWORD_FORM_GENERIC_ERROR("edit_password_form.generic_error"),
    EDIT_PROFILE_FORM_GENDER_AGENDER("edit_profile_form.gender.agender"),
    PRODUCT_SPONSORS_TITLE("product.sponsors.title"),
    NOTIFICATION_COMPLETE_PROFILE_LINK_LABEL("notification.complete_profile.link.label"),
    EDIT_PROFILE_FORM_CLOSE_BUTTON_LABEL("edit_profile_form.close_button.label"),
    VIDEO_PLAYER_PLAYBACK_FINISHED_OVERLAY_NEXT("video_player.playback_finished_overlay.next"),
    LOGIN_FORM_LOGIN_SECTION_TV_DESCRIPTION_URL("login_form.login_section.tv.description_url"),
    PRODUCTINFO_SEASON("productinfo.season"),
    SUBSCRIPTION_FORM_INVALID_EMAIL_ERROR("subscription_form.invalid_email_error"),
    COMPLETE_PROFILE_FORM_SAVE_BUTTON_LABEL("complete_profile_form.save_button.label"),
    SUBSCRIPTION_FORM_FORM_PASSWORD_INPUT_LABEL("subscription_form.form.password_input.label"),
    TERMS_DENY_MODAL_CONFIRM_BUTTON("terms.deny_modal.confirm.button"),
    EDIT_PROFILE_FORM_EMAIL_INPUT_LABEL("edit_profile_form.email_input.label"),
    MENU_PROFILE_LABEL("menu.profile.label"),
    SUBSCRIPTION_FORM_LOGIN_SECTION_TITLE("subscription_form.login_section.title"),
    PRODUCT_ADDITIONAL_INFORMATION_INFORMATION_PRODUCTION_YEAR("product.additional_information.information_production_year"),
    EDIT_PASSWORD_FORM_CURRENT_PASSWORD_INPUT_PLACEHOLDER("edit_password_form.current_password_input.placeholder"),
    RALTATOR_SINGLE_VIDEO_COUNT_LABEL("raltator.single_video_count_label"),
    RALTATOR_FILES_DOWNLOAD_BUTTONS_FILE_WORD_URL_MOBILE_LABEL("raltator_files.download_buttons.file_word_url.mobile_label"),
    MENU_RALTATOR_ABOUT_LABEL("menu.raltator.about.label"),
    LOGIN_FORM_USER_NOT_FOUND_ERROR("login_form.user_not_found_error"),
    COMPLETE_PROFILE_FORM_SUCCESS_LABEL("complete_profile_form.success.label"),
    EDIT_PROFILE_FORM_GENERIC_ERROR("edit_profile_form.generic_error"),
    PROFILE_FAVORITE_PRODUCTS_STRIP_TITLE("profile.favorite_products_strip.title"),
    VIDEO_PLAYER_PLAYBACK_FINISHED_OVERLAY_NEXT_TRAILER("video_player.playback_finished_overlay.next_trailer"),
    FOOTER_DESIGNED_DEVELOPED_BY("footer.designed_developed_by"),
    EDIT_EMAIL_FORM_WRONG_PASSWORD_ERROR("edit_email_form.wrong_password_error"),
    EDIT_PASSWORD_FORM_CLOSE_BUTTON_LABEL("edit_password_form.close_button.label"),
    ABOUT_CREATOR_LABEL("about.creator.label"),
    EDIT_EMAIL_FORM_EMAIL_INPUT_LABEL("edit_email_form.email_input.label"),
    FORGOT_PASSWORD_FORM_FORGOT_PASSWORD_SECTION_TITLE("forgot_password_form.forgot_password_section.title"),
    RESTRICTED_VIDEO_GENERIC_TITLE("restrictedVideo.generic.title"),
    SUBSCRIPTION_FORM_FORM_TERMS_INPUT_REQUIRED_ERROR("subscription_form.form.terms_input.required_error"),
    RALTATOR_FEATURED_PRODUCT_MORE_INFO_LABEL("raltator_featured_product.more_info.label"),
    RALTATOR_FILES_DOWNLOAD_BUTTONS_FILE_PDF_URL_MOBILE_LABEL("raltator_files.download_buttons.file_pdf_url.mobile_label"),
    /**
     * The short day-of-week constants are declared from 6 down to 0, with
     * NEWSLETTER_FORM_GENERIC_ERROR, LOGIN_FORM_WRONG_PASSWORD_ERROR and
     * PRODUCT_LEARNING_ACTIVITIES_TITLE between them. SCHEDULE_SHORT_DAY_OF_WEEK_6 has ordinal 288
     * and SCHEDULE_SHORT_DAY_OF_WEEK_0 has ordinal 297. Their keys live under schedule.short_day,
     * separate from the schedule.day keys of the full day names, with the same of_week_0 to
     * of_week_6 endings.
     */
    SCHEDULE_SHORT_DAY_OF_WEEK_6("schedule.short_day.of_week_6"),
    NEWSLETTER_FORM_GENERIC_ERROR("newsletter_form.generic_error"),
    SCHEDULE_SHORT_DAY_OF_WEEK_5("schedule.short_day.of_week_5"),
    SCHEDULE_SHORT_DAY_OF_WEEK_4("schedule.short_day.of_week_4"),
    SCHEDULE_SHORT_DAY_OF_WEEK_3("schedule.short_day.of_week_3"),
    SCHEDULE_SHORT_DAY_OF_WEEK_2("schedule.short_day.of_week_2"),
    LOGIN_FORM_WRONG_PASSWORD_ERROR("login_form.wrong_password_error"),
    SCHEDULE_SHORT_DAY_OF_WEEK_1("schedule.short_day.of_week_1"),
    PRODUCT_LEARNING_ACTIVITIES_TITLE("product.learning_activities.title"),
    SCHEDULE_SHORT_DAY_OF_WEEK_0("schedule.short_day.of_week_0"),
    SCHEDULE_YESTERDAY("schedule.yesterday"),
    LOGIN_FORM_MISSING_EMAIL_PASSWORD_ERROR("login_form.missing_email_password_error"),
    VIDEO_PLAYER_PLAYBACK_FINISHED_OVERLAY_NEXT_EPISODE("video_player.playback_finished_overlay.next_episode"),
    MENU_HOME_TITLE("menu.home.title"),
    EDIT_PROFILE_FORM_SAVE_BUTTON_LABEL("edit_profile_form.save_button.label"),
    /**
     * search.results.label, under SEARCH_RESULTS_LABEL, is a leading substring of this key,
     * search.results.label_suffix. A lookup by startsWith on search.results.label would match both
     * constants, and its answer would depend on iteration order. Since getEntries yields
     * declaration order, SEARCH_RESULTS_LABEL at ordinal 87 would come before this constant at
     * ordinal 303. Only an equals comparison tells them apart.
     */
    SEARCH_RESULTS_LABEL_SUFFIX("search.results.label_suffix"),
    TERMS_DENY_BUTTON("terms.deny.button"),
    SCHEDULE_MONTH_12("schedule.month_12"),
    SCHEDULE_MONTH_11("schedule.month_11"),
    SCHEDULE_MONTH_10("schedule.month_10"),
    TERMS_DELETE_ACCOUNT_BUTTON("terms.delete_account.button"),
    SEARCH_PRODUCT_SETS_RESULTS_TITLE("search.product_sets_results.title"),
    FORGOT_PASSWORD_FORM_FORGOT_PASSWORD_SECTION_SUBMIT_BUTTON_LABEL("forgot_password_form.forgot_password_section.submit_button.label"),
    USER_VIEWED_PRODUCT_DISMISS_BUTTON("user.viewed_product_dismiss.button"),
    CREATE_ACCOUNT_TEASER_STRIP_TITLE("create_account_teaser_strip.title"),
    ERROR_500_BACK_TO_HOME("error_500.back_to_home"),
    MENU_RALTATOR_SEARCH_LABEL("menu.raltator.search.label"),
    PRODUCT_ADDITIONAL_INFORMATION_PARTNER_CHANNELS_TITLE("product.additional_information.partner_channels_title"),
    PRODUCTBANNER_FAVORITEBUTTON_FAVORITES_LABEL("productbanner.favoritebutton.favorites.label"),
    PRODUCTBANNER_PLAYBUTTON_EPISODE_MOBILE_LABEL("productbanner.playbutton.episode.mobile_label"),
    /**
     * The last part of this key is a single segment, email_input_label, joined with an underscore,
     * so the key is forgot_password_form.email_input_label. Other email inputs, such as
     * login_form.form.email_input.label, use a separate label segment. Copying the pattern of a
     * neighbouring form when adding a key here would produce a string absent from the translation
     * data.
     */
    FORGOT_PASSWORD_FORM_EMAIL_INPUT_LABEL("forgot_password_form.email_input_label"),
    SCHEDULE_PROGRAM_DETAILS_BUTTON("schedule.program.details_button"),
    EDIT_EMAIL_FORM_SAVE_BUTTON_LABEL("edit_email_form.save_button.label"),
    EDIT_PASSWORD_FORM_NEW_PASSWORD_INPUT_LABEL("edit_password_form.new_password_input.label"),
    SEARCH_BAR_PLACEHOLDER("search.bar.placeholder"),
    DEVICE_ASSOCIATION_LINK_LABEL("device_association.link.label"),
    PRODUCT_LEARNING_ACTIVITIES_LESS_LABEL("product.learning_activities.less.label"),
    PRODUCT_LEARNING_ACTIVITY_ANSWER_WRONG_RESULT_TITLE_TRUE_OR_FALSE("product.learning_activity.answer_wrong_result.title_true_or_false"),
    PROFILE_ONBOARDING_TEXT("profile.onboarding.text"),
    RALTATOR_PRODUCT_SET_GRID_EMPTY_RESULTS("raltator_product_set_grid.empty_results"),
    EDIT_PROFILE_FORM_DELETE_ACCOUNT_BUTTON_LABEL("edit_profile_form.delete_account.button.label"),
    PRODUCT_PLAYABLE_PRODUCTS_STRIP_DROPDOWN_LABEL("product.playable_products_strip.dropdown.label"),
    RESTRICTED_VIDEO_GEOLOCATION_PRODUCT_SET_LINK_BUTTON_LABEL("restrictedVideo.geolocation.product_set_link_button.label"),
    VIDEO_PLAYER_AD_MARKER_LABEL("video_player.ad_marker.label"),
    TERMS_DELETE_MODAL_TITLE("terms.delete_modal.title"),
    SCHEDULE_DETAILS_BROADCASTS("schedule.details.broadcasts"),
    PRODUCT_LEARNING_ACTIVITIES_SKIP_BUTTON_LABEL("product.learning_activities.skip_button.label"),
    EDIT_EMAIL_FORM_INVALID_EMAIL_ERROR("edit_email_form.invalid_email_error"),
    DEVICE_ASSOCIATION_CODE_LABEL("device_association.code.label"),
    SCHEDULE_SHOW_TODAY("schedule.show_today"),
    PRODUCTBANNER_FAVORITEBUTTON_REMOVE_FROM_FAVORITES_LABEL("productbanner.favoritebutton.remove_from_favorites.label"),
    FORGOT_PASSWORD_FORM_LOGIN_SECTION_LOGIN_BUTTON_LABEL("forgot_password_form.login_section.login_button.label"),
    APP_RATING_APPRECIATION_DIALOG_YES_BUTTON_LABEL("app_rating.appreciation_dialog.yes_button.label"),
    LOGIN_FORM_DELETE_ACCOUNT_TEXT("login_form.delete_account.text"),
    PRODUCT_ADDITIONAL_INFORMATION_INFORMATION_TITLE("product.additional_information.information_title"),
    SUBSCRIPTION_FORM_FORM_TV5_NEWSLETTER_INPUT_LABEL("subscription_form.form.tv5_newsletter_input.label"),
    PRODUCT_EXTRAS_TITLE("product.extras.title"),
    PRODUCTINFO_DETAILED_SEASON("productinfo.detailed.season"),
    TERMS_DENY_MODAL_DESCRIPTION("terms.deny_modal.description"),
    EDIT_PASSWORD_FORM_CANCEL_BUTTON_LABEL("edit_password_form.cancel_button.label"),
    TERMS_DELETE_MODAL_CANCEL_BUTTON("terms.delete_modal.cancel.button"),
    FOOTER_PRIVACY_CONTROL("footer.privacy_control"),
    AUTHORIZE_ANALYTICS_PRIVACY_POLICY_BUTTON_LINK("authorize_analytics.privacy_policy_button.link"),
    EDIT_PROFILE_FORM_SECTION_TITLE("edit_profile_form.section_title"),
    VIDEO_PLAYER_CREDITS_SUGGESTED_CONTENT("video_player.credits.suggested_content"),
    SEARCH_ROOT_PRODUCTS_RESULTS_TITLE("search.root_products_results.title"),
    FOOTER_SOCIAL_TITLE("footer.social_title"),
    FOOTER_UNIS("footer.unis"),
    EDIT_PROFILE_FORM_DISPLAY_NAME_INPUT_LABEL("edit_profile_form.display_name_input.label"),
    DEVICE_ASSOCIATION_FORM_SHORT_CODE_NOT_FOUND("device_association.form.short_code_not_found"),
    RALTATOR_HEADER_KNOW_MORE_BUTTON_LABEL("raltator_header.know_more_button.label"),
    APP_RATING_SEND_COMMENTS_TEXT_LABEL("app_rating.send_comments.text.label"),
    EDIT_EMAIL_FORM_GENERIC_ERROR("edit_email_form.generic_error"),
    PRODUCT_LEARNING_ACTIVITY_ANSWER_WRONG_RESULT_TITLE("product.learning_activity.answer_wrong_result.title"),
    MENU_HOME_LABEL("menu.home.label"),
    SCHEDULE_DETAILS_DURATION("schedule.details.duration"),
    PRODUCT_LEXICON_WORDS_TOGGLE_BUTTON_LESS_LABEL("product.lexicon_words.toggle_button.less_label"),
    AUTHORIZE_ANALYTICS_TITLE("authorize_analytics.title"),
    PRODUCTINFO_DETAILED_EPISODE("productinfo.detailed.episode"),
    ABOUT_CREATOR_URL("about.creator.url"),
    LOGIN_FORM_SUBSCRIPTION_SECTION_SUBSCRIBE_BUTTON_LABEL("login_form.subscription_section.subscribe_button.label"),
    SUBSCRIPTION_FORM_FACEBOOK_BUTTON_MOBILE_SHORT_LABEL("subscription_form.facebook_button.mobile_short_label"),
    EDIT_EMAIL_FORM_FORM_EMAIL_INPUT_REQUIRED_ERROR("edit_email_form.form.email_input.required_error"),
    PRODUCT_LEARNING_ACTIVITY_ANSWER_WRONG_RESULT_DIRECTIVE("product.learning_activity.answer_wrong_result.directive"),
    PRODUCT_LEXICON_WORDS_TITLE("product.lexicon_words.title"),
    VIDEO_PLAYER_AD_SKIP_UNTIL_SKIPPABLE_LABEL("video_player.ad_skip.until_skippable.label"),
    EDIT_PROFILE_FORM_FORM_UNIS_NEWSLETTER_INPUT_LABEL("edit_profile_form.form.unis_newsletter_input.label"),
    SCHEDULE_TO_BE_DETERMINED("schedule.to_be_determined"),
    EDIT_PASSWORD_FORM_NEW_PASSWORD_INPUT_PLACEHOLDER("edit_password_form.new_password_input.placeholder"),
    ABOUT_TITLE("about.title"),
    SCHEDULE_DETAILS_SEASON_NUMBER("schedule.details.season_number"),
    APP_RATING_RATE_DIALOG_TEXT_LABEL("app_rating.rate_dialog.text.label"),
    PRODUCT_ADDITIONAL_INFORMATION_PARTNER_CHANNEL_TOU_TV_LINK("product.additional_information.partner_channel_tou_tv_link"),
    EDIT_PASSWORD_FORM_FORM_CURRENT_PASSWORD_INPUT_REQUIRED_ERROR("edit_password_form.form.current_password_input.required_error"),
    RALTATOR_PRODUCT_SET_GRID_FILTERS_SUBMIT_BUTTON("raltator_product_set_grid.filters.submit_button"),
    SEARCH_EMPTY_RESULTS_TITLE("search.empty.results.title"),
    RALTATOR_FILES_FILE_TYPE_LEXICON_LABEL("raltator_files.file_type.lexicon_label"),
    SEARCH_OTHER_RESULTS_ITEM_DETAILS_LABEL("search.other_results.item.details.label"),
    TERMS_DESCRIPTION_TV("terms.description.tv"),
    SUBSCRIPTION_FORM_FORM_UNIS_NEWSLETTER_INPUT_LABEL("subscription_form.form.unis_newsletter_input.label"),
    EDIT_PROFILE_FORM_LAST_NAME_INPUT_LABEL("edit_profile_form.last_name_input.label"),
    SEARCH_BAR_CLOSE_LABEL("search.bar.close_label"),
    PRODUCT_LEARNING_ACTIVITY_TRUE_ANSWER_LABEL("product.learning_activity.true_answer.label"),
    AUTHORIZE_ANALYTICS_SUBTITLE("authorize_analytics.subtitle"),
    SUBSCRIPTION_FORM_GENERIC_ERROR("subscription_form.generic_error"),
    RALTATOR_FILES_TOGGLE_BUTTON_MORE_LABEL("raltator_files.toggle_button.more_label"),
    VIDEO_PLAYER_GENERIC_ERROR("video_player.generic_error"),
    PRODUCT_LEARNING_ACTIVITY_ANSWER_RIGHT_RESULT_TITLE("product.learning_activity.answer_right_result.title"),
    PRODUCTBANNER_SEASONSBUTTON_LABEL("productbanner.seasonsbutton.label"),
    SCHEDULE_PROGRAM_DETAIL("schedule.program.detail"),
    RALTATOR_PRODUCT_PLAYABLE_PRODUCTS_STRIP_TITLE("raltator_product.playable_products_strip.title"),
    LOGIN_FORM_DELETE_ACCOUNT_BUTTON_LABEL("login_form.delete_account.button.label"),
    PRODUCT_ADDITIONAL_INFORMATION_INFORMATION_EPISODE_COUNT("product.additional_information.information_episode_count"),
    AUTHORIZE_ANALYTICS_TEXT("authorize_analytics.text"),
    PRODUCTBANNER_PLAYBUTTON_MOVIE_LABEL("productbanner.playbutton.movie.label"),
    EDIT_EMAIL_FORM_TITLE("edit_email_form.title"),
    LOGIN_FORM_DELETE_ACCOUNT_TITLE("login_form.delete_account.title"),
    FOOTER_TV5("footer.tv5"),
    PRODUCT_LEARNING_ACTIVITY_VALIDATE_ANSWER_BUTTON_LABEL("product.learning_activity.validate_answer_button.label"),
    APP_RATING_APPRECIATION_DIALOG_NO_BUTTON_LABEL("app_rating.appreciation_dialog.no_button.label"),
    LOGIN_FORM_MISSING_EMAIL_ERROR("login_form.missing_email_error"),
    APP_RATING_APPRECIATION_DIALOG_TEXT_LABEL("app_rating.appreciation_dialog.text.label"),
    MENU_SEARCH_LABEL("menu.search.label"),
    VIDEO_PLAYER_SETTINGS_SPEED_LABEL("video_player.settings.speed.label"),
    LOGIN_FORM_FACEBOOK_BUTTON_LABEL("login_form.facebook_button.label"),
    APP_RATING_RATE_DIALOG_NO_BUTTON_LABEL("app_rating.rate_dialog.no_button.label"),
    EDIT_EMAIL_FORM_CANCEL_BUTTON_LABEL("edit_email_form.cancel_button.label"),
    SCHEDULE_DETAILS_EPISODE_NUMBER("schedule.details.episode_number"),
    LOGIN_FORM_GENERIC_ERROR("login_form.generic_error"),
    EDIT_PROFILE_FORM_FIRST_NAME_INPUT_LABEL("edit_profile_form.first_name_input.label"),
    VIDEO_PLAYER_INFORMATIONS_OVERLAY_RESUME("video_player.informations_overlay.resume"),
    NEWSLETTER_FORM_SUCCESS_LABEL("newsletter_form.success_label"),
    SUBSCRIPTION_FORM_APPLE_BUTTON_MOBILE_SHORT_LABEL("subscription_form.apple_button.mobile_short_label"),
    SUBSCRIPTION_FORM_FORM_FIRST_NAME_INPUT_REQUIRED_ERROR("subscription_form.form.first_name_input.required_error"),
    VIDEO_PLAYER_FOOTER_MOREINFO_LABEL("video_player.footer.moreinfo.label"),
    LOGIN_FORM_LOGIN_SECTION_FORGOT_PASSWORD_BUTTON_LABEL("login_form.login_section.forgot_password_button.label"),
    MENU_SCHEDULE_UNISTV("menu.schedule.unistv"),
    VIDEO_PLAYER_PLAYBACK_FINISHED_OVERLAY_NEXT_MOVIE("video_player.playback_finished_overlay.next_movie"),
    NOTIFICATION_CREATE_ACCOUNT_CONTINUE_WATCHING("notification.create_account.continue_watching"),
    PRODUCT_LEARNING_ACTIVITY_CONGRATULATIONS_TITLE("product.learning_activity.congratulations.title"),
    SUBSCRIPTION_FORM_APPLE_BUTTON_LABEL("subscription_form.apple_button.label"),
    SEARCH_EPISODES_RESULTS_TITLE("search.episodes_results.title"),
    SUBSCRIPTION_FORM_CLOSE_BUTTON_LABEL("subscription_form.close_button.label"),
    EDIT_PROFILE_FORM_BIRTHYEAR_LABEL("edit_profile_form.birthyear.label"),
    PRODUCT_ADDITIONAL_INFORMATION_PARTNERS_TITLE("product.additional_information.partners_title"),
    EDIT_PROFILE_FORM_DELETE_ACCOUNT_CONFIRMATION_CANCEL_BUTTON("edit_profile_form.delete_account.confirmation.cancel_button"),
    FORGOT_PASSWORD_FORM_TITLE("forgot_password_form.title"),
    VIDEO_PLAYER_QUIT_LABEL("video_player.quit.label"),
    /**
     * This key starts with product_set_grid, not with the raltator_product_set_grid used by the
     * other grid filter keys. A search over keys for filters.placeholder under
     * raltator_product_set_grid finds nothing, and this is the only placeholder key among the grid
     * filters.
     */
    PRODUCT_SET_GRID_FILTERS_PLACEHOLDER("product_set_grid.filters.placeholder"),
    /**
     * The semicolon after this constant ends the list of constants, and the fields, methods and
     * constructor follow it. A new constant must go before this line, or take over the semicolon
     * if appended after it. Its key joins three words with underscores in one last segment,
     * newsletter_form.email_input_required_error, unlike
     * subscription_form.form.email_input.required_error.
     */
    NEWSLETTER_FORM_EMAIL_INPUT_REQUIRED_ERROR("newsletter_form.email_input_required_error");

    /**
     * Static fields are initialized in textual order after all constants, so values() already
     * holds all 438 constants when this runs. enumEntries wraps that array into a read-only list
     * in declaration order. The list is built once and shared, while each call to values() returns
     * a fresh array copy. The raw EnumEntries type means Java callers see elements as Object and
     * must cast each one to TranslationKeys.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String translationKey;

    /**
     * Returns the same list object on every call rather than building a new one, so iterating it
     * in a loop costs no allocation. The order matches declaration order and ordinals: index 0 is
     * COMPLETE_PROFILE_FORM_SECTION_TITLE and index 437 is
     * NEWSLETTER_FORM_EMAIL_INPUT_REQUIRED_ERROR. Through this list, callers can find a constant
     * by its key string, which valueOf cannot do.
     */
    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the literal given at declaration, unchanged, with no locale, prefix or formatting
     * applied. For PROFILE_TITLE the result is profile.title. Turning that key into displayed text
     * happens in whatever code receives the Translatable. Two calls on the same constant return
     * the same String instance, because the field is never reassigned.
     */
    @Override
    @NotNull
    public String getTranslationKey() {
        return this.translationKey;
    }

    /**
     * Runs once per constant during class initialization, in declaration order, and enum
     * constructors can only be called from the constant list. It stores the argument without
     * trimming, validating or checking for null or duplicates. Nothing in this class stops two
     * constants from sharing the same key string, and in that case both would resolve to the same
     * translation.
     */
    TranslationKeys(String str) {
        this.translationKey = str;
    }

}
