// Stand-in for the Google Mobile Ads SDK's internal ad pinger (its shrunk name Rt_2), which no registry serves under
// this name: for a loaded ad (t), it builds the tracking URLs (u) and sends them (v).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Rt_2 {
    /** The context the URLs are built in. */
    public final Context s;
    /** The loaded ad's tracking URLs. */
    public final AdUrls t;
    public final UrlBuilder u;
    public final Pinger v;
    /** The ad's settings, read when the ping type is chosen. */
    public final Object o;

    public Rt_2(Context context, AdUrls urls, UrlBuilder builder, Pinger pinger, Object settings) {
        this.s = context;
        this.t = urls;
        this.u = builder;
        this.v = pinger;
        this.o = settings;
    }

    /** The tracking URL templates of one ad: c for a click, d for an impression. */
    public static class AdUrls {
        public final List<String> c;
        public final List<String> d;

        public AdUrls(List<String> c, List<String> d) {
            this.c = c;
            this.d = d;
        }
    }

    /** Fills the templates' placeholders {name} and {text} in; a null text leaves its placeholder empty. */
    public static class UrlBuilder {
        public List<String> b(Context context, AdUrls urls, boolean fromUser, String name, String text, List<String> templates) {
            List<String> result = new ArrayList<>();
            if (templates == null) {
                return result;
            }
            for (String template : templates) {
                result.add(template.replace("{name}", name).replace("{text}", text == null ? "" : text));
            }
            return result;
        }
    }

    /** Sends each URL with a GET request, off the calling thread. */
    public static class Pinger {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void a(List<String> urls) {
            for (String url : urls) {
                b(1, url);
            }
        }

        public void b(int type, String url) {
            executor.execute(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestProperty("X-Ping-Type", String.valueOf(type));
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception e) {
                    Log.w("Ads", "ping failed: " + url, e);
                }
            });
        }
    }
}
