package commentstates

import app.paging.Labeled

/** What the project comments screen shows. */
sealed class CommentsState

/** The comments have loaded; the editor shows only to a signed-in user. */
data class CommentsSuccess(val renderables: List<Labeled>, val isCurrentUserAuthenticated: Boolean) : CommentsState()

/** The comments are loading; [renderables] are the rows shown meanwhile. */
data class CommentsLoading(val renderables: List<Labeled>) : CommentsState()

/** Loading or sending a comment failed with [throwable]. */
data class CommentsError(val throwable: Throwable) : CommentsState()
