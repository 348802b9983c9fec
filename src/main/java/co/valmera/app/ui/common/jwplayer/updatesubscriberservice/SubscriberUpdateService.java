/*
 * IntentService that records video-watching statistics through a presenter, handling one intent at
 * a time on its worker thread. For each intent it injects dependencies, attaches itself to the
 * presenter and dispatches on PARAM_TYPE to a view-count, watch-duration, last-seek, offline-sync,
 * offline-view or subscriber-data update. The last handled type is kept in a static field.
 */
package co.valmera.app.ui.common.jwplayer.updatesubscriberservice;

import android.app.IntentService;
import android.content.Intent;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.jwplayer.SubscriberData;

import fa.SubscriberUpdatePresenter;

import javax.inject.Inject;

import x7.AppComponent;

import y7.ServiceModule;

public class SubscriberUpdateService extends IntentService {

    /**
     * Static, so it keeps the last handled type for the whole process, across service instances.
     */
    public static int requestType = -1;
    @Inject
    public SubscriberUpdatePresenter presenter;

    public SubscriberUpdateService() {
        super("SubscriberUpdateService");
        // With redelivery on, an intent whose handling was cut short by the process being killed
        // is delivered again.
        setIntentRedelivery(true);
    }

    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.onDetach();
        super.onDestroy();
    }

    public final void injectDependencies() {
        AppComponent.builder()
                .serviceModule(new ServiceModule(this))
                .applicationComponent(((ValmeraApplication) getApplication()).getApplicationComponent())
                .build()
                .injectSubscriberService(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Dependencies are injected again for every intent, before the presenter is used.
        injectDependencies();
        presenter.attachService(this);
        if (intent != null) {
            // A missing PARAM_TYPE gives -1, which falls to the default branch.
            requestType = intent.getIntExtra("PARAM_TYPE", -1);
            switch (requestType) {
                case 1:
                    // The count defaults to 1 when PARAM_COUNT is absent.
                    presenter.updateViewCount(intent.getStringExtra("PARAM_ID"), intent.getStringExtra("PARAM_TIME_STAMP"),
                            intent.getIntExtra("PARAM_COUNT", 1));
                    break;
                case 2:
                    // The duration and last-seek extras default to -1 when absent, and the current
                    // watch duration defaults to 0.
                    presenter.updateWatchDuration(intent.getStringExtra("PARAM_ID"),
                            intent.getStringExtra("PARAM_TIME_STAMP"),
                            intent.getLongExtra("PARAM_DURATION", -1),
                            intent.getLongExtra("PARAM_LAST_SEEK", -1),
                            intent.getLongExtra("PARAM_CURRENT_WATCH_DURATION", 0));
                    // falls through: the last seek position is updated as well
                case 3:
                    presenter.updateLastSeek(intent.getStringExtra("PARAM_ID"),
                            intent.getStringExtra("PARAM_TIME_STAMP"),
                            intent.getLongExtra("PARAM_LAST_SEEK", -1));
                    break;
                case 4:
                    presenter.syncOfflineData();
                    break;
                case 5:
                    presenter.updateOfflineView(intent.getStringExtra("PARAM_ID"), intent.getIntExtra("PARAM_OFFLINE_VIEW", 1));
                    break;
                default:
                    // Handles -1 and any unlisted type by passing the serialized SubscriberData
                    // extra, which is null if that extra is absent.
                    presenter.updateSubscriberData((SubscriberData) intent.getSerializableExtra("PARAM_SUBSCRIBER_DATA"));
            }
        } else {
            // A null intent is only logged; nothing is sent to the presenter.
            System.out.println("intent null");
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
}
