/*
 * Holds a fixed catalogue of Icon constants and hands them out through getters on the INSTANCE
 * singleton. Each constant is built once from a string key when the class loads. The private
 * constructor makes INSTANCE the only object, and every getter returns a static field, so repeated
 * calls yield the same Icon and identity comparison works. Plain and HIGHLIGHTED variants (arrows,
 * alert close, play overlay, show-more, view-more) are separate constants, so a caller that
 * switches to the highlighted look must fetch the second constant explicitly.
 */
package app.model;

public final class IconTypes {
    public static final IconTypes INSTANCE = new IconTypes();
    /**
     * Static fields initialize in textual order, so these are set just after INSTANCE is
     * constructed. The constructor reads none of them, and outside callers reach the getters only
     * after class initialization has finished, so a getter never returns null.
     */
    private static final Icon ALERT = new Icon("ALERT");
    private static final Icon ALERT_CLOSE = new Icon("ALERT_CLOSE");
    private static final Icon ALERT_CLOSE_HIGHLIGHTED = new Icon("ALERT_CLOSE_HIGHLIGHTED");
    private static final Icon APPLE = new Icon("APPLE");
    /**
     * From here the field names use generic roles (primary, streaming, secondary) while the
     * strings passed to Icon keep other spellings. Each Icon is built from its string alone, so
     * renaming a field changes nothing at runtime, but editing a string changes the key the Icon
     * carries.
     */
    private static final Icon CHANNEL_LOGO_PRIMARY = new Icon("CHANNEL_LOGO_TV5");
    private static final Icon CHANNEL_LOGO_PRIMARY_COLORED = new Icon("CHANNEL_LOGO_TV5_COLORED");
    private static final Icon CHANNEL_LOGO_STREAMING = new Icon("CHANNEL_LOGO_TV5_MONDE_PLUS");
    private static final Icon CHANNEL_LOGO_STREAMING_COLORED = new Icon("CHANNEL_LOGO_TV5_MONDE_PLUS_COLORED");
    private static final Icon CHANNEL_LOGO_SECONDARY = new Icon("CHANNEL_LOGO_UNIS");
    private static final Icon CHANNEL_LOGO_SECONDARY_COLORED = new Icon("CHANNEL_LOGO_UNIS_COLORED");
    /**
     * Strip and portrait-strip logos are separate keys for each role, so moving a layout from
     * landscape to portrait strip means switching getters, for example from
     * getChannelLogoStripPrimary to getChannelLogoStripPortraitPrimary.
     */
    private static final Icon CHANNEL_LOGO_STRIP_PRIMARY = new Icon("CHANNEL_LOGO_STRIP_TV5");
    private static final Icon CHANNEL_LOGO_STRIP_STREAMING = new Icon("CHANNEL_LOGO_STRIP_TV5_MONDE_PLUS");
    private static final Icon CHANNEL_LOGO_STRIP_PORTRAIT_SECONDARY = new Icon("CHANNEL_LOGO_STRIP_PORTRAIT_UNIS");
    private static final Icon CHANNEL_LOGO_STRIP_PORTRAIT_PRIMARY = new Icon("CHANNEL_LOGO_STRIP_PORTRAIT_TV5");
    private static final Icon CHANNEL_LOGO_STRIP_PORTRAIT_STREAMING = new Icon("CHANNEL_LOGO_STRIP_PORTRAIT_TV5_MONDE_PLUS");
    private static final Icon CHANNEL_LOGO_STRIP_SECONDARY = new Icon("CHANNEL_LOGO_STRIP_UNIS");
    private static final Icon CLOSE = new Icon("CLOSE");
    /**
     * Only the streaming role has a corner-logo constant, so the other roles have no corner
     * counterpart to fall back on.
     */
    private static final Icon CORNER_CHANNEL_LOGO_STREAMING = new Icon("CORNER_CHANNEL_LOGO_TV5_MONDE_PLUS");
    private static final Icon DOWNLOAD_FILE = new Icon("DOWNLOAD_FILE");
    private static final Icon DOWNLOAD_SCHEDULE = new Icon("DOWNLOAD_SCHEDULE");
    private static final Icon EXTERNAL_LINK = new Icon("EXTERNAL_LINK");
    private static final Icon FACEBOOK = new Icon("FACEBOOK");
    private static final Icon FAVORITE = new Icon("FAVORITE");
    private static final Icon LONG_ARROW_LEFT = new Icon("LONG_ARROW_LEFT");
    private static final Icon LONG_ARROW_LEFT_HIGHLIGHTED = new Icon("LONG_ARROW_LEFT_HIGHLIGHTED");
    private static final Icon LONG_ARROW_RIGHT = new Icon("LONG_ARROW_RIGHT");
    private static final Icon LONG_ARROW_RIGHT_HIGHLIGHTED = new Icon("LONG_ARROW_RIGHT_HIGHLIGHTED");
    /**
     * Here too the field name and the wrapped string differ, and only the string goes into the
     * Icon.
     */
    private static final Icon VENDOR_LOGO = new Icon("DRALANOR");
    private static final Icon PLAY_FILLED = new Icon("PLAY_FILLED");
    private static final Icon PLAY_OVERLAY = new Icon("PLAY_OVERLAY");
    private static final Icon PLAY_OVERLAY_HIGHLIGHTED = new Icon("PLAY_OVERLAY_HIGHLIGHTED");
    private static final Icon PLAY_STROKED = new Icon("PLAY_STROKED");
    private static final Icon PLUS = new Icon("PLUS");
    private static final Icon PROGRAM_CAPTION = new Icon("PROGRAM_CAPTION");
    /**
     * The rating constants are declared in the order 8, 13, 16, G, while their getters below
     * follow 13, 16, 8, G. The order has no effect, because each constant is reached through its
     * own getter.
     */
    private static final Icon PROGRAM_RATING_8 = new Icon("PROGRAM_RATING_8");
    private static final Icon PROGRAM_RATING_13 = new Icon("PROGRAM_RATING_13");
    private static final Icon PROGRAM_RATING_16 = new Icon("PROGRAM_RATING_16");
    private static final Icon PROGRAM_RATING_G = new Icon("PROGRAM_RATING_G");
    private static final Icon RESTRICTED_VIDEO_GENERIC = new Icon("RESTRICTED_VIDEO_GENERIC");
    private static final Icon RESTRICTED_VIDEO_GEOLOCATION = new Icon("RESTRICTED_VIDEO_GEOLOCATION");
    private static final Icon SCHEDULE_SHOW_MORE = new Icon("SCHEDULE_SHOW_MORE");
    private static final Icon SCHEDULE_SHOW_MORE_HIGHLIGHTED = new Icon("SCHEDULE_SHOW_MORE_HIGHLIGHTED");
    private static final Icon SHOW_EYE = new Icon("SHOW_EYE");
    private static final Icon SHARE = new Icon("SHARE");
    private static final Icon TERMS_DELETE_ACCOUNT = new Icon("TERMS_DELETE_ACCOUNT");
    private static final Icon VIEW_MORE_WHITE = new Icon("VIEW_MORE_WHITE");
    private static final Icon VIEW_MORE_WHITE_HIGHLIGHTED = new Icon("VIEW_MORE_WHITE_HIGHLIGHTED");
    private static final Icon LONG_PRESS_ICON = new Icon("LONG_PRESS_ICON");
    /**
     * NONE is an ordinary constant with its own key, not null, so callers can pass getNone() where
     * an Icon is required and test for it by identity.
     */
    private static final Icon NONE = new Icon("NONE");

