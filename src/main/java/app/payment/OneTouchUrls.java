package app.payment;

import app.callbacks.CallbackHandler;

import adapters.ListAdapters;

import app.misc.GeneralHelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braintreepayments.api.f_2;
import com.braintreepayments.api.i0_2;
import com.braintreepayments.api.s0_2;
import com.braintreepayments.api.s_2;

public final class OneTouchUrls {
    public final Object client;
    public final Object oneTouchClient;
    public final Object successUrl;
    public final Object cancelUrl;
    public final Object resultHandler;

    /**
     * handleResult casts resultHandler to f_2, so an instance built from views cannot handle
     * results.
     */
    public OneTouchUrls(TextView firstText, View view, TextView secondText, TextView thirdText, ImageView image) {
        this.cancelUrl = firstText;
        this.oneTouchClient = view;
        this.successUrl = secondText;
        this.client = thirdText;
        this.resultHandler = image;
    }

    public OneTouchUrls(s_2 braintreeClient) {
        this.client = braintreeClient;
        this.oneTouchClient = new s0_2(braintreeClient);
        this.resultHandler = new f_2(braintreeClient);

        this.cancelUrl = ListAdapters.concat(braintreeClient.j, "://onetouch/v1/cancel");
        this.successUrl = GeneralHelper.appendTwoStrings(new StringBuilder(), braintreeClient.j, "://onetouch/v1/success");
    }

    public void handleResult(i0_2 oneTouchSwitchResult, CallbackAdapter callback) {
        f_2 resultHandler = (f_2) this.resultHandler;

        CallbackHandler callbackHandler = new CallbackHandler(callback, 15);
        resultHandler.b(oneTouchSwitchResult, callbackHandler);
    }
}
