/*
 * Offers one static method that does nothing when called.
 */
package app.editor;

public final class ApiCompat {
    public static void noop() {
    }
}