    private IconTypes() {
    }

    public final Icon getAlert() {
        return ALERT;
    }

    public final Icon getAlertClose() {
        return ALERT_CLOSE;
    }

    public final Icon getAlertCloseHighlighted() {
        return ALERT_CLOSE_HIGHLIGHTED;
    }

    public final Icon getApple() {
        return APPLE;
    }

    /**
     * The fields are private, so adding an icon takes both a private static field and a public
     * getter. Without the getter, no outside code can reach the new constant.
     */
    public final Icon getChannelLogoStripPortraitPrimary() {
        return CHANNEL_LOGO_STRIP_PORTRAIT_PRIMARY;
    }

    public final Icon getChannelLogoStripPortraitStreaming() {
        return CHANNEL_LOGO_STRIP_PORTRAIT_STREAMING;
    }

    public final Icon getChannelLogoStripPortraitSecondary() {
        return CHANNEL_LOGO_STRIP_PORTRAIT_SECONDARY;
    }

    public final Icon getChannelLogoStripPrimary() {
        return CHANNEL_LOGO_STRIP_PRIMARY;
    }

    public final Icon getChannelLogoStripStreaming() {
        return CHANNEL_LOGO_STRIP_STREAMING;
    }

    public final Icon getChannelLogoStripSecondary() {
        return CHANNEL_LOGO_STRIP_SECONDARY;
    }

