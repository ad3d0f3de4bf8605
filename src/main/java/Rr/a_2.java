// The app's own class under the shrunk name Rr.a_2 that app.di5.RippleIndicatorFactory imports: it builds
// one per request from the shared Rt.a_2 and a Qs.d_2; it holds the two.
package Rr;

public final class a_2 {
    public final Rt.a_2 owner;
    public final Qs.d_2 source;

    public a_2(Rt.a_2 owner, Qs.d_2 source) {
        this.owner = owner;
        this.source = source;
    }
}
