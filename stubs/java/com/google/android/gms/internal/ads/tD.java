// Stand-in for the Google Mobile Ads SDK's internal native-ad view delegate (its shrunk name tD), which no registry
// serves under this name: it keeps the ad's asset views by asset name and counts the touches and clicks it receives.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class tD implements View.OnTouchListener, View.OnClickListener {
    private final Map<String, View> assetViews = new LinkedHashMap<>();
    private int touches;
    private int clicks;

    /** Registers [view] as the ad's asset [name]. */
    public void putAssetView(String name, View view) {
        assetViews.put(name, view);
    }

    /** The ad's asset views by asset name. */
    public Map<String, View> zzm() {
        return assetViews;
    }

    /** Which assets the ad shows: each asset name with whether its view is visible. */
    public JSONObject zzo() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, View> entry : assetViews.entrySet()) {
                json.put(entry.getKey(), entry.getValue().getVisibility() == View.VISIBLE);
            }
        } catch (JSONException ignored) {
            // Keys are non-null strings and values booleans, which JSONObject always accepts.
        }
        return json;
    }

    /** The touches and clicks the ad received. */
    public JSONObject zzp() {
        JSONObject json = new JSONObject();
        try {
            json.put("touches", touches);
            json.put("clicks", clicks);
        } catch (JSONException ignored) {
            // Both values are ints, which JSONObject always accepts.
        }
        return json;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        touches++;
        return false;
    }

    @Override
    public void onClick(View view) {
        clicks++;
    }
}
