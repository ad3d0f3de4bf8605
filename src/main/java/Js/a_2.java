// The app's own response item under the shrunk name Js.a_2 (one item of Js.c_2): it wraps a value of four fields.
package Js;

public final class a_2 {
    private final b_2 value;

    public a_2(b_2 value) {
        this.value = value;
    }

    /** The item's value. */
    public b_2 a() {
        return value;
    }
}
