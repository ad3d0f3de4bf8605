package app.payment;

import analytics.PaymentCallback;

import android.widget.TextView;

import com.braintreepayments.api.BraintreeException;
import com.braintreepayments.api.BrowserSwitchException;
import com.braintreepayments.api.O_2;
import com.braintreepayments.api.Q_2;
import com.braintreepayments.api.l0_2;
import com.braintreepayments.api.n0_2;
import com.braintreepayments.api.o0_2;
import com.braintreepayments.api.s_2;
import com.google.android.gms.internal.ads.BY;
import com.google.android.gms.internal.ads.DY;
import com.google.android.gms.internal.ads.EY;

import app.binding.PaymentResultCallback;
import app.checkout2.FacebookTokenListener;

import org.dalririx.base.presentation.activity.BaseActivity;

/**
 * The fields are untyped and cast inside a(). Only the four-argument o0_2 constructor gives a()
 * the types it casts to.
 */
public final class PayPalCallback implements Q_2 {
    public final Object configuration;
    public final Object client;
    public final Object callback;
    public final Object activity;

    public PayPalCallback(BY impressionType, DY creativeType, EY impressionOwner, EY mediaOwner) {
        this.configuration = impressionType;
        this.client = creativeType;
        this.callback = impressionOwner;
        this.activity = mediaOwner;
    }

    /**
     * An impression owner of NONE is rejected. A DEFINED_BY_JAVASCRIPT impression or creative type
     * is rejected when the impression owner is NATIVE.
     */
    public static PayPalCallback create(BY impressionType, DY creativeType,
                                                   EY impressionOwner, EY mediaOwner) {

        if (impressionOwner == EY.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }

        if (impressionType == BY.DEFINED_BY_JAVASCRIPT && impressionOwner == EY.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }

        if (creativeType == DY.DEFINED_BY_JAVASCRIPT && impressionOwner == EY.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }

        return new PayPalCallback(impressionType, creativeType, impressionOwner, mediaOwner);
    }

    @Override
    public void a(O_2 configuration, Exception error) {
        BaseActivity activity = (BaseActivity) this.activity;
        o0_2 paypalClient = (o0_2) this.client;
        // A null configuration counts as disabled, so the callback gets an error instead of a
        // NullPointerException.
        boolean disabled = configuration == null || !configuration.c;
        FacebookTokenListener callback = (FacebookTokenListener) this.callback;

        if (disabled) {
            BraintreeException e =
                    new BraintreeException(
                            "PayPal is not enabled. See https://developer.paypal.com/braintree/docs/guides/paypal/overview/android/v4 for more information.");
            callback.onTokenError(e);
        } else {
            // The browser-switch check runs before any request is built. If it throws, a
            // "paypal.invalid-manifest" event is sent and the callback gets the error. The return
            // then skips the request.
            try {
                o0_2.a(paypalClient, activity);
            } catch (BrowserSwitchException e) {
                s_2 braintreeClient = paypalClient.a;
                braintreeClient.b(new PaymentCallback(braintreeClient, "paypal.invalid-manifest"));
                callback.onTokenError(
                        new BraintreeException(
                                "AndroidManifest.xml is incorrectly configured or another app defines the same browser switch url as this app. See https://developer.paypal.com/braintree/docs/guides/client-sdk/setup/android/v4#browser-switch-setup for the correct configuration: "
                                        + e.getMessage()));
                return;
            }

            l0_2 paypalRequest = (l0_2) this.configuration;

            n0_2 paypalInternalCallback = new n0_2(paypalClient, paypalRequest, activity, callback);

            OneTouchUrls oneTouchUrls = paypalClient.b;
            // This fails with NullPointerException when b is null, before any callback is
            // registered.
            oneTouchUrls.getClass();

            // The result callback is registered on the s_2 held in oneTouchUrls.client, not on
            // paypalClient.a.
            PaymentResultCallback paymentResultCallback = new PaymentResultCallback(oneTouchUrls, paypalInternalCallback, paypalRequest, activity);
            ((s_2) oneTouchUrls.client).b(paymentResultCallback);
        }
    }

    /**
     * This instance holds views, so calling a() on it fails with ClassCastException.
     */
    public PayPalCallback(TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        this.callback = firstText;
        this.activity = secondText;
        this.configuration = thirdText;
        this.client = fourthText;
    }

    public PayPalCallback(o0_2 paypalClient, FacebookTokenListener callback, BaseActivity activity, l0_2 paypalRequest) {
        this.client = paypalClient;
        this.callback = callback;
        this.activity = activity;
        this.configuration = paypalRequest;
    }
}
