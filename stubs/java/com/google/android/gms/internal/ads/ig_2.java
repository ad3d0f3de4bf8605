// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name ig_2), which no registry serves under
// this name: a handler of the messages an ad's JavaScript engine sends under a name; no member of it is called.
package com.google.android.gms.internal.ads;

public class ig_2 {
}
