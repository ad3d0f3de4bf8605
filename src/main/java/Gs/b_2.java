// The app's own domain item under the shrunk name Gs.b_2 that its mapper (app.util2.CommonUtils) builds:
// four text values, built from a Js.b_2 value.
package Gs;

public final class b_2 {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public b_2(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
