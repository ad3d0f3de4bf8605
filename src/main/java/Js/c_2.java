// The app's own response object under the shrunk name Js.c_2 that app.util2.CommonUtils maps to a Gs.c_2:
// a response that holds a list of items.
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
