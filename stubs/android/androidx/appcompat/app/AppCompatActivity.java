package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

/** Stand-in for androidx AppCompatActivity: the support action bar is the framework's, over the toolbar. */
public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return new ActionBar();
    }

    /** Stand-in for androidx ActionBar, under the shrunk names its callers use. */
    public class ActionBar {

        /** Sets the title. */
        public void v(int resId) {
            getActionBar().setTitle(resId);
        }

        /** Shows home as up. */
        public void n(boolean showHomeAsUp) {
            getActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
