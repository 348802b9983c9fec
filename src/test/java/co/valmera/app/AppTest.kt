/*
 * Robolectric tests that run the app against a Backend at the app's base_url. They cover
 * counselling paging, refresh and up navigation, subscriber updates and offline views, chat
 * attachments, batch rows and the injection factories. Every test sets the token to "token" first
 * and stops the backend afterwards.
 */
package co.valmera.app

import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.*
import cj.UtilsHelper
import co.valmera.app.data.model.chatV2.*
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.ui.common.chat.SendChatMessageService
import co.valmera.app.ui.common.chat.chatwindow.*
import co.valmera.app.ui.common.counselling.CounsellingActivity
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService
import java.io.File
import java.util.Collections
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import profile.batch.BatchProgressAdapter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h200dp")
class AppTest {
    /**
     * The app is a ValmeraApplication, so its onCreate has already built the component.
     */
    private val app = RuntimeEnvironment.getApplication() as ValmeraApplication
    private val component = app.applicationComponent
    /**
     * Uses the same base_url as the Retrofit client, so the app's requests reach this backend.
     */
    private val backend = Backend(app.getString(R.string.base_url))
    /**
     * Synchronized because service and result callbacks add to it from other threads.
     */
    private val calls = Collections.synchronizedList(ArrayList<String>())

