/*
 * A runtime exception that describes an HTTP error response; handle only logs it as a warning.
 */
package co.valmera.app.data.network.retrofit;

import retrofit2.Response;
import retrofit2.Retrofit;

import ti.Logger;

public class RetrofitException extends RuntimeException {

    private RetrofitException(String message) {
        super(message);
    }

    /**
     * The message reads "HTTP 404 from " plus the url for a 404 response.
     */
    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        return new RetrofitException("HTTP " + response.code() + " from " + url);
    }

    public void handle() {
        Logger.w(this);
    }
}
