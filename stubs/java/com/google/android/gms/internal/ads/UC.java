// Stand-in for the Google Mobile Ads SDK's internal list of a native ad's clickable asset names (its shrunk name UC),
// which no registry serves under this name.
package com.google.android.gms.internal.ads;

public final class UC {
    /** The asset names whose view makes the ad clickable, in the order they are looked up. */
    public static final Names B = new Names("headline", "body", "call_to_action", "icon", "image", "advertiser");

    private UC() {
    }

    /** A fixed list of names: [r] of them, read by index. */
    public static final class Names {
        private final String[] names;
        public final int r;

        Names(String... names) {
            this.names = names;
            this.r = names.length;
        }

        public Object get(int index) {
            return names[index];
        }
    }
}