    init {
        // Runs for each test, since JUnit makes a new AppTest for every test method.
        component.prefsHelper.setAccessToken("token")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun counsellingPagesOnScrollRefreshesOnPullAndGoesUp() {
        val activity = Robolectric.setupActivity(CounsellingActivity::class.java)
        Start.await(activity)
        val binding = activity.binding
        assertEquals("Valmera", activity.actionBar!!.title)
        assertEquals("Talk to a counsellor about your next steps", binding.tvHeading.text.toString())
        // The first page gives four rows; this RecyclerView makes one child per item.
        assertEquals(4, binding.rvVideos.childCount)

        // Brings the list's bottom edge level with the scroll view's bottom, as when a user
        // reaches the end.
        binding.scrollView.scrollTo(0, binding.rvVideos.bottom - binding.scrollView.height)
        // What the next frame does after a scroll; Robolectric draws no frames.
        ReflectionHelpers.callInstanceMethod<Any>(binding.scrollView.viewTreeObserver, "dispatchOnScrollChanged")
        Start.await(activity)
        // Child 6 is the seventh row, so the second page added at least three rows, and its
        // hasMore was false.
        assertEquals("Your first week at college", (binding.rvVideos.getChildAt(6) as TextView).text)
        assertFalse(activity.presenter.hasMoreItems())

        binding.scrollView.scrollTo(0, 0)
        // A press at y 5 and a release at y 120 make a 115-pixel pull, more than a quarter of the
        // refresh layout's height, while the scroll view is back at the top.
        binding.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 9f, 5f, 0))
        binding.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 9f, 120f, 0))
        Start.await(activity)
        // Four rows again, so the refresh replaced the pages instead of adding to them.
        assertEquals(4, binding.rvVideos.childCount)

        // The up button is android.R.id.home.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun subscriberUpdatesReachTheBackend() {
        val service = Robolectric.setupService(SubscriberUpdateService::class.java)
        // Builds an intent of the given type for id "v" plus the type (type 2 gives v2), with any
        // long extras.
        fun handle(type: Int, vararg extras: Pair<String, Long>) = service.onHandleIntent(Intent().putExtra("PARAM_TYPE", type)
            .putExtra("PARAM_ID", "v$type").apply { extras.forEach { putExtra(it.first, it.second) } })
        // Type 1 reports a view, which the backend records as views 1 for v1.
        handle(1)
        handle(2, "PARAM_DURATION" to 300, "PARAM_LAST_SEEK" to 120, "PARAM_CURRENT_WATCH_DURATION" to 90)
        // A whole SubscriberData is sent as it is; its null currentWatchDuration is absent from
        // v0's record.
        service.onHandleIntent(Intent().putExtra("PARAM_SUBSCRIBER_DATA", SubscriberData("v0", "t", 1, 60, 30, null)))
        // An intent with no extras leaves the backend's record unchanged.
        service.onHandleIntent(Intent())
        // Offline views wait until the backend takes them, then go once.
        component.prefsHelper.setAccessToken(null)
        service.onHandleIntent(Intent().putExtra("PARAM_TYPE", 5).putExtra("PARAM_ID", "v4").putExtra("PARAM_OFFLINE_VIEW", 2))
        // This has no PARAM_OFFLINE_VIEW, and v5 ends with 1 offline view.
        handle(5)
        // Type 4 syncs; without a token the views are not taken, so they stay stored.
        handle(4)
        component.prefsHelper.setAccessToken("token")
        // The first sync with a token delivers v4 with 2 and v5 with 1 and clears them; the next
        // finds none, so the counts are not doubled.
        handle(4)
        handle(4)
        assertEquals(mapOf("v1" to mapOf("views" to 1L), "v2" to mapOf("watchDuration" to 300L, "lastSeek" to 120L, "currentWatchDuration" to 90L),
            "v0" to mapOf("views" to 1L, "watchDuration" to 60L, "lastSeek" to 30L), "v4" to mapOf("offlineViews" to 2L), "v5" to mapOf("offlineViews" to 1L)),
            backend.videos)
    }

    /** Sends one chat message through the service with start id 7. */
    private fun sendChat(attachmentPath: String?) {
        val bundle = Bundle()
        // With a null handler, onReceiveResult runs on the thread that sends the result.
        bundle.putParcelable("param_result_receiver", object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                val message = resultData.getParcelable<MessageV2>("message")!!
                // Records code, status and URL, for example "1 0 " followed by the uploaded URL.
                calls.add("$resultCode ${message.messageStatus} ${message.messageAttachmentUrl}")
            }
        })
        // A null path makes a message with no attachment.
        bundle.putParcelable("param_message", MessageV2(attachmentPath))
        startChat(Intent().putExtra("param_bundle", bundle), 7)
    }

    /** Starts the chat service with the intent and start id, and waits until it stops itself. */
    private fun startChat(intent: Intent?, startId: Int) {
        val service = Robolectric.setupService(SendChatMessageService::class.java)
        service.onStartCommand(intent, 0, startId)
        // Polls up to 501 times, 10 ms apart (about 5 seconds), until stopSelf has been called
        // with this start id.
        for (i in 0..500) if (shadowOf(service).stopSelfId != startId) Thread.sleep(10)
        assertEquals(startId, shadowOf(service).stopSelfId)
    }

    @Test
    fun chatAttachmentReachesTheStoreOrIsNotSent() {
        val file = File.createTempFile("notes", ".txt")
        // The bytes include 0 and one above 127, so any text re-encoding would fail the
        // comparison.
        file.writeBytes(byteArrayOf(0, 1, -56, 97))
        sendChat(file.path)
        // single() requires exactly one stored file, so the file went up once.
        val url = backend.files.keys.single()
        assertArrayEquals(file.readBytes(), backend.files[url])
        sendChat(null)
        component.prefsHelper.setAccessToken(null)
        sendChat(file.path)
        // Three sends give only two results: success code 1 with the upload's URL, and one
        // NOT_SENT result with no URL.
        assertEquals(listOf("1 0 $url", "2 ${MessageStatus.NOT_SENT.status} null"), calls)
        // A sticky restart hands in no intent: nothing is sent and the service stops itself.
        startChat(null, 8)
    }

    @Test
    fun batchRowsShowAndReportTheirActions() {
        // A RecyclerView with no parent; this one builds its rows as soon as it gets an adapter,
        // one child per item.
        val list = RecyclerView(app, null)
        // The first pass has no listener and hides progress, so its clicks add nothing to calls;
        // the second pass sets a listener and shows progress.
        for (showDetails in listOf(false, true)) {
            val adapter = BatchProgressAdapter(showDetails)
            if (showDetails) adapter.setListener(object : BatchProgressAdapter.BatchActionListener {
                override fun onBatchClicked(position: Int, examName: String, examId: Int, examImage: String) {
                    calls.add("$position $examName $examId $examImage")
                }

                override fun onStatusChanged(status: Boolean, imgUrl: String) {
                    calls.add("$status $imgUrl")
                }
            })
            list.setAdapter(adapter)
            adapter.setItems(arrayListOf(BatchProgressModel("Maths", 11, "m.png", 40, true), BatchProgressModel("Physics", 12, "p.png", 75, false)))
            // Child 1 is Physics: progress 75, status off.
            val row = list.getChildAt(1)
            val progress: TextView = row.requireViewById(R.id.tv_progress)
            assertEquals(if (showDetails) View.VISIBLE else View.GONE, progress.visibility)
            assertEquals("75%", progress.text.toString())
            assertEquals("Physics", row.requireViewById<TextView>(R.id.tv_exam_name).text.toString())
            row.performClick()
            // Turning the switch from off to on reports true with the exam image p.png.
            row.requireViewById<View>(R.id.switch_status).performClick()
        }
        // The second setAdapter replaced the first adapter's rows, leaving two children.
        assertEquals(2, list.childCount)
        assertEquals(listOf("1 Physics 12 p.png", "true p.png"), calls)
    }

    @Test
    fun chatPresenterFactoryBuildsANewPresenterFromTheCurrentValues() {
        // Two distinct helpers, handed out one per get through the iterator; a third get would
        // throw NoSuchElementException.
        val utils = listOf(UtilsHelper(), UtilsHelper()).iterator()
        val factory = ChatPresenterFactory.create<ChatView>({ component.apiService }, utils::next, { component.prefsHelper })
        val first = factory.get()
        val second = factory.get()
        assertNotSame(first.utilsHelper, second.utilsHelper)
        assertSame(component.apiService, second.apiService)
        assertSame(component.prefsHelper, second.prefsHelper)
    }

    @Test
    fun showAllFiltersActivityGetsANewSelectRecipientEachTime() {
        // create() runs onCreate, which is where injection happens; both activities are built the
        // same way.
        val (first, second) = List(2) { Robolectric.buildActivity(ShowAllFiltersActivity::class.java).create().get() }
        assertNotNull(first.selectRecipient)
        assertNotSame(first.selectRecipient, second.selectRecipient)
    }
}
