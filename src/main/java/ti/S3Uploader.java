/*
 * Uploads one file with a single HTTP PUT to a signed URL and reports to the listener on the
 * calling thread. Progress is reported only once, as 100 after success; then the attachment
 * carries the file name and the URL with its query removed.
 */
package ti;

import co.valmera.app.data.model.notices.history.Attachment;

import java.io.File;
import java.io.IOException;

import k7.ApiService;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import wb.UploadListener;

/**
 * PUTs the file to the signed URL; the file's URL is the signed URL without its signature.
 */
public class S3Uploader {
    private final File file;
    private final String signedUrl;
    private final String contentType;
    private UploadListener listener;

    public S3Uploader(File file, String signedUrl, String key, String contentType, ApiService apiService) {
        this.file = file;
        this.signedUrl = signedUrl;
        this.contentType = contentType;
    }

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * setUploadListener must be called first, because every outcome calls the listener.
     */
    public void upload() {
        // contentType must parse as a media type, or MediaType.get throws
        // IllegalArgumentException, which the catch below does not take.
        Request request = new Request.Builder().url(signedUrl).put(RequestBody.create(MediaType.get(contentType), file)).build();
        // try-with-resources closes the response, and its body, on every path.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status becomes an IOException, so HTTP and network failures both reach
                // onUploadFailed.
                throw new IOException("HTTP " + response.code() + " from " + signedUrl);
            }
            listener.onProgress(100L);
            // For a signed URL of a/b?sig=1 the attachment URL is a/b.
            listener.onUploadSuccess(new Attachment(file.getName(), signedUrl.split("\\?")[0]));
        } catch (IOException e) {
            Logger.w(e);
            listener.onUploadFailed(e);
        }
    }
}
