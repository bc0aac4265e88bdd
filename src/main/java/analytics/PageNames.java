/*
 * Holds PageTag constants naming individual pages as static fields, returned by getters on the
 * single shared INSTANCE. Several keys match PageCategories keys, but their second strings can
 * differ. For example, PROFILE is mon_espace here and profil there.
 */
package analytics;

public final class PageNames {
    public static final PageNames INSTANCE = new PageNames();
    private static final PageTag about = new PageTag("ABOUT", "a_propos");
    private static final PageTag channel = new PageTag("CHANNEL", "chaine");
    /**
     * The names cross over: CONNEXION maps to compte_utilisateur, while LOGIN below maps to the
     * string connexion. Choosing a tag by its key therefore does not give the matching French
     * word.
     */
    private static final PageTag connexion = new PageTag("CONNEXION", "compte_utilisateur");
    /**
     * custom, player and product are built with only a key, and no second string is passed.
     */
    private static final PageTag custom = new PageTag("CUSTOM");
    private static final PageTag editProfile = new PageTag("EDIT_PROFILE", "modifier_mon_profil");
    private static final PageTag error404 = new PageTag("ERROR404", "erreur_404");
    private static final PageTag raltatorHome = new PageTag("RALTATOR_HOME", "raltator_accueil");
    private static final PageTag home = new PageTag("HOME", "accueil");
    private static final PageTag login = new PageTag("LOGIN", "connexion");
    private static final PageTag newsletter = new PageTag("NEWSLETTER", "infolettre");
    private static final PageTag player = new PageTag("PLAYER");
    private static final PageTag privacy = new PageTag("PRIVACY", "politique_confidentialit\u00e9");
    private static final PageTag product = new PageTag("PRODUCT");
    private static final PageTag profile = new PageTag("PROFILE", "mon_espace");
    private static final PageTag schedule = new PageTag("SCHEDULE", "grille_horaire");
    private static final PageTag search = new PageTag("SEARCH", "recherche");
    private static final PageTag signUp = new PageTag("SIGN_UP", "inscription");

    public final PageTag getAbout() {
        return about;
    }

    public final PageTag getChannel() {
        return channel;
    }

    public final PageTag getConnexion() {
        return connexion;
    }

    public final PageTag getEditProfile() {
        return editProfile;
    }

    public final PageTag getError404() {
        return error404;
    }

    public final PageTag getRaltatorHome() {
        return raltatorHome;
    }

    public final PageTag getHome() {
        return home;
    }

    public final PageTag getLogin() {
        return login;
    }

    public final PageTag getPrivacy() {
        return privacy;
    }

    public final PageTag getProfile() {
        return profile;
    }

    public final PageTag getSchedule() {
        return schedule;
    }

    public final PageTag getSearch() {
        return search;
    }

    public final PageTag getSignUp() {
        return signUp;
    }

    private PageNames() {
    }
}
