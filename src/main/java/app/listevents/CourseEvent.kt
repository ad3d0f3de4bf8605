package app.listevents

// ---- sealed class CourseEvent ----
sealed class CourseEvent
