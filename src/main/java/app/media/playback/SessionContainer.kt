/*
 * Exposes the session manager whose access token MediaItemMapper appends to URLs.
 */
package app.media.playback

import session.auth.SessionManager
import util.uri.UriUtils

class SessionContainer(
    uriUtils: UriUtils,
    val session: SessionManager
) {
    companion object
}
