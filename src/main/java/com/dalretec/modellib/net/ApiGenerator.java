package com.dalretec.modellib.net;

import com.dalretec.modellib.util.AppUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services every API goes through: OkHttp, Gson and RxJava2. Requests to the
 * app's own hosts carry the app's user agent, which names its version.
 * <p>
 * The system property {@value #BASE_PROPERTY} (for example {@code http://127.0.0.1:8080}) sends the
 * requests for the app's own hosts to that server instead; without it they go where the URLs say.
 */
public class ApiGenerator {
    public static final String BASE_PROPERTY = "api.base";
    /**
     * Retrofit resolves relative service paths against this; it must end in '/'.
     */
    private static final String BASE_URL = "https://api.server.example/";
    /** The hosts named in the app's API URLs. */
    private static final Set<String> API_HOSTS = new HashSet<>(Arrays.asList(
            "api.example", "api.server.example", "app-server.example", "app.example", "www.app.example",
            "mobile.example", "login-app.example", "images.example", "avatars.example", "203.0.113.7"));

    /**
     * volatile so that the double-checked locking never hands out a half-built Retrofit.
     */
    private static volatile Retrofit retrofit;
    /**
     * One proxy per service interface. Two threads may both create one on first use; the later put
     * wins.
     */
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <S> S createService(Class<S> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            service = getRetrofit().create(serviceClass);
            services.put(serviceClass, service);
        }
        return (S) service;
    }

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (ApiGenerator.class) {
                if (retrofit == null) {
                    // Built once, so these timeouts apply to every service.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(new BaseUrlInterceptor())
                            .build();
                    retrofit = new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create(new Gson()))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    /** Rewrites scheme, host and port of requests to the app's hosts when {@value #BASE_PROPERTY} is set. */
    static class BaseUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Only the app's hosts get this user agent; other hosts keep the request's own.
            if (API_HOSTS.contains(request.url().host())) {
                // The app's servers read its version (for the update offer) off the user agent.
                request = request.newBuilder().header("User-Agent", AppUtil.getUserAgent()).build();
            }
            // The property is read on every request, so it can be set or cleared while the app
            // runs.
            String base = System.getProperty(BASE_PROPERTY);
            if (base != null && !base.isEmpty() && API_HOSTS.contains(request.url().host())) {
                HttpUrl target = HttpUrl.parse(base);
                if (target == null) {
                    // A bad value fails the request as an IOException, so it reaches the caller's
                    // error path and shows as a network error.
                    throw new IOException("Invalid " + BASE_PROPERTY + ": " + base);
                }
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
