// Stand-in for an internal interface of Google Play Billing (its shrunk name n0_2), which no registry serves under
// this name (billing 7.1.1 names its internals zz*): a type the app's utility object takes on, with no member the
// app calls.
package com.google.android.gms.internal.play_billing;

public interface n0_2 {
}
