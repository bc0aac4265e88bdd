/*
 * Associates each tracked event constant with a fixed name, for example PRODUCT_PAGE with
 * "page_produit_vue". Separators vary between hyphens and underscores, as in SCHEDULE
 * "clic-horaire" versus STRIP_TITLE_CLICK "clic_titre_tuile", so names must be copied character
 * for character.
 */
package analytics2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TrackingEvent {

    MENU_CLICK("navigation_menu"),
    PROFILE_EDITION("edition_profile"),
    PROFILE_LOG_OUT("déconnexion"),
    PRODUCT_PAGE("page_produit_vue"),
    LIKE("favoris"),
    SCHEDULE("clic-horaire"),
    STRIP_TILE_CLICK("clic-tuile"),
    STRIP_TITLE_CLICK("clic_titre_tuile"),
    PLAYER("visionneuse"),
    PLAYER_ACTION("navigation_visionneuse"),
    LOGIN("connexion"),
    SUBSCRIPTION("inscription"),
    PRIVACY("clic-confidentialité");

    /**
     * Shared list built once when the enum initializes.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String eventName;

    TrackingEvent(String eventName) {
        this.eventName = eventName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getEventName() {
        return eventName;
    }
}
