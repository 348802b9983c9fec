package co.valmera.app.data.model.counselling

/** One page of the counselling videos; hasMore tells whether another follows. */
class CounsellingModel(val counsellingData: CounsellingData) {
    class CounsellingData(val heading: String, val videosList: List<Video>, val hasMore: Boolean)
    class Video(val title: String)
}
