/*
 * Callbacks for an upload's result and progress; S3Uploader calls them.
 */
package wb;

import co.valmera.app.data.model.notices.history.Attachment;

public interface UploadListener {

    void onUploadSuccess(Attachment attachment);

    void onUploadFailed(Exception ex);

    void onProgress(Long progress);
}
