/*
 * An empty generic interface bounded by MvpView.
 */
package m8;

public interface MvpPresenter<V extends MvpView> {
}
