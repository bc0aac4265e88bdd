/*
 * Holds TemplateTag constants for page categories as static fields, each pairing an upper-case key
 * with a second string. Getters on the single shared INSTANCE return the same objects on every
 * call, and the private constructor prevents other instances.
 */
package analytics;

public final class PageCategories {
    public static final PageCategories INSTANCE = new PageCategories();

    /**
     * Several second strings match PageNames entries of the same name (CHANNEL, HOME, SCHEDULE,
     * SEARCH, RALTATOR_HOME). PRODUCT, PROFILE and ERROR differ from their PageNames
     * counterparts.
     */
    private static final TemplateTag channel = new TemplateTag("CHANNEL", "chaine");
    /**
     * custom repeats its key in lower case as its second string, as unknown does further down.
     */
    private static final TemplateTag custom = new TemplateTag("CUSTOM", "custom");
    private static final TemplateTag error = new TemplateTag("ERROR", "erreur");
    /**
     * The three Raltator tags mirror HOME, PRODUCT and PRODUCT_SET with a "raltator_" prefix on
     * the second string.
     */
    private static final TemplateTag raltatorHome = new TemplateTag("RALTATOR_HOME", "raltator_accueil");
    private static final TemplateTag raltatorProduct = new TemplateTag("RALTATOR_PRODUCT", "raltator_produit");
    private static final TemplateTag raltatorProductSet = new TemplateTag("RALTATOR_PRODUCT_SET", "raltator_regroupement");
    private static final TemplateTag home = new TemplateTag("HOME", "accueil");
    /**
     * NEWSLETTER and OTHER share the second string divers, so code that reads only that string
     * cannot tell the two apart. By contrast, PageNames gives NEWSLETTER the string infolettre.
     */
    private static final TemplateTag newsletter = new TemplateTag("NEWSLETTER", "divers");
    private static final TemplateTag other = new TemplateTag("OTHER", "divers");
    private static final TemplateTag product = new TemplateTag("PRODUCT", "produit");
    /**
     * PRODUCT_SET maps to regroupement, the same word that RALTATOR_PRODUCT_SET carries after its
     * raltator_ prefix.
     */
    private static final TemplateTag productSet = new TemplateTag("PRODUCT_SET", "regroupement");
    private static final TemplateTag profile = new TemplateTag("PROFILE", "profil");
    private static final TemplateTag schedule = new TemplateTag("SCHEDULE", "grille_horaire");
    private static final TemplateTag search = new TemplateTag("SEARCH", "recherche");
    private static final TemplateTag unknown = new TemplateTag("UNKNOWN", "unknown");
    /**
     * video is another tag whose second string is its key in lower case.
     */
    private static final TemplateTag video = new TemplateTag("VIDEO", "video");

    public final TemplateTag getChannel() {
        return channel;
    }

    public final TemplateTag getError() {
        return error;
    }

    public final TemplateTag getRaltatorHome() {
        return raltatorHome;
    }

    public final TemplateTag getRaltatorProduct() {
        return raltatorProduct;
    }

    public final TemplateTag getRaltatorProductSet() {
        return raltatorProductSet;
    }

    public final TemplateTag getHome() {
        return home;
    }

    public final TemplateTag getOther() {
        return other;
    }

    public final TemplateTag getProduct() {
        return product;
    }

    public final TemplateTag getProductSet() {
        return productSet;
    }

    public final TemplateTag getProfile() {
        return profile;
    }

    public final TemplateTag getSchedule() {
        return schedule;
    }

    public final TemplateTag getSearch() {
        return search;
    }

    public final TemplateTag getVideo() {
        return video;
    }

    private PageCategories() {
    }
}
