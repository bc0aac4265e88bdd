/*
 * Fetches the killswitch state in the background using version, language and base URL supplied by
 * the caller, and reports through a RequestCallback. Without a connection it calls onFailure at
 * once on the calling thread. Otherwise a new thread builds and runs the request, then calls
 * onResponse with the parsed KillswitchInfo or logs and calls onFailure. Callbacks therefore
 * arrive on that worker thread, not on the caller's thread.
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

/**
 * Works like DralanorKillswitchApi, but the version, language and base URL come from the caller
 * instead of the device.
 */
public class DralanorCustomableKillswitchApi implements KillswitchApi {
    private final static String LOGTAG = "DralanorKillswitchApi";

    private final Context context;
    private final String apiKey;
    private final String version;
    private final String language;
    private final String baseUrl;

    public DralanorCustomableKillswitchApi(final Context context, final String apiKey, final String version,
                                         final String language, final String baseUrl) {
        this.context = context;
        this.apiKey = apiKey;
        this.version = version;
        this.language = language;
        this.baseUrl = baseUrl;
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
                GoRequest request = FetchKillswitchApi.fetchKillswitchRequest(apiKey, version, language, baseUrl);
                try {
                    // execute().get() blocks this worker thread until the request's transformer
                    // has parsed the body into KillswitchInfo.
                    KillswitchInfo killswitchInfo = (KillswitchInfo) request.execute().get();
                    callback.onResponse(killswitchInfo);
                } catch (final GoRequestException gre) {
                    Log.e(LOGTAG, "Killswitch exception", gre);
                    callback.onFailure();
                }catch (final InterruptedException ie) {
                } catch (final GoRequestServerException gse) {
                    // A 404 is logged as an invalid key and any other server status is logged with
                    // its code; both report failure.
                    if (gse.getStatusCode() == 404) {
                        Log.e(LOGTAG,"Invalid API KEY");
                    } else {
                        Log.e(LOGTAG,"Killswitch error, status code = " + gse.getStatusCode());
                    }
                    callback.onFailure();
                } catch (final JsonSyntaxException jse) {
                    // A JSON syntax error is logged with its stack trace and reported as failure.
                    Log.e(LOGTAG,"Killswitch exception", jse);
                    callback.onFailure();
                }
            }
        }).start();
    }
}
