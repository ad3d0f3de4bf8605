package datasource

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The data sources of the player's media: local files, assets and content as DefaultDataSource
 * reads them, and http(s) streams whose requests carry the cookies of [cookieStore] and whose
 * responses' cookies are kept there.
 */
class DataSourceFactory(
    private val context: Context,
    private val cookieStore: CookieStore
) : DataSource.Factory {

    private val httpDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)

    override fun createDataSource(): DataSource =
        DefaultDataSource(context, CookieDataSource(httpDataSourceFactory.createDataSource(), cookieStore))

    /** An http data source that sends and keeps the cookies of its requests. */
    private class CookieDataSource(
        private val upstream: HttpDataSource,
        private val cookieStore: CookieStore
    ) : DataSource by upstream {

        override fun open(dataSpec: DataSpec): Long {
            val url = dataSpec.uri.toString().toHttpUrlOrNull()
                ?: return upstream.open(dataSpec)
            val cookieHeader = cookieStore.loadForRequest(url).joinToString("; ") { "${it.name}=${it.value}" }
            val length = upstream.open(
                if (cookieHeader.isEmpty()) dataSpec else dataSpec.withAdditionalHeaders(mapOf("Cookie" to cookieHeader))
            )
            val setCookies = upstream.responseHeaders
                .filterKeys { it != null && it.equals("Set-Cookie", ignoreCase = true) }
                .values.flatten()
            cookieStore.saveFromResponse(url, setCookies.mapNotNull { Cookie.parse(url, it) })
            return length
        }
    }
}
