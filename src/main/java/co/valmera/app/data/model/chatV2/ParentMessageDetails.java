/*
 * An empty class with no fields or methods.
 */
package co.valmera.app.data.model.chatV2;

public class ParentMessageDetails {
}
