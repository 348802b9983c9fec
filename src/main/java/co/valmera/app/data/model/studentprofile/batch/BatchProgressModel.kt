/*
 * One batch row's data: exam details, percent progress and on/off status.
 */
package co.valmera.app.data.model.studentprofile.batch

data class BatchProgressModel(
    val examName: String,
    val examId: Int,
    val examImage: String,
    val progress: Int,
    val status: Boolean
)
