package app.profile.tab

/**
 * The tabs of a profile, in the order the tab bar shows them; position is the tab's index there.
 */
enum class ProfileTab(val position: Int) {
    PROJECTS_TAB(0),
    COURSES_TAB(1),
    FOLLOWING_TAB(2),
    FOLLOWERS_TAB(3)
}
