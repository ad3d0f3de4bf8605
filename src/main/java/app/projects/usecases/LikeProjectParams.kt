package app.projects.usecases

/**
 * What a like or unlike of a project sends: the project and whether it is now liked.
 */
data class LikeProjectParams(val projectId: String, val isLike: Boolean)
