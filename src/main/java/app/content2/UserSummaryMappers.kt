/*
 * Maps a User2 to UserParams, replacing a null id or amplitude id with an empty string.
 */
package app.content2

import app.course4.UserParams
import user.User2

val summaryMapper: (User2) -> UserParams = { user ->
    UserParams(
            userId = user.id ?: "",
            amplitudeUserId = user.amplitudeUserId ?: ""
    )
}
