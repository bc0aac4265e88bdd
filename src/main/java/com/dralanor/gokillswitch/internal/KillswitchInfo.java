/*
 * Holds a killswitch response: the action to take, a message and a list of buttons, each with a
 * label, a type and a URL. FetchKillswitchApi fills it from JSON through Gson, and
 * KillswitchDialog reads it to pick its buttons and decide whether the process ends.
 */
package com.dralanor.gokillswitch.internal;

import java.util.List;

import killswitch.DialogResult;
import killswitch.KillswitchAction;

public class KillswitchInfo {

    public static class Button {
        private String label;
        private DialogResult type;
        private String url;

        public DialogResult getType() {
            return type;
        }

        public boolean isCancel() {
            return type == DialogResult.CANCEL;
        }

        public boolean isUrl() {
            return type == DialogResult.URL;
        }

        public void setType(DialogResult type) {
            this.type = type;
        }

        public String getLabel() {
            return label;
        }

        public String getUrl() {
            return url;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    private KillswitchAction action;
    private List<Button> buttons;
    private String message;

    public KillswitchAction getAction() {
        return action;
    }

    /**
     * When action is null, as it is for an unknown action string, isAlert, isKill and isOk all
     * return false.
     */
    public boolean isAlert() {
        return action == KillswitchAction.ALERT;
    }

    public boolean isKill() {
        return action == KillswitchAction.KILL;
    }

    public boolean isOk() {
        return action == KillswitchAction.OK;
    }

    public void setAction(KillswitchAction action) {
        this.action = action;
    }

    /**
     * May be null; KillswitchDialog checks this before iterating.
     */
    public List<Button> getButtons() {
        return buttons;
    }

    public String getMessage() {
        return message;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
