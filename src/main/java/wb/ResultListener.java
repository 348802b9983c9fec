/*
 * Declares an empty listener type with no methods to implement.
 */
package wb;

public interface ResultListener {
}
