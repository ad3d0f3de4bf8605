package app.state

/** The state of an attachment upload: IdleState, StartedState, FinishedState or ErrorState. */
typealias LessonRowState = BaseSingletonState
