/*
 * Enumerates the places a tracked action can come from and converts each one to the string
 * recorded for it. toTrackingValue is the only conversion. It is an exhaustive when with no else,
 * so every constant needs its own branch, and adding a constant without one fails to compile. Most
 * strings are the lowercased constant names, but several differ, and two constants share one
 * string.
 */
package app.course4

enum class TrackingSource {
    DISCOVER,
    CATEGORIES,
    PROFILE,
    DEEP_LINK,
    LANDING_COURSE,
    DISCOVER_CAROUSEL,
    DISCOVER_COURSES,
    DISCOVER_OPEN_COURSES,
    DISCOVER_SEE_MORE,
    CATEGORY_COURSES,
    CATEGORY_AREA,
    CATEGORY_SEE_MORE,
    BLOG_POST,
    SEARCH_RESULT,
    COURSE,
    COURSE_LANDING_SUGGESTIONS,
    COURSE_LANDING_ACCESS_COURSE,
    MY_COURSES,
    MY_COURSES_RECOMMENDED,
    DOWNLOADS,
    MY_PROFILE_MY_COURSES,
    USER_PROFILE_COURSES,
    USER_PROFILE_COURSES_TEACHING,
    LIST,
    WISHLIST_DETAIL,
    WISHLIST_DETAIL_SUGGESTIONS,
    PURCHASE_SUCCESS,
    PLUS_REDEEM_SUCCESS,
    COURSE_PROJECT_VIEWER,
    OTHER,
    DISCOVER_BANNER,
    UNIVERSAL,
    PROFILE_SETTINGS,
    COURSE_LANDING,
    UPSELL,
    CREDITS_WALLET;

    /**
     * The mapping is one-way: LANDING_COURSE and COURSE_LANDING both give course_landing, so a
     * received string cannot always be turned back into a single constant.
     */
    fun toTrackingValue(): String {
        return when (this) {
            DISCOVER -> "discover"
            CATEGORIES -> "categories"
            PROFILE -> "profile"
            DEEP_LINK -> "deep_link"
            LANDING_COURSE -> "course_landing"
            DISCOVER_CAROUSEL -> "discover_carousel"
            DISCOVER_COURSES -> "discover_courses"
            DISCOVER_OPEN_COURSES -> "discover_open_courses"
            DISCOVER_SEE_MORE -> "discover_see_more"
            CATEGORY_COURSES -> "category_courses"
            CATEGORY_AREA -> "category_area"
            CATEGORY_SEE_MORE -> "category_see_more"
            BLOG_POST -> "blog_post"
            SEARCH_RESULT -> "search_result"
            COURSE -> "course"
            COURSE_LANDING_SUGGESTIONS -> "course_landing_suggestions"
            COURSE_LANDING_ACCESS_COURSE -> "course_landing_access_course"
            MY_COURSES -> "my_courses"
            MY_COURSES_RECOMMENDED -> "my_courses_recommended"
            DOWNLOADS -> "downloads"
            MY_PROFILE_MY_COURSES -> "my_profile_my_courses"
            USER_PROFILE_COURSES -> "user_profile_courses"
            USER_PROFILE_COURSES_TEACHING -> "user_profile_courses_teaching"
            LIST -> "list"
            WISHLIST_DETAIL -> "wishlist_detail"
            WISHLIST_DETAIL_SUGGESTIONS -> "wishlist_detail_suggestions"
            PURCHASE_SUCCESS -> "purchase_success"
            // Here the string gains a pro_ prefix, so it does not match the lowercased constant
            // name.
            PLUS_REDEEM_SUCCESS -> "pro_plus_redeem_success"
            COURSE_PROJECT_VIEWER -> "course_project_viewer"
            OTHER -> "other"
            DISCOVER_BANNER -> "discover_banner"
            COURSE_LANDING -> "course_landing"
            PROFILE_SETTINGS -> "profile_settings"
            UNIVERSAL -> "universal"
            // The string uses singular credit, unlike the plural CREDITS in the constant name.
            CREDITS_WALLET -> "credit_wallet"
            UPSELL -> "upsell"
        }
    }
}
