/*
 * An empty generic class, built anew for each ShowAllFiltersActivity.
 */
package co.valmera.app.ui.common.chatV2.selectrecipient;

public class SelectRecipientPresenter<T> {
}
