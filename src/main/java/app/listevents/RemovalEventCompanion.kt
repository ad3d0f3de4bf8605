package app.listevents

// ---- object RemovalEventCompanion : CourseEvent() ----
object RemovalEventCompanion : CourseEvent()
