package requeststate

import app.projectview.model.ProjectViewBackEvent
import app.projectview.model.ProjectViewEvent

/** How a request the user sent went. */
sealed class RequestState

/** The request went through. */
object RequestSucceeded : RequestState()

/** The request failed. */
object RequestFailed : RequestState()

/** A follow request on the project screen failed: the screen tells of an issue with the project once. */
val RequestFailedEvent: ProjectViewEvent get() = ProjectViewBackEvent.instance
