/*
 * Event with no data, exposed as one shared instance for reuse.
 */
package app.projectview.model

class ProjectViewRefreshEvent : ProjectViewEvent() {
    companion object {
        val instance = ProjectViewRefreshEvent()
    }
}
