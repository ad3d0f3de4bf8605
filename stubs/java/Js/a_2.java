// Stand-in for one item of the response Js.c_2 (shrunk name, library not identified): it wraps a value of four fields.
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
