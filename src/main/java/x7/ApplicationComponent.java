/*
 * Creates one PrefsHelper and one ApiService for each component, which all injections share. The
 * ApiService handed out is a dynamic proxy in front of the Retrofit implementation.
 */
package x7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import co.valmera.app.R;

import fw.PrefsHelper;

import java.lang.reflect.Proxy;

import k7.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit serves ApiService's calls, answering on the main thread; PrefsHelper its access token.
 */
public class ApplicationComponent {
    public final PrefsHelper prefsHelper;
    public final ApiService apiService;

    public ApplicationComponent(Context context) {
        prefsHelper = new PrefsHelper(context);
        // The base URL comes from the base_url string resource, and Gson converts bodies.
        ApiService api = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
        // Matches on the method name alone, so equals, hashCode and toString also go to the
        // Retrofit object.
        apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, method, args) -> method.getName().equals("getAccessToken") ? prefsHelper.getAccessToken() : method.invoke(api, args));
    }
}
