/*
 * Fetches the killswitch state in the background for one API key, with version and language taken
 * from the device through FetchKillswitchApi. If Connectivity reports no connection, onFailure
 * runs at once on the calling thread. Otherwise a new thread executes the request and calls
 * onResponse or onFailure from that thread, logging request errors, server statuses and JSON
 * errors first.
 */
package com.dralanor.gokillswitch.internal.dralanor;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.dralanor.gohttp.GoRequest;
import com.dralanor.gohttp.exception.GoRequestException;
import com.dralanor.gohttp.exception.GoRequestServerException;
import com.dralanor.gokillswitch.internal.Connectivity;
import com.dralanor.gokillswitch.internal.KillswitchInfo;

import killswitch.KillswitchApi;

public class DralanorKillswitchApi implements KillswitchApi {
    private final static String LOGTAG = "DralanorKillswitchApi";

    private final Context context;
    private final String apiKey;

    public DralanorKillswitchApi(final Context context, final String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    @Override
    public void startKillSwitchRequest(final RequestCallback callback) {
        if (!Connectivity.isConnected(context)) {
            callback.onFailure();
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The context variant reads the app version name and the default locale each time
                // a request starts.
                GoRequest request = FetchKillswitchApi.fetchKillswitchRequest(context, apiKey);
                try {
                    KillswitchInfo killswitchInfo = (KillswitchInfo) request.execute().get();
                    callback.onResponse(killswitchInfo);
                } catch (final GoRequestException gre) {
                    Log.e(LOGTAG, "Killswitch exception", gre);
                    callback.onFailure();
                }catch (final InterruptedException ie) {
                } catch (final GoRequestServerException gse) {
                    // 404 is logged as an invalid API key, and other status codes are logged by
                    // number.
                    if (gse.getStatusCode() == 404) {
                        Log.e(LOGTAG,"Invalid API KEY");
                    } else {
                        Log.e(LOGTAG,"Killswitch error, status code = " + gse.getStatusCode());
                    }
                    callback.onFailure();
                } catch (final JsonSyntaxException jse) {
                    Log.e(LOGTAG,"Killswitch exception", jse);
                    callback.onFailure();
                }
            }
        }).start();
    }
}
