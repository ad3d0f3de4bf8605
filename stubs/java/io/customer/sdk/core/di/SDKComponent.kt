// Stand-in for customer.io's SDK component graph (io.customer:core), which no registry serves here: it holds only
// the logger the app reads, writing to Android's log under the SDK's tag.
package io.customer.sdk.core.di

import android.util.Log
import io.customer.sdk.core.util.Logger

object SDKComponent {
    val logger: Logger = object : Logger {
        override fun debug(message: String) {
            Log.d("[CIO]", message)
        }

        override fun info(message: String) {
            Log.i("[CIO]", message)
        }

        override fun error(message: String) {
            Log.e("[CIO]", message)
        }
    }
}
