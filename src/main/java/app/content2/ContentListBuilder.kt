/*
 * Rebuilds paged row lists after stripping every LoadingRow: spacerAppender then appends exactly
 * one LoadingRow at the end, while contentMerger appends the mapped user rows instead.
 */
package app.content2

import app.paging.Labeled
import app.loading2.LoadingRow
import app.social.SocialUser

val spacerAppender : (List<Labeled>) -> List<Labeled>  = { rows ->
    rows.withoutPlaceholders().plus(LoadingRow())
}

fun contentMerger(loggedUserId: String, showButton: Boolean, rows: List<Labeled>, users: List<SocialUser>) =
    rows.withoutPlaceholders().plus(listMapper(users, showButton, loggedUserId))

fun List<Labeled>.withoutPlaceholders() = filter { it !is LoadingRow }