    public final Icon getChannelLogoPrimary() {
        return CHANNEL_LOGO_PRIMARY;
    }

    public final Icon getChannelLogoPrimaryColored() {
        return CHANNEL_LOGO_PRIMARY_COLORED;
    }

    public final Icon getChannelLogoStreaming() {
        return CHANNEL_LOGO_STREAMING;
    }

    public final Icon getChannelLogoStreamingColored() {
        return CHANNEL_LOGO_STREAMING_COLORED;
    }

    public final Icon getChannelLogoSecondary() {
        return CHANNEL_LOGO_SECONDARY;
    }

    public final Icon getChannelLogoSecondaryColored() {
        return CHANNEL_LOGO_SECONDARY_COLORED;
    }

    public final Icon getClose() {
        return CLOSE;
    }

    public final Icon getCornerChannelLogoStreaming() {
        return CORNER_CHANNEL_LOGO_STREAMING;
    }

    public final Icon getDownloadFile() {
        return DOWNLOAD_FILE;
    }

    public final Icon getDownloadSchedule() {
        return DOWNLOAD_SCHEDULE;
    }

    public final Icon getExternalLink() {
        return EXTERNAL_LINK;
    }

    public final Icon getFacebook() {
        return FACEBOOK;
    }

    public final Icon getLongArrowLeft() {
        return LONG_ARROW_LEFT;
    }

    /**
     * Returns a different object from getLongArrowLeft, so the highlighted state cannot be derived
     * from the plain icon and must be requested by name.
     */
    public final Icon getLongArrowLeftHighlighted() {
        return LONG_ARROW_LEFT_HIGHLIGHTED;
    }

    public final Icon getLongArrowRight() {
        return LONG_ARROW_RIGHT;
    }

    public final Icon getLongArrowRightHighlighted() {
        return LONG_ARROW_RIGHT_HIGHLIGHTED;
    }

    public final Icon getLongPressIcon() {
        return LONG_PRESS_ICON;
    }

    public final Icon getNone() {
        return NONE;
    }

    public final Icon getPlayFilled() {
        return PLAY_FILLED;
    }

    public final Icon getPlayOverlay() {
        return PLAY_OVERLAY;
    }

    public final Icon getPlayOverlayHighlighted() {
        return PLAY_OVERLAY_HIGHLIGHTED;
    }

    public final Icon getPlayStroked() {
        return PLAY_STROKED;
    }

    public final Icon getPlus() {
        return PLUS;
    }

    public final Icon getProgramCaption() {
        return PROGRAM_CAPTION;
    }

    public final Icon getProgramRating13() {
        return PROGRAM_RATING_13;
    }

    public final Icon getProgramRating16() {
        return PROGRAM_RATING_16;
    }

    public final Icon getProgramRating8() {
        return PROGRAM_RATING_8;
    }

    public final Icon getProgramRatingG() {
        return PROGRAM_RATING_G;
    }

    public final Icon getRestrictedVideoGeneric() {
        return RESTRICTED_VIDEO_GENERIC;
    }

    public final Icon getRestrictedVideoGeolocation() {
        return RESTRICTED_VIDEO_GEOLOCATION;
    }

    public final Icon getScheduleShowMore() {
        return SCHEDULE_SHOW_MORE;
    }

    public final Icon getScheduleShowMoreHighlighted() {
        return SCHEDULE_SHOW_MORE_HIGHLIGHTED;
    }

    public final Icon getShare() {
        return SHARE;
    }

    public final Icon getShowEye() {
        return SHOW_EYE;
    }

    public final Icon getTermsDeleteAccount() {
        return TERMS_DELETE_ACCOUNT;
    }

    public final Icon getViewMoreWhite() {
        return VIEW_MORE_WHITE;
    }

    public final Icon getViewMoreWhiteHighlighted() {
        return VIEW_MORE_WHITE_HIGHLIGHTED;
    }
}
