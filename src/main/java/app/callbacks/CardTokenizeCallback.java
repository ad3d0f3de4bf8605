package app.callbacks;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braintreepayments.api.H_2$a;
import com.braintreepayments.api.I0_2;
import com.braintreepayments.api.c0_2;
import com.braintreepayments.api.f_2;
import com.braintreepayments.api.s_2;
import com.google.android.material.checkbox.MaterialCheckBox;

import analytics.PaymentCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Tokenization callback for {@link c0_2#a(String, Exception)}.</p>
 */
public final class CardTokenizeCallback
implements c0_2 {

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
    public final void a(String jsonResponse, Exception exception) {
        f_2.a_2 companion = f_2.b;
        // getClass() throws NullPointerException when owner is null; its result is unused. A
        // non-f_2 owner fails the cast first.
        Object obj = owner;
        ((f_2) obj).getClass();
        JSONObject json = null;
        // Text that does not parse is treated like no response and falls through to the exception
        // branch.
        if (jsonResponse != null) {
            try {
                json = new JSONObject(jsonResponse);
            } catch (JSONException ignored) {}
        }
        I0_2 resultCallback = (H_2$a) callback;

        s_2 sender = (s_2) client;

        // The analytics event is sent before resultCallback runs. With no parseable JSON and no
        // exception, neither happens.
        if (json != null) {
            sender.b(new PaymentCallback(sender, "card.graphql.tokenization.success"));
            resultCallback.a(json, null);
        } else if (exception != null) {
            sender.b(new PaymentCallback(sender, "card.graphql.tokenization.failure"));
            resultCallback.a(null, exception);
        }
    }
}
