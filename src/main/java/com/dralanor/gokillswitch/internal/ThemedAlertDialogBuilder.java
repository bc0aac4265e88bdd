package com.dralanor.gokillswitch.internal;

import android.app.Activity;
import android.app.AlertDialog;

public final class ThemedAlertDialogBuilder {
    private ThemedAlertDialogBuilder() {
    }

    /**
     * A builder with the given dialog theme; 0 keeps the activity's default alert dialog theme.
     */
    public static AlertDialog.Builder createBuilder(Activity activity, int theme) {
        return theme == 0 ? new AlertDialog.Builder(activity) : new AlertDialog.Builder(activity, theme);
    }
}
