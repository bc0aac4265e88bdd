/*
 * Holds four ContentTypedItem constants, built once when the class loads and handed out by the
 * getters on INSTANCE.
 */
package app.product;

public final class ProductCategory {
    public static final ProductCategory INSTANCE;
    private static final ContentTypedItem longProducts;
    private static final ContentTypedItem episodes;
    private static final ContentTypedItem trailers;
    private static final ContentTypedItem raltator;

    public final ContentTypedItem getEpisodes() {
        return episodes;
    }

    public final ContentTypedItem getRaltator() {
        return raltator;
    }

    public final ContentTypedItem getLongProducts() {
        return longProducts;
    }

    public final ContentTypedItem getTrailers() {
        return trailers;
    }

    private ProductCategory() {
    }

    static {
        ProductCategory instance = new ProductCategory();
        INSTANCE = instance;
        // Every item here takes the upper-case form of its name first and the lower-case key
        // second, for example LONG_PRODUCTS and long_products.
        longProducts = new ContentTypedItem("LONG_PRODUCTS", "long_products");
        episodes = new ContentTypedItem("EPISODES", "episodes");
        trailers = new ContentTypedItem("TRAILERS", "trailers");
        raltator = new ContentTypedItem("RALTATOR", "raltator");
    }
}
