/*
 * Event with no data, exposed as one shared instance for reuse.
 */
package app.projectview.model

class ProjectViewBackEvent: ProjectViewEvent() {
    companion object {
        val instance = ProjectViewBackEvent()
    }
}
