/*
 * A file's name and URL, as S3Uploader reports after upload.
 */
package co.valmera.app.data.model.notices.history

class Attachment(val fileName: String, val url: String)
