/*
 * Receives the Braintree configuration and, when PayPal is enabled, starts PayPal account
 * tokenization for a stored activity and request, sending errors to a token listener. Four untyped
 * fields serve three constructors. One supports that PayPal flow, one stores BY, DY and EY values,
 * and one holds four text views. create() validates the enum combination before using the enum
 * constructor.
 */
package app.payment;


import android.widget.TextView;

import com.braintreepayments.api.BraintreeException;
import com.braintreepayments.api.Configuration;
import com.braintreepayments.api.ConfigurationCallback;
import com.braintreepayments.api.PayPalClient;
import com.braintreepayments.api.PayPalRequest;
import com.google.android.gms.internal.ads.BY;
import com.google.android.gms.internal.ads.DY;
import com.google.android.gms.internal.ads.EY;

import app.checkout2.FacebookTokenListener;

import org.dalririx.base.presentation.activity.BaseActivity;

/**
 * The fields are untyped and cast inside onResult(). Only the four-argument PayPalClient constructor gives onResult()
 * the types it casts to.
 */
public final class PayPalCallback implements ConfigurationCallback {
    public final Object configuration;
    public final Object client;
    public final Object callback;
    public final Object activity;

    /**
     * Stores its arguments without the checks that create() applies.
     */
    public PayPalCallback(BY impressionType, DY creativeType, EY impressionOwner, EY mediaOwner) {
        this.configuration = impressionType;
        this.client = creativeType;
        this.callback = impressionOwner;
        this.activity = mediaOwner;
    }

    /**
     * A NONE impression owner is rejected first. After that, a NATIVE owner is rejected if either
     * the impression type or the creative type is DEFINED_BY_JAVASCRIPT. For example,
     * (DEFINED_BY_JAVASCRIPT, any, NATIVE, any) throws. Any owner other than NONE or NATIVE
     * passes, and mediaOwner is never checked.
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
    public void onResult(Configuration configuration, Exception error) {
        BaseActivity activity = (BaseActivity) this.activity;
        PayPalClient paypalClient = (PayPalClient) this.client;
        // The error argument is never consulted: only a null configuration, or one with PayPal
        // disabled, takes the error path.
        boolean disabled = configuration == null || !configuration.isPayPalEnabled();
        FacebookTokenListener callback = (FacebookTokenListener) this.callback;

        if (disabled) {
            BraintreeException e =
                    new BraintreeException(
                            "PayPal is not enabled. See https://developer.paypal.com/braintree/docs/guides/paypal/overview/android/v4 for more information.");
            // The listener gets a BraintreeException, and no tokenization starts.
            callback.onTokenError(e);
        } else {
            // The browser-switch check (with its "paypal.invalid-manifest" event and error), the
            // request and the browser switch itself run inside the client's public
            // tokenizePayPalAccount, which hands any failure to the callback.
            PayPalRequest paypalRequest = (PayPalRequest) this.configuration;
            paypalClient.tokenizePayPalAccount(activity, paypalRequest, callback::onTokenError);
        }
    }

    /**
     * This instance holds views, so calling onResult() on it fails with ClassCastException.
     */
    public PayPalCallback(TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        this.callback = firstText;
        this.activity = secondText;
        this.configuration = thirdText;
        this.client = fourthText;
    }

    /**
     * Each argument goes to the field that onResult casts to its type: the request into
     * configuration, the client into client.
     */
    public PayPalCallback(PayPalClient paypalClient, FacebookTokenListener callback, BaseActivity activity, PayPalRequest paypalRequest) {
        this.client = paypalClient;
        this.callback = callback;
        this.activity = activity;
        this.configuration = paypalRequest;
    }
}
