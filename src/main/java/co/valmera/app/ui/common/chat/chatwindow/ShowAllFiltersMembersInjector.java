/*
 * Dagger members injector that fills the selectRecipient field of a ShowAllFiltersActivity, taking
 * a fresh value from its provider on each injectMembers call.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientPresenter;

import d9.Recipient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowAllFiltersMembersInjector implements MembersInjector<ShowAllFiltersActivity> {
    private final Provider<SelectRecipientPresenter<Recipient>> presenterProvider;

    public ShowAllFiltersMembersInjector(Provider<SelectRecipientPresenter<Recipient>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ShowAllFiltersActivity instance) {
        injectSelectRecipient(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so selectRecipient must stay accessible from this package.
     */
    public static void injectSelectRecipient(ShowAllFiltersActivity instance, SelectRecipientPresenter<Recipient> selectRecipient) {
        instance.selectRecipient = selectRecipient;
    }
}
