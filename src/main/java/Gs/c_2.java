// The app's own domain list under the shrunk name Gs.c_2 that its mapper (app.util2.CommonUtils) builds:
// the Gs.b_2 items mapped from a Js.c_2 response.
package Gs;

import java.util.List;

public final class c_2 {
    public final List<b_2> items;

    public c_2(List<b_2> items) {
        this.items = items;
    }
}
