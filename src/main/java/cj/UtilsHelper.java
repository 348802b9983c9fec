/*
 * An empty class with no members; ChatPresenter takes one in its constructor.
 */
package cj;

public class UtilsHelper {
}
