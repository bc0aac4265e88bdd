/*
 * Builds final layout slot values for a home page from a large-screen flag and a maximum width.
 * The constructor hands both to PageQueryParam, keeps its own copies, then fixes every slot once
 * from the inherited getBaseWidth, getSmallWidth and getCardWidth, and the getters only return
 * those stored numbers. Equality, hashing and text form use just the flag and the width, so two
 * instances built from the same pair compare equal.
 */
package app.data;

public final class HomePageQueryParam extends PageQueryParam {
    private final int bannerSlot;
    private final int cardSlot;
    private final int dividerSlot;
    private final int footerSlot;
    private final int gridColumns;
    private final int heroSlot;
    private final boolean isLargeScreen;
    private final int listSlot;
    private final int marginSlot;
    private final int maxWidth;
    private final int promoSlot;
    private final int rowSlot;
    private final int sectionSlot;
    private final int spacingSlot;
    private final int tileSlot;

    /**
     * Slots are read only after super(...) has run, so the width getters see a built superclass;
     * the getters below return the stored values and never recompute them.
     */
    public HomePageQueryParam(boolean isLargeScreen, int maxWidth) {
        super(isLargeScreen, maxWidth);
        this.isLargeScreen = isLargeScreen;
        this.maxWidth = maxWidth;
        this.rowSlot = getBaseWidth();
        this.bannerSlot = getBaseWidth();
        this.gridColumns = getSmallWidth();
        this.tileSlot = getSmallWidth();
        this.heroSlot = getSmallWidth();
        this.listSlot = getSmallWidth();
        this.cardSlot = getSmallWidth();
        this.sectionSlot = getCardWidth();
        this.marginSlot = getSmallWidth();
        this.dividerSlot = getSmallWidth();
        this.spacingSlot = getSmallWidth();
        this.promoSlot = getSmallWidth();
        this.footerSlot = getSmallWidth();
    }

    public final int getRowSlot() {
        return this.rowSlot;
    }

    public final int getBannerSlot() {
        return this.bannerSlot;
    }

    public final int getGridColumns() {
        return this.gridColumns;
    }

    public final int getTileSlot() {
        return this.tileSlot;
    }

    public final int getHeroSlot() {
        return this.heroSlot;
    }

    public final int getListSlot() {
        return this.listSlot;
    }

    public final int getCardSlot() {
        return this.cardSlot;
    }

    public final int getSectionSlot() {
        return this.sectionSlot;
    }

    public final int getMarginSlot() {
        return this.marginSlot;
    }

    public final int getDividerSlot() {
        return this.dividerSlot;
    }

    public final int getSpacingSlot() {
        return this.spacingSlot;
    }

    public final int getPromoSlot() {
        return this.promoSlot;
    }

    public final int getFooterSlot() {
        return this.footerSlot;
    }

    /**
     * The class is final, so instanceof admits only HomePageQueryParam here; superclass state and
     * the slot fields are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomePageQueryParam)) {
            return false;
        }
        HomePageQueryParam homePageQueryParam = (HomePageQueryParam) obj;
        if (this.isLargeScreen != homePageQueryParam.isLargeScreen) {
            return false;
        }
        return this.maxWidth == homePageQueryParam.maxWidth;
    }

    /**
     * Example: isLargeScreen true and maxWidth 1080 give 1231 * 31 + 1080 = 39241; with false the
     * result is 1237 * 31 + 1080 = 39427.
     */
    @Override
    public int hashCode() {
        return (Boolean.hashCode(this.isLargeScreen) * 31) + Integer.hashCode(this.maxWidth);
    }

    @Override
    public String toString() {
        return "HomePageQueryParam(isLargeScreen=" + this.isLargeScreen + ", maxWidth=" + this.maxWidth + ")";
    }
}
