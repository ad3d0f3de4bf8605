package stream

import session.auth.SessionManager
import util.uri.UriUtils

/**
 * Resolves the address the player streams a video or subtitle from: the given URL with the
 * session's access token appended, as the backend's media URLs require.
 */
class StreamResolver(
    private val uriUtils: UriUtils,
    private val session: SessionManager
) {

    fun resolve(url: String): String = uriUtils.appendParams(url, mapOf("access_token" to session.getAccessToken()))
}
