/*
 * Holds four objects and, as a Braintree j listener, routes one payment result: a nonce is passed
 * on to a wrapped client, and a missing nonce sends the error to the host. Two constructors store
 * views (layout, lists, toolbar, progress view) and one stores the payment objects. b casts its
 * fields to OneTouchUrls and n0_2, so it relies on them having been set by the constructor taking
 * OneTouchUrls.
 */
package app.binding;

import app.payment.OneTouchUrls;

import android.view.KeyEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.api.BraintreeException;
import com.braintreepayments.api.i_2;
import com.braintreepayments.api.j;
import com.braintreepayments.api.n0_2;
import com.braintreepayments.api.s_2;
import com.braintreepayments.api.t0_2;
import com.braintreepayments.api.v0_2;

import org.dalririx.progress.ProgressView;
import org.dalririx.toolbar.ToolbarCustom;

public final class PaymentResultCallback implements j {
    public final Object callback;
    public final Object host;
    public final Object config;
    public final KeyEvent.Callback client;

    public PaymentResultCallback(ConstraintLayout host, RecyclerView config, RecyclerView client, ToolbarCustom callback) {
        this.host = host;
        this.config = config;
        this.client = client;
        this.callback = callback;
    }


    public PaymentResultCallback(OneTouchUrls callback, n0_2 host, v0_2 config, FragmentActivity client) {
        this.callback = callback;
        this.host = host;
        this.config = config;
        this.client = client;
    }

    public PaymentResultCallback(ConstraintLayout host, ProgressView client, RecyclerView config, ToolbarCustom callback) {
        this.host = host;
        this.client = client;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void b(i_2 paymentMethodNonce, BraintreeException error) {
        // A non-null nonce takes this branch even when error is also set; only a null nonce passes
        // the error on, paired with a null result.
        if (paymentMethodNonce != null) {

            // The client comes from the OneTouchUrls held in callback, and t0_2 receives both this
            // listener and the nonce before the client runs it.
            s_2 clientWrapper = (s_2) ((OneTouchUrls) this.callback).client;

            t0_2 callback = new t0_2(this, paymentMethodNonce);
            clientWrapper.c(callback);
        } else {
            ((n0_2) this.host).a(null, error);

        }
    }
}
