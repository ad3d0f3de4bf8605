/*
 * Acts as an X30 result callback. On success it checks flag k0 on the owner and either hands the
 * response id straight to the listener, or builds a ZK event and posts it to the sink. That event
 * holds a value from zzt.zzB().a(), the owner's adapter info, the id and a namespace value.
 * Failures are ignored. A second constructor reuses the three untyped fields to hold views, which
 * getGame reads back through owner.
 */
package app.payment;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.Fq_2;
import com.google.android.gms.internal.ads.Qc_2;
import com.google.android.gms.internal.ads.X30;
import com.google.android.gms.internal.ads.XK;
import com.google.android.gms.internal.ads.ZK;
import com.google.android.gms.internal.ads.dd_2;
import com.google.android.gms.internal.ads.tY;

import org.dalririx.toolbar.ToolbarCustom;

public final class AdRequestCallback implements X30 {
    public final Object owner;
    public final Object listener;
    public final Object sink;

    /** The inflated root, when this holds the replace-card layout (owner, card fields, save button). */
    public android.view.View getGame() {
        return (android.view.View) owner;
    }

    public AdRequestCallback(Object owner, Object listener, Object sink) {
        this.owner = owner;
        this.listener = listener;
        this.sink = sink;
    }

    /**
     * Failures are dropped, with nothing sent to the listener or the sink.
     */
    @Override
    public void zza(Throwable throwable) {
    }

    @Override
    public void zzb(Object responseInfo) {
        // The result must be a String; any other type raises ClassCastException here.
        String responseId = (String) responseInfo;
        Fq_2 owner = (Fq_2) this.owner;

        boolean inspectorAppForeignPermissions = owner.a().k0;
        // When k0 is false, the listener gets the id with a null second argument and the sink
        // receives no event.
        if (!inspectorAppForeignPermissions) {
            ((tY) this.listener).a(responseId, null);
            return;
        }

        long latency = zzt.zzB().a();
        String adapterResponseInfo = owner.q().b;

        // 2 when the context check passes, or when both the K4 flag and T are set; otherwise 1
        int buildNamespace;
        // The context check runs first, so flag K4 and field T are consulted only when it fails.
        if (!zzt.zzo().h(owner.getContext())) {
            Qc_2 flag = dd_2.K4;
            if (!(Boolean) zzay.zzc().a(flag) || !owner.a().T) {
                buildNamespace = 1;
            } else {
                buildNamespace = 2;
            }
        } else {
            buildNamespace = 2;
        }

        ZK event =
                new ZK(latency, adapterResponseInfo, responseId, buildNamespace);

        // Only the three-argument constructor places an XK here; the view-holding constructor puts
        // a toolbar in this field.
        XK sink = (XK) this.sink;
        sink.b(event);
    }

    // The layout argument is not stored.
    public AdRequestCallback(ConstraintLayout root, ImageView image, PayPalCallback labels, ToolbarCustom toolbar) {
        this.owner = image;
        this.listener = labels;
        this.sink = toolbar;
    }
}
