package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.Secrets;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the content server, whose base URL comes from Secrets.
 */
public final class ApiClient {
    private static ApiClient instance;

    public final ApiService service;

    private ApiClient(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                // Replies are handled on the main thread, as Retrofit does on Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        service = retrofit.create(ApiService.class);
    }

    /**
     * Synchronized so that two threads cannot build two clients. The first caller's package name
     * fixes the base URL for good.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(new Secrets().getBaseUrl(context.getApplicationContext().getPackageName()));
        }
        return instance;
    }
}
