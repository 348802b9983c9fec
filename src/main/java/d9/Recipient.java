/*
 * An empty class, used as the type argument of SelectRecipientPresenter.
 */
package d9;

public class Recipient {
}
