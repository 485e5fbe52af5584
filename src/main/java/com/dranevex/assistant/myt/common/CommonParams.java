/*
 * Builds the shared Retrofit client and the pieces that go into each call to it. getApi builds one
 * AssistantApiService on first use, and its interceptor stamps every request with a "time" header
 * and, when a session is stored, a "session" header. setServer drops that cached service, so the
 * next getApi call builds a new one against the new base. sign hashes a parameter map in key
 * order, and newParams starts each map with the logged-in store's id. url moves absolute URLs onto
 * the chosen server, and the many other names here only delegate to these methods.
 */
package com.dranevex.assistant.myt.common;

import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.Md5Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class CommonParams {
    /**
     * The default server. url compares against it to decide whether any rewriting is needed.
     */
    private static final String NAMED_SERVER = "https://api.shop.example";
    /**
     * The main server, read once from the system property "assistant.server" (for example
     * "http://127.0.0.1:8080") or set by setServer. While it is the named one every URL keeps its
     * own host; once changed, every server URL the app names goes to it with its own path.
     */
    private static String server = System.getProperty("assistant.server", NAMED_SERVER);
    /**
     * The cached service. null means the next getApi builds a fresh one; both setServer and getApi
     * hold the class lock while touching it.
     */
    private static AssistantApiService service;

    /**
     * Clearing service makes the next getApi rebuild with the new base URL; a service a caller
     * already holds keeps pointing at the old server.
     */
    public static synchronized void setServer(String newServer) {
        server = newServer;
        service = null;
    }

    public static String url(String namedUrl) {
        if (server.equals(NAMED_SERVER)) return namedUrl;
        int path = namedUrl.indexOf('/', namedUrl.indexOf("//") + 2);
        return server + (path < 0 ? "" : namedUrl.substring(path));
    }

    // One client for every call; the session and time travel as headers beside the sign.
    public static synchronized AssistantApiService getApi() {
        // Built once and reused until setServer clears it.
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // time() runs for each request rather than once per client, so every call
                        // carries its own current seconds; header() replaces any "time" already
                        // set.
                        Request.Builder request = chain.request().newBuilder().header("time", time());
                        String session = session();
                        // When no session is stored the header is left off entirely rather than
                        // sent empty.
                        if (session != null) request.header("session", session);
                        return chain.proceed(request.build());
                    })
                    .build();
            // Retrofit needs the base URL to end in '/'. It tries converter factories in the order
            // they are added, so the scalars converter handles plain String bodies before Gson is
            // asked.
            service = new Retrofit.Builder()
                    .baseUrl(server + "/ass/")
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(AssistantApiService.class);
        }
        return service;
    }

    /**
     * These four names all return the same shared service from getApi.
     */
    public static AssistantApiService api() { return getApi(); }

    public static AssistantApiService getApiService() { return getApi(); }

    public static AssistantApiService getService() { return getApi(); }

    public static AssistantApiService getRequest() { return getApi(); }

    // md5 of the pairs in key order, "k1=v1&k2=v2".
    public static String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        // The TreeMap sorts keys in natural String order, so the sign doesn't depend on the
        // HashMap's iteration order: {b=2, a=1} becomes "a=1&b=2". Values go in as they are,
        // unencoded, and a null key makes TreeMap throw NullPointerException.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            // The '&' goes only between pairs, never at the start or end.
            if (text.length() > 0) text.append('&');
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return Md5Utils.md5(text.toString());
    }

    /**
     * Both names hash exactly as sign does.
     */
    public static String getSign(Map<String, String> params) { return sign(params); }

    public static String buildSign(Map<String, String> params) { return sign(params); }

    // A fresh map holding the current store's id, once one is chosen.
    public static Map<String, String> newParams() {
        // A new HashMap on each call, so callers can add their own pairs without touching another
        // request's map.
        Map<String, String> params = new HashMap<>();
        String storeId = LoginPrefs.getLoginStoreId();
        // Until a store is chosen, the map starts empty.
        if (storeId != null) params.put("store_id", storeId);
        return params;
    }

    /**
     * Every name from here down to getToken returns newParams' fresh map with the same content.
     */
    public static Map<String, String> createParams() { return newParams(); }

    public static Map<String, String> getBaseParams() { return newParams(); }

    public static Map<String, String> getParams() { return newParams(); }

    public static Map<String, String> baseParams() { return newParams(); }

    public static Map<String, String> getCommonParams() { return newParams(); }

    public static Map<String, String> getEmptyParams() { return newParams(); }

    public static Map<String, String> newBaseParams() { return newParams(); }

    public static Map<String, String> createParamMap() { return newParams(); }

    public static Map<String, String> create() { return newParams(); }

    public static Map<String, String> createEmptyParams() { return newParams(); }

    public static Map<String, String> getModificationParams() { return newParams(); }

    public static Map<String, String> newSubmitParams() { return newParams(); }

    public static Map<String, String> newRequestParams() { return newParams(); }

    public static Map<String, String> getRequestParams() { return newParams(); }

    public static Map<String, String> homeParams() { return newParams(); }

    public static Map<String, String> extendedParams() { return newParams(); }

    public static Map<String, String> getPermissionParams() { return newParams(); }

    public static Map<String, String> getToken() { return newParams(); }

    // Only the one pair, without the base params.
    public static Map<String, String> buildParams(String key, String value) {
        // A plain map, so the store_id that newParams adds is absent here.
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    /**
     * The interceptor adds the session header only when this is not null.
     */
    public static String session() {
        return LoginPrefs.getLoginSession();
    }

    // Seconds since the epoch.
    public static String time() {
        // Integer division drops the milliseconds, so 12345678 ms becomes "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * The same seconds value as time().
     */
    public static String timestamp() { return time(); }
}
