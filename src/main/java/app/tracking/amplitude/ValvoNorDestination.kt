package app.tracking.amplitude

import android.util.Log

/**
 * The Customer.io destination. Customer.io's SDK is not served here, so this destination writes
 * each event, trait update, revenue and screen to Logcat under the tag "CustomerIO" instead of
 * sending it.
 */
class ValvoNorDestination : DestinationBase() {

    override fun onStart() {
        Log.d(TAG, "session started")
    }

    override fun onStop() {
        Log.d(TAG, "session stopped")
    }

    override fun identify(aliasId: String, traits: List<Pair<String, Any>>) {
        Log.d(TAG, "event $aliasId ${traits.toMap()}")
    }

    override fun updateTraits(data: List<Pair<String, Any>>, replace: Boolean) {
        Log.d(TAG, "traits ${data.toMap()} replace=$replace")
    }

    override fun addUserProperties2(data: List<Pair<String, Any>>) {
        Log.d(TAG, "increment ${data.toMap()}")
    }

    override fun sendRevenue2(parameters: List<Pair<String, Any>>) {
        Log.d(TAG, "revenue ${parameters.toMap()}")
    }

    override fun screen(screenName: String) {
        Log.d(TAG, "screen $screenName")
    }

    private companion object {
        const val TAG = "CustomerIO"
    }
}
