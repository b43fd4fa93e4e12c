/*
 * Builds Retrofit service proxies whose requests all carry one fixed set of multi-valued query
 * parameters. create and createUC differ only in the base URL string resource they read; both use
 * the converter from App.apiManager and a client from createOkHttpClient. That client runs calls
 * on the network executor from MainExecutor. It passes each request through the app's request
 * interceptor and then the parameter interceptor, which rewrites the URL through appendParams.
 */
package com.evneria.india.api;

import com.evneria.india.App;
import com.evneria.india.R;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public class MultiParamClient {

    public static <T> T create(Class<T> clazz, Map<String, List<String>> params) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(App.getContext().getString(R.string.cars_api_url))
                .client(createOkHttpClient(params))
                .addConverterFactory(App.apiManager.createConverter())
                .build();
        return retrofit.create(clazz);
    }

    public static <T> T createUC(final Class<T> clazz, final Map<String, List<String>> params) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(App.getContext().getString(R.string.used_cars_api_url))
                .client(createOkHttpClient(params))
                .addConverterFactory(App.apiManager.createConverter())
                .build();
        return retrofit.create(clazz);
    }

    private static OkHttpClient createOkHttpClient(Map<String, List<String>> params) {
        // OkHttp's Dispatcher needs an ExecutorService, so the network executor is cast; if
        // getNetworkIo returns some other kind of Executor, the cast throws ClassCastException
        // here, before any request is made.
        Dispatcher dispatcher = new Dispatcher((ExecutorService) MainExecutor.getMainExecutor().getNetworkIo());

        // Application interceptors run in the order they are added, so the parameter interceptor
        // sees the request as the app's request interceptor passed it on.
        return new OkHttpClient.Builder()
                .addInterceptor(App.apiManager.createRequestInterceptor())
                .dispatcher(dispatcher)
                .addInterceptor(createParamInterceptor(params))
                .build();
    }

    // Adds every value of every entry as a repeated query parameter to each request
    private static Interceptor createParamInterceptor(final Map<String, List<String>> params) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The map is captured by reference and read on each request, so entries changed
                // after the client is built still show up in later calls.
                final HttpUrl url = appendParams(chain.request().url(), params);
                final Request request = chain.request().newBuilder()
                        .url(url)
                        .build();

                return chain.proceed(request);
            }
        };
    }

    /**
     * Appends rather than replaces: with url ...?x=0 and params {a=[1,2]} the result is
     * ...?x=0&a=1&a=2. A key already on the URL keeps its old value and gains the new ones, an
     * empty list adds nothing, and parameter order follows the map's iteration order.
     */
    static HttpUrl appendParams(HttpUrl url, Map<String, List<String>> params) {
        final HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            addEntryParams(builder, entry);
        }

        return builder.build();
    }

    private static void addEntryParams(HttpUrl.Builder builder, Map.Entry<String, List<String>> entry) {
        final String key = entry.getKey();
        for (String value : entry.getValue()) {
            builder.addQueryParameter(key, value);
        }
    }

}
