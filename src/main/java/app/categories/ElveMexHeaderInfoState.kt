package app.categories

/**
 * The header's course count state, read by the category landing header under this name.
 */
typealias ElveMexHeaderInfoState = ElveMexHeaderInfoCoursesCountViewState
