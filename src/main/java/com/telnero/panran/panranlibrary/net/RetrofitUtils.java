/*
 * Holds one process-wide Retrofit set up by init with a base URL and hands out API proxies for
 * service interfaces, creating each once and caching it by interface class. Requests run on
 * OkHttp; with debug on, an interceptor logs method, URL and status of each call. Calls return
 * RxJava observables; String and int request bodies go out as plain text, and other bodies and all
 * responses go through Gson. getInstance returns null until init has run.
 */
package com.telnero.panran.panranlibrary.net;

import com.telnero.panran.panranlibrary.utils.L;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    private static RetrofitUtils instance;
    private final Retrofit retrofit;
    /**
     * Cache of created proxies keyed by service interface, guarded by getApiService's lock on the
     * instance.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();

    private RetrofitUtils(String baseUrl, boolean debug) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (debug) {
            client.addInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                L.i("RetrofitUtils", chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                return response;
            });
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new PlainTextConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized void init(String baseUrl, boolean debug) {
        // Calling init again replaces the instance; proxies cached by the old one are not carried
        // over.
        instance = new RetrofitUtils(baseUrl, debug);
    }

    public static RetrofitUtils getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getApiService(Class<T> service) {
        Object api = services.get(service);
        if (api == null) {
            api = retrofit.create(service);
            services.put(service, api);
        }
        return (T) api;
    }

    /**
     * Sends String and int parts as plain text (abc, not "abc"); everything else goes to Gson.
     */
    private static class PlainTextConverterFactory extends Converter.Factory {
        private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            if (type == String.class || type == int.class || type == Integer.class) {
                return value -> RequestBody.create(TEXT, String.valueOf(value));
            }
            return null;
        }
    }
}
