/*
 * Stand-in for the library class that the shrunk build names Y0.w_2 (not identified: see
 * ../shared/names, "unknown"). Only app.support.ActionHandler uses it, comparing what a() gives
 * for one value against another value.
 */
package Y0;

public class w_2 {
    /** The value this one stands for; a plain value stands for itself. */
    public w_2 a() {
        return this;
    }
}
