/*
 * Associates each parameter constant with a fixed key string, mostly French and often accented,
 * such as SCREEN_NAME with "écran", while FILTER keeps the English "filter".
 */
package analytics2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ParameterName {

    ACTION("action"),
    TYPE("type"),
    DATE("date"),
    SCREEN_NAME("écran"),
    LOGIN_STATUS("status_connexion"),
    PLAYER_STATUS("status_visionneuse"),
    EPISODE("épisode"),
    KEYWORDS("mots_clés"),
    POSITION("position"),
    PRODUCT_TITLE("titre"),
    SEASON("saison"),
    STRIP_TITLE("titre_regroupement"),
    STRIP_POSITION("position_regroupement"),
    TILE_TITLE("titre_tuile"),
    FILTER("filter");

    /**
     * Created once when the enum initializes, so getEntries hands back one shared list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String paramName;

    ParameterName(String paramName) {
        this.paramName = paramName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getParamName() {
        return paramName;
    }
}
