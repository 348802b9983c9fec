/*
 * Started service that runs chat attachment uploads. Each start command wraps the start id and the
 * caller's "param_bundle" extra in a Message and runs a new MessageUploadTask for it. The task
 * calls onUploadFinished when it is done, and the service then stops itself for that start id.
 */
package co.valmera.app.ui.common.chat;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.Message;

import co.valmera.app.ValmeraApplication;

import javax.inject.Inject;

import v8.SendChatMessagePresenter;

import x7.AppComponent;

import y7.ServiceModule;

public class SendChatMessageService extends Service implements MessageUploadTask.UploadCallback {

    public static final String TAG = SendChatMessageService.class.getSimpleName();
    @Inject
    public SendChatMessagePresenter presenter;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onUploadFinished(int startId) {
        // stopSelf(startId) stops the service only if this is the latest start id, so an earlier
        // upload finishing does not stop later ones still running.
        stopSelf(startId);
    }

    public final void injectDependencies() {
        AppComponent.builder()
                .serviceModule(new ServiceModule(this))
                .applicationComponent(((ValmeraApplication) getApplication()).getApplicationComponent())
                .build()
                .injectChatService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The component is rebuilt and injected on every start command, before the presenter is
        // used.
        injectDependencies();
        presenter.setService(this);
        Message msg = new Message();
        msg.arg1 = startId;
        // A sticky restart passes a null intent; the task then has nothing to send and still
        // hands the start id back.
        msg.setData(intent != null ? intent.getBundleExtra("param_bundle") : null);
        MessageUploadTask messageUploadTask = new MessageUploadTask(presenter.getApiService());
        messageUploadTask.setListener(this);
        // The thread-pool executor lets several uploads run at the same time instead of queueing
        // on the serial default.
        messageUploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, msg);
        return START_STICKY;
    }
}
