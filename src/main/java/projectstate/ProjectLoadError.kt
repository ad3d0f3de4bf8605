package projectstate

import app.projectview.model.ProjectViewBackEvent
import app.projectview.model.ProjectViewEvent

/** An unfollow request on the project screen failed: the screen tells of an issue with the project once. */
val ProjectLoadError: ProjectViewEvent get() = ProjectViewBackEvent.instance
