/*
 * Opens the counselling screen against the local backend with a token set, idles the main looper
 * until loading stops, then prints the shown text.
 */
package backend;

import android.os.Looper;
import android.widget.TextView;
import co.valmera.app.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.ui.common.counselling.CounsellingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Starts the backend stand-in and the app's launcher screen under Robolectric, and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ValmeraApplication app = (ValmeraApplication) RuntimeEnvironment.getApplication();
        Backend backend = new Backend(app.getString(R.string.base_url));
        app.getApplicationComponent().prefsHelper.setAccessToken("token");
        CounsellingActivity activity = Robolectric.setupActivity(CounsellingActivity.class);
        await(activity);
        System.out.println(activity.getActionBar().getTitle() + "\n" + activity.binding.tvHeading.getText());
        for (int i = 0; i < activity.binding.rvVideos.getChildCount(); i++) {
            System.out.println("- " + ((TextView) activity.binding.rvVideos.getChildAt(i)).getText());
        }
        backend.stop();
    }

    public static void await(CounsellingActivity activity) throws InterruptedException {
        do {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        } while (activity.presenter.isLoading());
    }
}
