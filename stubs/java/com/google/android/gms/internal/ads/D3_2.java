// Stand-in for an internal supplier interface of the Google Mobile Ads SDK (its shrunk name D3_2), which no registry
// serves under this name: gives the file (zza_3) the caller is to use.
package com.google.android.gms.internal.ads;

import java.io.File;

public interface D3_2 {
    File zza_3();
}
