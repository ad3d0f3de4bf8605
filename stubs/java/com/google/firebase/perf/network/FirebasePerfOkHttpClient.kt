// Stand-in for Firebase Performance's OkHttp wrapper (com.google.firebase:firebase-perf), which no registry serves
// here: the call runs as it is, with no network metrics recorded.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun execute(call: Call): Response = call.execute()
}
