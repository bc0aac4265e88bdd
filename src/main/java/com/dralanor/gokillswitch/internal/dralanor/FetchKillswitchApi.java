/*
 * Builds the GET request that fetches a KillswitchInfo, either from explicit values or from the
 * app's version name, the default locale's language and a string resource. The response body is
 * parsed by a private Gson transformer. Its deserializers turn the lowercase action and button
 * type strings into KillswitchAction and DialogResult values through the two lookup maps filled in
 * the static block.
 */
package com.dralanor.gokillswitch.internal.dralanor;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.dralanor.gohttp.GoRequest;
import com.dralanor.gohttp.GoResponse;
import com.dralanor.gohttp.executor.ExecutorResponse;
import com.dralanor.gohttp.transformer.Transformer;
import com.dralanor.gokillswitch.internal.KillswitchInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import killswitch.DialogResult;
import killswitch.KillswitchAction;
import killswitch.ThemeIds;

public class FetchKillswitchApi {

    public static GoRequest fetchKillswitchRequest(Context context, String appApiKey) {
        String version = VersionNumberSanitizer.sanitize(getCurrentVersion(context));
        // Only the language code is sent, e.g. "en" rather than "en_US".
        String acceptLanguage = Locale.getDefault().getLanguage();
        return fetchKillswitchRequest(appApiKey, version, acceptLanguage, context.getString(ThemeIds.DIALOG_THEME));
    }

    private static String getCurrentVersion(Context context) {
        try {
            // A package that cannot be found gives the literal version "unknown" instead of an
            // exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            return "unknown";
        }
    }

    /**
     * The key and version go as query parameters and the language as the Accept-Language header;
     * ApiGsonTransformer parses the body into KillswitchInfo.
     */
    public static GoRequest fetchKillswitchRequest(String appApiKey, String version, String acceptLanguage, String baseUrl) {
        return new GoRequest.Builder()
                .setUrl(baseUrl)
                .setMethod(GoRequest.Method.GET)
                .setTransformer(new ApiGsonTransformer<KillswitchInfo>())
                .setClass(KillswitchInfo.class)
                .addQueryParam("key", appApiKey)
                .addQueryParam("version", version)
                .addHeader("Accept-Language", acceptLanguage)
                .create();
    }

    /**
     * Filled once in the static block below and shared by reference with the deserializers, so
     * their lookups see these entries.
     */
    private static final Map<String, KillswitchAction> ACTION_MAP = new HashMap<String, KillswitchAction>();

    private static final Map<String, DialogResult> BUTTON_TYPE_MAP = new HashMap<String, DialogResult>();

    private static final String ACTION_OK = "ok";
    private static final String ACTION_ALERT = "alert";
    private static final String ACTION_KILL = "kill";

    private static final String TYPE_CANCEL = "cancel";
    private static final String TYPE_URL = "url";

    static {
        ACTION_MAP.put(ACTION_OK, KillswitchAction.OK);
        ACTION_MAP.put(ACTION_ALERT, KillswitchAction.ALERT);
        ACTION_MAP.put(ACTION_KILL, KillswitchAction.KILL);

        BUTTON_TYPE_MAP.put(TYPE_CANCEL, DialogResult.CANCEL);
        BUTTON_TYPE_MAP.put(TYPE_URL, DialogResult.URL);
    }

    private static class ApiGsonTransformer<T> implements Transformer<T> {

        /**
         * Built when the nested class is first used, which comes after the outer class's static
         * block, so both maps are already filled.
         */
        private static final Gson GSON =
                new GsonBuilder()
                        .registerTypeAdapter(KillswitchAction.class, new StringEnumDeserializer<KillswitchAction>(ACTION_MAP))
                        .registerTypeAdapter(DialogResult.class, new StringEnumDeserializer<DialogResult>(BUTTON_TYPE_MAP))
                        .create();


        @SuppressWarnings("unchecked")
        @Override
        public GoResponse<T> transform(ExecutorResponse executorResponse, Class<T> klass) {
            // Decodes the bytes with the platform default charset before parsing.
            T data = (T) GSON.fromJson(new String(executorResponse.getData()), klass);

            return new GoResponse<T>(data);
        }
    }

    // Maps the JSON string of an enum field to its value; unknown strings become null.
    private static class StringEnumDeserializer<T> implements JsonDeserializer  {

        private final Map<String, T> map;

        private StringEnumDeserializer(Map<String, T> map) {
            this.map = map;
        }

        @Override
        public T deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            // Lookup is exact and case-sensitive: "kill" maps to KillswitchAction.KILL, while
            // "Kill" or "stop" map to null.
            String value = jsonElement.getAsString();

            if (value != null) {
                return map.get(value);
            } else {
                return null;
            }
        }
    }
}
