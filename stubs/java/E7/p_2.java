// Stand-in for an internal callback of the Google Mobile Ads SDK (its shrunk name E7.p_2), which no registry serves
// under this name: after a request's last step, releases its engine handle and tells the listener the outcome.
package E7;

import com.google.android.gms.internal.ads.NO;
import com.google.android.gms.internal.ads.X30;
import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.ads.dw;
import com.google.android.gms.internal.ads.eo_2;
import com.google.android.gms.internal.ads.ew;

public class p_2 implements X30<Object> {
    private final ew callbacks;
    private final NO listener;

    public p_2(ew callbacks, NO listener) {
        this.callbacks = callbacks;
        this.listener = listener;
    }

    @Override
    public void zza(Throwable error) {
        listener.zza(error);
        eo_2.e.execute(new dw(callbacks));
    }

    @Override
    public void zzb(Object result) {
        callbacks.a.execute(new aw(listener));
        eo_2.e.execute(new dw(callbacks));
    }
}
