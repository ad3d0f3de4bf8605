package util.uri

import android.net.Uri

/** Builds the URLs the player loads. */
object UriUtils {

    /** [url] with each of [params] added as a query parameter; a file on the device (a download) is read as it is. */
    fun appendParams(url: String, params: Map<String, String?>): String =
        if (Uri.parse(url).scheme == "file") url else params.entries.fold(Uri.parse(url).buildUpon()) { builder, (key, value) ->
            builder.appendQueryParameter(key, value)
        }.build().toString()
}
