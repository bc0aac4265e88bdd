/*
 * Holds the profile page's two layout slots, both fixed once in the constructor from the inherited
 * getSmallWidth after PageQueryParam has been built with the same flag and width. Equality and
 * hashing use only the flag and the width, with the same formula as HomePageQueryParam. A home
 * object and a profile object built from the same pair therefore share a hash code, yet they are
 * never equal, because each equals checks its own class.
 */
package app.data;

public final class ProfilePageQueryParam extends PageQueryParam {
    private final int gridColumns;
    private final int heroSlot;
    private final boolean isLargeScreen;
    private final int maxWidth;

    public ProfilePageQueryParam(boolean isLargeScreen, int maxWidth) {
        super(isLargeScreen, maxWidth);
        this.isLargeScreen = isLargeScreen;
        this.maxWidth = maxWidth;
        this.gridColumns = getSmallWidth();
        this.heroSlot = getSmallWidth();
    }

    public final int getGridColumns() {
        return this.gridColumns;
    }

    public final int getHeroSlot() {
        return this.heroSlot;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfilePageQueryParam)) {
            return false;
        }
        ProfilePageQueryParam profilePageQueryParam = (ProfilePageQueryParam) obj;
        if (this.isLargeScreen != profilePageQueryParam.isLargeScreen) {
            return false;
        }
        return this.maxWidth == profilePageQueryParam.maxWidth;
    }

    @Override
    public int hashCode() {
        return (Boolean.hashCode(this.isLargeScreen) * 31) + Integer.hashCode(this.maxWidth);
    }

    @Override
    public String toString() {
        return "ProfilePageQueryParam(isLargeScreen=" + this.isLargeScreen + ", maxWidth=" + this.maxWidth + ")";
    }
}
