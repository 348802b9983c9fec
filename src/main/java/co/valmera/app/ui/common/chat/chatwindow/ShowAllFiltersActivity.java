/*
 * An activity whose selectRecipient field AppComponent fills with a new SelectRecipientPresenter
 * each time the activity is created.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import android.os.Bundle;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientPresenter;

import d9.Recipient;

import javax.inject.Inject;

public class ShowAllFiltersActivity extends BaseActivity {

    @Inject
    public SelectRecipientPresenter<Recipient> selectRecipient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the field is set once onCreate returns; each created
        // activity gets its own presenter.
        getActivityComponent().injectShowAllFiltersActivity(this);
    }
}
