/*
 * Signed upload URLs, each with its key; the list may be null.
 */
package co.valmera.app.data.model.s3Upload

class UploadResponseModel(val data: List<SignedUrl>?) {
    class SignedUrl(val uploadSignedUrl: String, val key: String)
}
