/*
 * Gives callers a set of page descriptors through the single INSTANCE. Each private constant is a
 * ChannelContent built once at class initialization from one upper-case key, and the public
 * getters return those shared constants, never new objects. The private constructor prevents any
 * other instance from being created.
 */
package app.graphql.model;

public final class PageTypes {
    public static final PageTypes INSTANCE = new PageTypes();


    private static final ChannelContent DEFAULT = new ChannelContent("DEFAULT");
    private static final ChannelContent CHANNEL_PAGE = new ChannelContent("CHANNEL_PAGE");
    private static final ChannelContent RALTATOR_HOME_PAGE = new ChannelContent("RALTATOR_HOME_PAGE");
    private static final ChannelContent RALTATOR_PRODUCT_PAGE = new ChannelContent("RALTATOR_PRODUCT_PAGE");
    private static final ChannelContent RALTATOR_PRODUCT_SET_PAGE = new ChannelContent("RALTATOR_PRODUCT_SET_PAGE");
    private static final ChannelContent HOME_PAGE = new ChannelContent("HOME_PAGE");
    private static final ChannelContent PRODUCT_PAGE = new ChannelContent("PRODUCT_PAGE");
    private static final ChannelContent PRODUCT_SET_PAGE = new ChannelContent("PRODUCT_SET_PAGE");
    private static final ChannelContent PRODUCT_SET = new ChannelContent("PRODUCT_SET");

    public ChannelContent getChannelPage() {
        return CHANNEL_PAGE;
    }

    /**
     * The returned descriptor's key is DEFAULT, not DEFAULT_PAGE, even though the getter is named
     * getDefaultPage.
     */
    public ChannelContent getDefaultPage() {
        return DEFAULT;
    }

    public ChannelContent getRaltatorHomePage() {
        return RALTATOR_HOME_PAGE;
    }

    public ChannelContent getRaltatorProductPage() {
        return RALTATOR_PRODUCT_PAGE;
    }

    public ChannelContent getRaltatorProductSetPage() {
        return RALTATOR_PRODUCT_SET_PAGE;
    }

    public ChannelContent getHomePage() {
        return HOME_PAGE;
    }

    public ChannelContent getProductPage() {
        return PRODUCT_PAGE;
    }

    /**
     * Returns the PRODUCT_SET descriptor, whose key has no PAGE suffix, not PRODUCT_SET_PAGE.
     */
    public ChannelContent getProductSet() {
        return PRODUCT_SET;
    }


    private PageTypes() {
    }

}
