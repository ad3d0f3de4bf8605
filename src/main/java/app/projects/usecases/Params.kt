/*
 * Holds a project id and the vote to apply to it.
 */
package app.projects.usecases

data class Params(val projectId: String, val vote: Boolean)
