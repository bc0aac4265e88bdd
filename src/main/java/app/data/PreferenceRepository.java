package app.data;

import flow.Flow;
import dataflow.DataFlow;

/**
 * Saves flags and settings and exposes one preference as data.
 */
public interface PreferenceRepository {
    Flow saveFlag(String key, boolean isChecked);

    void saveSetting(String key, int orientation, boolean isRotated);

    DataFlow getPreference(String str);
}
