// Stand-in for Firebase Performance's URLConnection wrapper (com.google.firebase:firebase-perf), which no registry
// serves here: the connection is handed back as it is, with no network metrics recorded.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
