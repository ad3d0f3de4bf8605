/*
 * Serves a discover response parsed with Gson from a raw resource bundled with the app; parsing
 * happens once, and later subscriptions reuse the parsed value.
 */
package discover

import android.content.Context
import app.operation.ResultProvider
import app.remote.dto.DiscoverResponse
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single

class DiscoverJsonSource(
    private val context: Context
) : ResultProvider<DiscoverResponse> {

    private val lazyDiscoverJson = lazy {
        val reader = context.resources.openRawResource(R.raw.discover).bufferedReader()
        // use closes the reader even when parsing throws.
        reader.use {
        Gson().fromJson(
            reader,
            DiscoverResponse::class.java
        )
        }
    }

    /**
     * Parsing runs on the subscriber's thread; a failed parse reaches onError and is retried next
     * time.
     */
    override fun provideResult(): Single<DiscoverResponse> =
        Single.fromCallable { lazyDiscoverJson.value }
}
