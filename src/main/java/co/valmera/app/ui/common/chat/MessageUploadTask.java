/*
 * Uploads the attachment of one chat message on a background thread and reports the outcome to the
 * caller. doInBackground reads a ResultReceiver and a MessageV2 from the Message's bundle, then
 * uploadAttachment asks the API for a signed upload URL through uploadFile and hands the file to
 * an S3Uploader. Results go back through the receiver: code 1 carries the message with its
 * attachment URL set, and code 2 carries it marked NOT_SENT. After the attempt, the listener is
 * given the start id from arg1 so the owning service can stop.
 */
package co.valmera.app.ui.common.chat;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import co.valmera.app.data.model.chatV2.MessageStatus;
import co.valmera.app.data.model.chatV2.MessageV2;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.model.s3Upload.UploadResponseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;

import java.io.File;
import java.io.IOException;

import k7.ApiService;

import ks.UploadPart;

import retrofit2.Call;
import retrofit2.Response;

import ti.Logger;
import ti.MediaTypes;
import ti.PartFactory;
import ti.S3Uploader;

import wb.UploadListener;

public class MessageUploadTask extends AsyncTask<Message, Void, Void> {

    public static String TAG = MessageUploadTask.class.getSimpleName();
    public ApiService apiService;
    public UploadCallback listener;

    public MessageUploadTask(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Void doInBackground(Message... params) {
        // Only the first Message is used; any further arguments are ignored.
        Message msg = params[0];
        Bundle bundle = msg.getData();

        ResultReceiver resultReceiver = bundle.getParcelable("param_result_receiver");
        MessageV2 message = bundle.getParcelable("param_message");
        try {
            // With no message or no local attachment path nothing is uploaded, but the listener
            // below is still notified.
            if (message != null && !TextUtils.isEmpty(message.getMessageAttachmentLocalPath())) {
                uploadAttachment(message, resultReceiver);
            }
        } catch (Exception e) {
            Logger.w(e);
        }

        // arg1 holds the start id that the service put there, so the service can stop itself with
        // that id.
        if (listener != null) {
            listener.onUploadFinished(msg.arg1);
        }

        return null;
    }

    public void setListener(UploadCallback listener) {
        this.listener = listener;
    }

    public final void uploadAttachment(final MessageV2 message, final ResultReceiver receiver) {
        final File file = new File(message.getMessageAttachmentLocalPath());
        String contentType = MediaTypes.getContentType(file);
        UploadPart uploadPart = PartFactory.createUploadRequest(contentType, 1, false);

        UploadResponseModel uploadResponseModel = uploadFile(uploadPart);
        // A null response, a null data list or an empty list all mean no upload URL was obtained,
        // so the message is sent back as NOT_SENT with code 2.
        if (uploadResponseModel == null || uploadResponseModel.getData() == null || (uploadResponseModel.getData().size() <= 0)) {
            Log.d(TAG, "Uploaded failed : Unable to get S3 Url");
            message.setMessageStatus(MessageStatus.NOT_SENT.getStatus());
            Bundle data = new Bundle();
            data.putParcelable("message", message);
            receiver.send(2, data);
        } else {
            // Only the first returned entry's signed URL and key are used.
            S3Uploader uploader = new S3Uploader(file, uploadResponseModel.getData().get(0).getUploadSignedUrl(), uploadResponseModel.getData().get(0).getKey(), MediaTypes.getContentType(file), apiService);
            uploader.setUploadListener(new UploadListener() {
                @Override
                public void onUploadSuccess(Attachment attachment) {
                    Log.d(TAG, attachment.getFileName() + " uploaded");
                    // The message keeps its other fields and gains the remote URL before it is
                    // returned with code 1.
                    message.setMessageAttachmentUrl(attachment.getUrl());
                    Bundle data = new Bundle();
                    data.putParcelable("message", message);
                    receiver.send(1, data);
                }

                @Override
                public void onUploadFailed(Exception ex) {
                    Log.d(TAG, "Uploaded failed");
                    message.setMessageStatus(MessageStatus.NOT_SENT.getStatus());
                    Bundle data = new Bundle();
                    data.putParcelable("message", message);
                    receiver.send(2, data);
                }

                @Override
                public void onProgress(Long progress) {

                }
            });
            uploader.upload();
        }
    }

    /**
     * Runs the request synchronously on the calling thread. The body is returned only for HTTP
     * 200, and a 401 is passed to RetrofitException for handling. Other codes and I/O errors
     * return null, which uploadAttachment treats as a failed upload.
     */
    public UploadResponseModel uploadFile(UploadPart uploadPart) {
        Call<UploadResponseModel> call = apiService.requestUploadUrls(apiService.getAccessToken(), uploadPart);
        try {
            Response<UploadResponseModel> response = call.execute();
            if (response.code() == 200) {
                return response.body();
            } else if (response.code() == 401) {
                RetrofitException.httpError(response.raw().request().url().toString(), response, null).handle();
            }
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * Implemented by the service, which receives the start id it handed to the task.
     */
    public interface UploadCallback {
        void onUploadFinished(int startId);
    }
}
