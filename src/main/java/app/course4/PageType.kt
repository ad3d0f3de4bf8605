/*
 * Page types, each paired with a fixed lowercase string value.
 */
package app.course4

enum class PageType(val value: String) {
    /**
     * Only this value separates words with a space; the rest use underscores.
     */
    PROJECT_VIEWER("project viewer"),
    COURSE_FORUM("course_forum"),
    PURCHASED_COURSE("purchased_course"),
    DOWNLOADED_COURSE("downloaded_course"),
    MY_PROFILE("my_profile"),
    MY_COURSES("my_courses"),
    COURSE_LANDING("course_landing"),
    LISTS_SECTION("lists_section"),
    UPSELL("upsell"),
    LIST_DETAILS("list_details"),
    PREVIEW("preview"),
    TRAILER("trailer")
}
