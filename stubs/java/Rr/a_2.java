// Stand-in for a library's shrunk class Rr.a_2, which the name tables don't identify: app.di5.RippleIndicatorFactory
// builds one per request from the shared Rt.a_2 and a Qs.d_2; it holds the two.
package Rr;

public final class a_2 {
    public final Rt.a_2 owner;
    public final Qs.d_2 source;

    public a_2(Rt.a_2 owner, Qs.d_2 source) {
        this.owner = owner;
        this.source = source;
    }
}
