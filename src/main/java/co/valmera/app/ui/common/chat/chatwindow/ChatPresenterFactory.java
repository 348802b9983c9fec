/*
 * Dagger-style provider that builds a new ChatPresenter on each get(), taking an ApiService,
 * UtilsHelper and PrefsHelper from its three providers at that moment.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import cj.UtilsHelper;

import fw.PrefsHelper;

import javax.inject.Provider;

import k7.ApiService;

public final class ChatPresenterFactory<V extends ChatView> implements Provider {
    public final Provider<ApiService> serviceProvider;
    public final Provider<UtilsHelper> utilsProvider;
    public final Provider<PrefsHelper> prefsProvider;

    public ChatPresenterFactory(Provider<ApiService> serviceProvider, Provider<UtilsHelper> utilsProvider, Provider<PrefsHelper> prefsProvider) {
        this.serviceProvider = serviceProvider;
        this.utilsProvider = utilsProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public ChatPresenter<V> get() {
        // The providers are asked for their values on every call, so whether the presenters share
        // them depends on how those providers are bound.
        return newInstance(serviceProvider.get(), utilsProvider.get(), prefsProvider.get());
    }

    public static <V extends ChatView> ChatPresenterFactory<V> create(Provider<ApiService> serviceProvider,
                                                                      Provider<UtilsHelper> utilsProvider,
                                                                      Provider<PrefsHelper> prefsProvider) {
        return new ChatPresenterFactory<>(serviceProvider, utilsProvider, prefsProvider);
    }

    /**
     * Builds the presenter directly from ready instances, bypassing the providers.
     */
    public static <V extends ChatView> ChatPresenter<V> newInstance(ApiService service, UtilsHelper utils,
                                                                    PrefsHelper prefs) {
        return new ChatPresenter<>(service, utils, prefs);
    }
}
