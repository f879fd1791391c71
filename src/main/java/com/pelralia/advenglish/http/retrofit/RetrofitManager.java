/*
 * Keeps one manager per application context, each with a single OkHttpClient. Its interceptor
 * reads the session id again for every request, so a login, logout or developer sid takes effect
 * without rebuilding the client. getApi builds Retrofit lazily and rebuilds it, dropping every
 * cached service, whenever getBaseUrl yields a different address, so a host saved at runtime is
 * used from the next getApi call on.
 */
package com.pelralia.advenglish.http.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.pelralia.advenglish.base.BaseApplication;
import com.pelralia.advenglish.base.GlobalConstant;
import com.pelralia.advenglish.constants.Constants;
import com.pelralia.advenglish.gson.GsonUtils;
import com.pelralia.advenglish.util.SPUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's connection to its server. Every request carries the session id in the "sid" header: the
 * developer's sid while one is set, else the logged-in user's. The server address is the one set under
 * Constants.SP.HOST, else the release or test host.
 */
public class RetrofitManager {
    private static RetrofitManager instance;
    private final Context context;
    private final OkHttpClient client;
    private Retrofit retrofit;
    private String baseUrl;
    private final Map<Class<?>, Object> apis = new HashMap<>();

    private RetrofitManager(Context context) {
        this.context = context;
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    String sid = sid(this.context);
                    // An empty sid sends the request with no header rather than an empty one.
                    if (!TextUtils.isEmpty(sid)) {
                        request.header("sid", sid);
                    }
                    return chain.proceed(request.build());
                })
                .build();
    }

    public static synchronized RetrofitManager getInstance(Context context) {
        // Using the application context keeps the singleton from holding an Activity; a null
        // context falls back to BaseApplication.mInstance.
        Context app = context != null ? context.getApplicationContext() : BaseApplication.mInstance;
        // A different context replaces the manager, and with it the client and every cached
        // service.
        if (instance == null || instance.context != app) {
            instance = new RetrofitManager(app);
        }
        return instance;
    }

    static String sid(Context context) {
        String devSid = SPUtil.getStringValue(context, Constants.SP.DEV_SID);
        return TextUtils.isEmpty(devSid) ? SPUtil.getStringValue(context, Constants.SP.SID) : devSid;
    }

    public String getBaseUrl() {
        String host = SPUtil.getStringValue(context, Constants.SP.HOST);
        if (TextUtils.isEmpty(host)) {
            host = GlobalConstant.isRelease ? Constants.Host.RELEASE : Constants.Host.TEST;
        }
        return host.endsWith("/") ? host : host + "/";
    }

    public OkHttpClient getClient() {
        return client;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getApi(Class<T> cls) {
        String url = getBaseUrl();
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            // The cached services were created by the old Retrofit and would keep calling the old
            // host.
            apis.clear();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGsonInstance()))
                    .build();
        }
        // One service object per interface class, kept until the address changes.
        T api = (T) apis.get(cls);
        if (api == null) {
            api = retrofit.create(cls);
            apis.put(cls, api);
        }
        return api;
    }
}
