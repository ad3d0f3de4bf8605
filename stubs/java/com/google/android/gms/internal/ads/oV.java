// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name oV), which no registry serves under this
// name: the listener of a request to an ad's JavaScript engine; no member of it is called.
package com.google.android.gms.internal.ads;

public class oV {
}
