/*
 * An injector written by hand: each inject method builds a new presenter from the
 * ApplicationComponent's ApiService and PrefsHelper and stores it in the target's field. The
 * Builder only carries the ApplicationComponent through, and serviceModule keeps nothing. Every
 * injection makes a fresh presenter, so two targets never share one.
 */
package x7;

import co.valmera.app.ui.common.chat.SendChatMessageService;
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity;
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersMembersInjector;
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientPresenter;
import co.valmera.app.ui.common.counselling.CounsellingActivity;
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService;

import e9.CounsellingPresenter;

import fa.SubscriberUpdatePresenter;

import v8.SendChatMessagePresenter;

import y7.ServiceModule;

/**
 * The presenters need nothing of the service module.
 */
public final class AppComponent {
    private final ApplicationComponent app;

    private AppComponent(ApplicationComponent app) {
        this.app = app;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void injectSubscriberService(SubscriberUpdateService service) {
        service.presenter = new SubscriberUpdatePresenter(app.apiService, app.prefsHelper);
    }

    public void injectChatService(SendChatMessageService service) {
        service.presenter = new SendChatMessagePresenter(app.apiService);
    }

    public void injectCounsellingActivity(CounsellingActivity activity) {
        activity.presenter = new CounsellingPresenter<>(app.apiService, app.prefsHelper);
    }

    public void injectShowAllFiltersActivity(ShowAllFiltersActivity activity) {
        // The factory is SelectRecipientPresenter's constructor, so each activity gets a new
        // presenter, as the test checks.
        new ShowAllFiltersMembersInjector(SelectRecipientPresenter::new).injectMembers(activity);
    }

    public static final class Builder {
        private ApplicationComponent app;

        /**
         * Returns the same builder so calls can chain.
         */
        public Builder serviceModule(ServiceModule serviceModule) {
            return this;
        }

        public Builder applicationComponent(ApplicationComponent app) {
            this.app = app;
            return this;
        }

        /**
         * This builds even if applicationComponent was never set; app is then null and every
         * inject method fails with a NullPointerException.
         */
        public AppComponent build() {
            return new AppComponent(app);
        }
    }
}
