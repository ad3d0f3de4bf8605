// The app's own value of a Js.a_2 item, under the shrunk name Js.b_2: four text fields read as a() to d().
package Js;

public final class b_2 {
    private final String first;
    private final String second;
    private final String third;
    private final String fourth;

    public b_2(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public String a() { return first; }

    public String b() { return second; }

    public String c() { return third; }

    public String d() { return fourth; }
}
