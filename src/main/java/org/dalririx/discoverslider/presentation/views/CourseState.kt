package org.dalririx.discoverslider.presentation.views

/**
 * Where the user stands with a course of the slider: not following it yet, or following it, for a
 * course already out or one coming soon.
 */
enum class CourseState {
    FOLLOW,
    FOLLOWED,
    COMING_SOON_FOLLOW,
    COMING_SOON_FOLLOWED
}
