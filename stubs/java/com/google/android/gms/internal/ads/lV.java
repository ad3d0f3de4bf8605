// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name lV), which no registry serves under this
// name: a request handed to an ad's JavaScript engine; no member of it is called.
package com.google.android.gms.internal.ads;

public class lV {
}
