package app.selection

/**
 * One candidate offered to a selection: it is kept when it [matches], and a later matching
 * candidate replaces the kept one only when it is [overridable].
 */
class SelectionCandidate(val matches: Boolean, val overridable: Boolean)
