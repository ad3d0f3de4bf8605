// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name fi_2), which no registry serves under
// this name: the JavaScript engine a session request hands to its callback; no member of it is called.
package com.google.android.gms.internal.ads;

public class fi_2 {
}
