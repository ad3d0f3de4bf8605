package app.listevents

// ---- object AlreadyInListEventCompanion : ListEvent() ----
object AlreadyInListEventCompanion : ListEvent()
