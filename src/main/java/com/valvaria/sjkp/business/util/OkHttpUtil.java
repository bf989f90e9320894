/*
 * Asynchronous GET and form POST over OkHttp; results come back on the main thread. When the
 * system property "sjkp.server" names a base URL, every request goes there with its path and query.
 */
package com.valvaria.sjkp.business.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Singleton wrapper. The one shared OkHttpClient lets every request reuse the same connection pool
 * and dispatcher threads.
 */
public class OkHttpUtil {

    private static final OkHttpUtil instance = new OkHttpUtil();

    private final OkHttpClient client = new OkHttpClient();

    public static OkHttpUtil getInstance() {
        return instance;
    }

    /**
     * Both methods are invoked on the main thread, so implementations may touch views directly.
     */
    public interface CallBack {
        void onSuccess(String result);

        void onFailed(Exception e);
    }

    public void getDataAsyn(String url, CallBack callBack) {
        Request request = new Request.Builder().url(target(url)).get().build();
        enqueue(request, callBack);
    }

    /**
     * Each map entry becomes one url-encoded form field, in the map's iteration order.
     */
    public void postDataAsyn(String url, Map<String, String> params, CallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(target(url)).post(body.build()).build();
        enqueue(request, callBack);
    }

    /**
     * The URL as written, or the same path and query on the server named by "sjkp.server".
     */
    private static String target(String url) {
        String server = System.getProperty("sjkp.server");
        HttpUrl original = HttpUrl.parse(url);
        // Without the property, or when OkHttp cannot parse the url, the url is returned
        // unchanged.
        if (server == null || server.isEmpty() || original == null) {
            return url;
        }
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        String query = original.encodedQuery();
        return base + original.encodedPath() + (query == null ? "" : "?" + query);
    }

    private void enqueue(Request request, final CallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(callBack, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is read to a string here on OkHttp's worker thread, because
                // try-with-resources closes it when this block ends, and it could not be read
                // later on the main thread.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status is also a failure: a 404, for example, reaches onFailed as
                    // an IOException with the message "HTTP 404".
                    if (!response.isSuccessful()) {
                        failed(callBack, new IOException("HTTP " + response.code()));
                        return;
                    }
                    final String result = body.string();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(result);
                        }
                    });
                } catch (IOException e) {
                    failed(callBack, e);
                }
            }
        });
    }

    /**
     * Failures are posted to the main looper just like results, so callers handle both on the same
     * thread.
     */
    private void failed(final CallBack callBack, final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailed(e);
            }
        });
    }
}
