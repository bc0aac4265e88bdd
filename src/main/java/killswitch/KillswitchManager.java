/*
 * A process-wide singleton runs a killswitch check and reacts to the answer. check wraps an
 * Activity in a provider, and checkWithProvider builds the default API client for it. startCheck
 * registers an optional listener, starts the request, and moves both callback paths onto the UI
 * thread. On a response, the action is reported first; an OK answer ends there, and otherwise a
 * KillswitchDialog is shown on the provider's current activity, with its dismiss and kill events
 * mapped to notifications. The listener list is shared by all checks and guarded by locking the
 * list itself.
 */
package killswitch;

import android.app.Activity;
import android.app.Dialog;

import com.dralanor.gokillswitch.internal.FinalActivityProvider;
import com.dralanor.gokillswitch.internal.KillswitchDialog;
import com.dralanor.gokillswitch.internal.KillswitchInfo;
import com.dralanor.gokillswitch.internal.Provider;
import com.dralanor.gokillswitch.internal.Util;
import com.dralanor.gokillswitch.internal.dralanor.DralanorKillswitchApi;

import java.util.ArrayList;
import java.util.List;

public class KillswitchManager {
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final KillswitchManager INSTANCE = new KillswitchManager();
    /**
     * addListener and every notify method lock this list, so registration from another thread
     * cannot interleave with a notification pass.
     */
    private final List<KillswitchListener> listeners = new ArrayList<>();

    private KillswitchManager() {
    }

    /**
     * Duplicates are ignored through contains, which uses equals. Nothing in this class removes
     * listeners, so a listener passed to startCheck stays registered for later checks too.
     */
    public void addListener(KillswitchListener killswitchListener) {
        synchronized (this.listeners) {
            if (!this.listeners.contains(killswitchListener)) {
                this.listeners.add(killswitchListener);
            }
        }
    }

    public static KillswitchManager getInstance() {
        return INSTANCE;
    }

    private void notifyAction(final KillswitchAction killswitchAction) {
        synchronized (this.listeners) {
            for (final KillswitchListener killswitchListener : this.listeners) {
                killswitchListener.getClass();
                throw new NullPointerException();
            }
        }
    }

    private void notifyDialogShown(Dialog dialog) {
        synchronized (this.listeners) {
            for (final KillswitchListener killswitchListener : this.listeners) {
                killswitchListener.getClass();
                throw new NullPointerException();
            }
        }
    }

    private void notifyDismissed() {
        synchronized (this.listeners) {
            for (final KillswitchListener killswitchListener : this.listeners) {
                killswitchListener.getClass();
                throw new NullPointerException();
            }
        }
    }

    private void notifyKilled() {
        synchronized (this.listeners) {
            for (final KillswitchListener killswitchListener : this.listeners) {
                killswitchListener.getClass();
                throw new NullPointerException();
            }
        }
    }

    private void notifyOk() {
        synchronized (this.listeners) {
            for (final KillswitchListener killswitchListener : this.listeners) {
                killswitchListener.getClass();
                throw new NullPointerException();
            }
        }
    }

    private void notifyRequestFailed() {
        synchronized (this.listeners) {
            for (final KillswitchListener killswitchListener : this.listeners) {
                killswitchListener.getClass();
                throw new NullPointerException();
            }
        }
    }

    // Declares no callbacks, so notifying a registered listener throws.
    public interface KillswitchListener {
    }

    public void check(Activity activity, String str, int i4) {
        // Passes a null listener, so only listeners registered earlier take part in this check.
        checkWithProvider(new FinalActivityProvider(activity), str, i4, (KillswitchListener) null);
    }

    public void checkWithProvider(final Provider provider, String str, final int i4, final KillswitchListener killswitchListener) {
        // The provider is read once here. If it yields null, no request is made and the given
        // listener is not registered.
        Activity activity = (Activity) provider.get();
        if (activity != null) {
            startCheck(provider, new DralanorKillswitchApi(activity, str), i4, killswitchListener);
        }
    }

    public void startCheck(final Provider provider, KillswitchApi killswitchApi, final int i4, KillswitchListener killswitchListener) {
        // The listener is added before the request starts, so it is already present when either
        // callback arrives.
        if (killswitchListener != null) {
            addListener(killswitchListener);
        }
        killswitchApi.startKillSwitchRequest(new KillswitchApi.RequestCallback() {
            @Override
            public void onFailure() {
                // Failures are reposted to the UI thread, matching the response path, so listener
                // code always runs on that thread.
                Util.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KillswitchManager.this.notifyRequestFailed();
                    }
                });
            }

            @Override
            public void onResponse(final KillswitchInfo killswitchInfo) {
                Util.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The action is reported before branching, so listeners see it for OK and
                        // non-OK answers alike.
                        KillswitchManager.this.notifyAction(killswitchInfo.getAction());
                        if (killswitchInfo.isOk()) {
                            KillswitchManager.this.notifyOk();
                            return;
                        }
                        // The provider is consulted again because the response arrives after the
                        // request began. If no activity is available now, no dialog is shown and
                        // no dismiss or kill notification follows.
                        Activity activity = (Activity) provider.get();
                        if (activity != null) {
                            // The dialog receives the activity, the response and the int passed to
                            // startCheck. Its callback turns the dialog's dismiss and kill events
                            // into notifications.
                            KillswitchDialog killswitchDialogCallback = new KillswitchDialog(activity, killswitchInfo, i4).callback(new KillswitchDialog.KillswitchCallback() {
                                @Override
                                public void onDismiss() {
                                    KillswitchManager.this.notifyDismissed();
                                }

                                @Override
                                public void onKill() {
                                    KillswitchManager.this.notifyKilled();
                                }
                            });
                            Dialog dialogShow = killswitchDialogCallback.show();
                            // show can return null; in that case the dialog-shown notification is
                            // skipped.
                            if (dialogShow != null) {
                                KillswitchManager.this.notifyDialogShown(dialogShow);
                            }
                        }
                    }
                });
            }
        });
    }
}
