package app.listevents

// ---- object ListEventCompanion : ListEvent() ----
object ListEventCompanion : ListEvent()
