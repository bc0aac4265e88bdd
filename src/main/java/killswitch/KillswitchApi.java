/*
 * Contract for starting a killswitch request that ends in RequestCallback.onFailure or in
 * onResponse with a KillswitchInfo. KillswitchManager reposts both callbacks to the UI thread.
 */
package killswitch;

import com.dralanor.gokillswitch.internal.KillswitchInfo;

public interface KillswitchApi {

    public interface RequestCallback {
        void onFailure();

        void onResponse(KillswitchInfo killswitchInfo);
    }

    void startKillSwitchRequest(RequestCallback requestCallback);
}
