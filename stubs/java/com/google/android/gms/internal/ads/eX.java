// Stand-in for an internal ad request of the Google Mobile Ads SDK (its shrunk name eX), which no registry serves
// under this name: the request whose loading a loader's listener is told about; the app only hands it on.
package com.google.android.gms.internal.ads;

public class eX {
}
