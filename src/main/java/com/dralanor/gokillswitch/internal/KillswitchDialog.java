/*
 * Builds and shows a non-cancelable alert from a KillswitchInfo: its message, a negative button
 * for a cancel-type entry and a positive button for a url-type entry. Each button and cancel route
 * ends the same way: for a kill action the optional callback hears onKill and the process ends;
 * otherwise the dialog closes and the callback hears onDismiss. The callback must be set before a
 * click to be notified.
 */
package com.dralanor.gokillswitch.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Process;

public class KillswitchDialog {

    public interface KillswitchCallback {
        void onKill();
        void onDismiss();
    }

    private final Activity activity;
    private final KillswitchInfo info;
    private final int theme;
    private KillswitchCallback callback;

    public KillswitchDialog(Activity activity, KillswitchInfo info, int theme) {
        this.activity = activity;
        this.info = info;
        this.theme = theme;
    }

    /**
     * Closes the dialog before notifying, so onDismiss runs after the dialog is gone.
     */
    private void dismiss(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    private void kill() {
        // The callback runs first because nothing in this process runs after killProcess.
        if (callback != null) {
            callback.onKill();
        }
        Process.killProcess(Process.myPid());
    }

    public Dialog show() {
        AlertDialog.Builder builder = ThemedAlertDialogBuilder.createBuilder(activity, theme);
        // Back presses and outside touches do not close the dialog, so the buttons are the way
        // out.
        builder.setCancelable(false);

        DialogInterface.OnClickListener handleButtonClicked = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (info.isKill()) {
                    KillswitchDialog.this.kill();
                } else {
                    KillswitchDialog.this.dismiss(dialogInterface);
                }
            }
        };

        builder.setMessage(info.getMessage());

        if (info.getButtons() != null) {
            // Buttons of any other type add nothing, and a later button of the same kind replaces
            // an earlier one on the builder.
            for (final KillswitchInfo.Button button : info.getButtons()) {
                if (button.isCancel()) {
                    builder.setNegativeButton(button.getLabel(), handleButtonClicked);
                } else if (button.isUrl()) {
                    builder.setPositiveButton(button.getLabel(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The store link opens before the kill-or-dismiss choice, so even a
                            // kill action launches it first.
                            IntentUtil.openAppInPlaystore(activity, button.getUrl());
                            if (info.isKill()) {
                                kill();
                            } else {
                                dismiss(dialogInterface);
                            }
                        }
                    });
                }
            }
        }

        AlertDialog dialog = builder.create();

        // An ok action gets no cancel listener, so cancelling does nothing beyond closing.
        if (info.isKill()) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    KillswitchDialog.this.kill();
                }
            });
        } else if (info.isAlert()) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    KillswitchDialog.this.dismiss(dialogInterface);
                }
            });
        }

        // With a missing or finishing activity nothing is shown and null is returned, so callers
        // must handle a null dialog.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
            return dialog;
        } else {
            return null;
        }

    }

    public KillswitchDialog callback(KillswitchCallback callback) {
        this.callback = callback;
        return this;
    }
}
