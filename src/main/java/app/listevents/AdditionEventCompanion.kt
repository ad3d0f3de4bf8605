package app.listevents

// ---- object AdditionEventCompanion : CourseEvent() ----
object AdditionEventCompanion : CourseEvent()
