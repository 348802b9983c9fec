/*
 * Retrofit interface to the backend's counselling, subscriber and upload endpoints; each call
 * sends the given token in the Authorization header. getAccessToken is not an HTTP call: the proxy
 * in ApplicationComponent answers it from PrefsHelper.
 */
package k7;

import co.valmera.app.data.model.counselling.CounsellingModel;
import co.valmera.app.data.model.jwplayer.SubscriberData;
import co.valmera.app.data.model.s3Upload.UploadResponseModel;

import java.util.Map;

import ks.UploadPart;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * page goes out as a query parameter; CounsellingPresenter starts it at 1.
     */
    @GET("counselling")
    Call<CounsellingModel> getCounsellingData(@Header("Authorization") String token, @Query("page") int page);

    @POST("subscriber")
    Call<Void> updateSubscriberData(@Header("Authorization") String token, @Body SubscriberData data);

    /**
     * The body maps each video id to its number of views made offline.
     */
    @POST("subscriber/offline")
    Call<Void> syncOfflineViews(@Header("Authorization") String token, @Body Map<String, Integer> offlineViews);

    @POST("upload/urls")
    Call<UploadResponseModel> requestUploadUrls(@Header("Authorization") String token, @Body UploadPart part);

    String getAccessToken();
}
