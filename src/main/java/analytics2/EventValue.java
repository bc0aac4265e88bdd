/*
 * Associates each constant with a fixed French text, such as PLAY with "jouer" or
 * VIDEO_VIEW_50_PERCENT with "vidéo vue à 50%". getValue reads the text, and getEntries lists all
 * constants. Texts are used exactly as written, including accents and the capital in START_VIDEO's
 * "Début de la vidéo", so editing one changes the string every caller receives.
 */
package analytics2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EventValue {

    HOME("principale"),
    SEARCH("rechercher"),
    SCHEDULE_TV5("horaire tv5"),
    SCHEDULE_UNIS("horaire unis"),
    PROFILE("profil"),
    LOGIN("connexion"),
    FACEBOOK("facebook"),
    APPLE("apple"),
    EMAIL("email"),
    ANONYMOUS("anonyme"),
    CONNECTED("connecté"),
    EXPAND_SHOW("voir le détail"),
    SELECT_DAY("sélectionner une journée"),
    SHOW_PREVIEW("voir la bande-annonce"),
    FAVORITE_PRODUCT("ajouter aux favoris"),
    REMOVE_FROM_FAVORITE("enlever des favoris"),
    SHARE_PRODUCT("partager"),
    OPEN_PLAYER("ouverture"),
    CLOSE_PLAYER("fermer"),
    SUBTITLE_CLICK("sous-titre"),
    CAST("caster"),
    PLAY("jouer"),
    PAUSE("pause"),
    START_VIDEO("Début de la vidéo"),
    VIDEO_VIEW_25_PERCENT("vidéo vue à 25%"),
    VIDEO_VIEW_50_PERCENT("vidéo vue à 50%"),
    VIDEO_VIEW_75_PERCENT("vidéo vue à 75%"),
    VIDEO_VIEW_100_PERCENT("vidéo vue à 100%"),
    ADS_STARTED("début de la pub"),
    ADS_FINISHED("fin de la pub"),
    SHOW_CREDITS("début du générique"),
    WATCH_CREDITS("regarder le générique"),
    WATCH_NEXT_EPISODE("regarder le prochain épisode"),
    WATCH_RECOMMENDED_CONTENT("regarder contenu suggéré");

    /**
     * Built once from values() when the enum initializes, so getEntries returns the same list each
     * time instead of cloning the array through values().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    EventValue(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
