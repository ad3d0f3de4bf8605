/*
 * Holds what a PayPal one-touch flow needs from a BraintreeClient: a data collector, an ApiClient
 * for tokenizing, and success and cancel return URLs built from the client's return URL scheme.
 * handleResult passes a payment method to the ApiClient along with a CallbackHandler that wraps
 * the caller's callback. A second constructor stores five views in the same untyped fields.
 */
package app.payment;

import app.callbacks.CallbackHandler;

import app.adapters.ListAdapters;

import app.misc.GeneralHelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braintreepayments.api.ApiClient;
import com.braintreepayments.api.BraintreeClient;
import com.braintreepayments.api.PayPalDataCollector;
import com.braintreepayments.api.PaymentMethod;

public final class OneTouchUrls {
    public final Object client;
    public final Object oneTouchClient;
    public final Object successUrl;
    public final Object cancelUrl;
    public final Object resultHandler;

    /**
     * handleResult casts resultHandler to ApiClient, so an instance built from views cannot handle
     * results.
     */
    public OneTouchUrls(TextView firstText, View view, TextView secondText, TextView thirdText, ImageView image) {
        this.cancelUrl = firstText;
        this.oneTouchClient = view;
        this.successUrl = secondText;
        this.client = thirdText;
        this.resultHandler = image;
    }

    public OneTouchUrls(BraintreeClient braintreeClient) {
        this.client = braintreeClient;
        this.oneTouchClient = new PayPalDataCollector(braintreeClient);
        this.resultHandler = new ApiClient(braintreeClient);

        // Each URL joins the return URL scheme with a fixed one-touch path: the cancel URL through
        // ListAdapters.concat, the success URL through GeneralHelper.appendTwoStrings on a fresh
        // builder.
        this.cancelUrl = ListAdapters.concat(braintreeClient.getReturnUrlScheme(), "://onetouch/v1/cancel");
        this.successUrl = GeneralHelper.appendTwoStrings(new StringBuilder(), braintreeClient.getReturnUrlScheme(), "://onetouch/v1/success");
    }

    public void handleResult(PaymentMethod oneTouchSwitchResult, CallbackAdapter callback) {
        // Only the BraintreeClient constructor puts an ApiClient in this field.
        ApiClient resultHandler = (ApiClient) this.resultHandler;

        CallbackHandler callbackHandler = new CallbackHandler(callback, 15);
        resultHandler.tokenizeREST(oneTouchSwitchResult, callbackHandler);
    }
}
