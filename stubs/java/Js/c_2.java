// Stand-in for a response object of an outside library under its shrunk name Js.c_2 (not identified in the name
// tables; the Braintree callers suggest its SDK): a response that holds a list of items.
package Js;

import java.util.List;

public final class c_2 {
    private final List<a_2> items;

    public c_2(List<a_2> items) {
        this.items = items;
    }

    /** The response's items. */
    public List<a_2> a() {
        return items;
    }
}
