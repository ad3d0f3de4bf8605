/*
 * A sealed screen state whose one declared case is the Loading singleton.
 */
package app.course.state

sealed class ViewState

object Loading : ViewState()
