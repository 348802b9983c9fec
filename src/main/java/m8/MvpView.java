/*
 * An empty marker interface with no methods.
 */
package m8;

public interface MvpView {
}
