package app.callbacks;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braintreepayments.api.ApiClient;
import com.braintreepayments.api.BraintreeClient;
import com.braintreepayments.api.HttpResponseCallback;
import com.braintreepayments.api.TokenizeCallback;
import com.google.android.material.checkbox.MaterialCheckBox;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Tokenization callback for {@link HttpResponseCallback#onResult(String, Exception)}.</p>
 */
public final class CardTokenizeCallback
implements HttpResponseCallback {

    public final Object owner;
    public final Object client;
    public final Object callback;

    public CardTokenizeCallback(Object owner, Object client, Object callback) {
        this.owner = owner;
        this.client = client;
        this.callback = callback;
    }

    public CardTokenizeCallback(ConstraintLayout layout, MaterialCheckBox checkBox, TextView textView) {
        this.client = layout;
        this.callback = checkBox;
        this.owner = textView;
    }

    /**
     * A parsed response takes precedence over an exception: if both arrive, only the success path
     * runs.
     */
    @Override
    public final void onResult(String jsonResponse, Exception exception) {
        ApiClient.Companion companion = ApiClient.Companion;
        // getClass() throws NullPointerException when owner is null; its result is unused. A
        // non-ApiClient owner fails the cast first.
        Object obj = owner;
        ((ApiClient) obj).getClass();
        JSONObject json = null;
        // Text that does not parse is treated like no response and falls through to the exception
        // branch, with the parse error as the exception when none was given.
        if (jsonResponse != null) {
            try {
                json = new JSONObject(jsonResponse);
            } catch (JSONException e) {
                if (exception == null) {
                    exception = e;
                }
            }
        }
        TokenizeCallback resultCallback = (TokenizeCallback) callback;

        BraintreeClient sender = (BraintreeClient) client;

        // The analytics event is sent before resultCallback runs. With no parseable JSON and no
        // exception, neither happens.
        if (json != null) {
            sender.sendAnalyticsEvent("card.graphql.tokenization.success");
            resultCallback.onResult(json, null);
        } else if (exception != null) {
            sender.sendAnalyticsEvent("card.graphql.tokenization.failure");
            resultCallback.onResult(null, exception);
        }
    }
}
