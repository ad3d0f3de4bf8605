package util.uri

import android.net.Uri

/** Builds the URLs the player loads. */
object UriUtils {

    /** [url] with each of [params] added as a query parameter. */
    fun appendParams(url: String, params: Map<String, String?>): String =
        params.entries.fold(Uri.parse(url).buildUpon()) { builder, (key, value) ->
            builder.appendQueryParameter(key, value)
        }.build().toString()
}
