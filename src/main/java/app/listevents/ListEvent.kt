package app.listevents

// ---- sealed class ListEvent ----
sealed class ListEvent
