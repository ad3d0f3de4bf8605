package app.content3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The screen a user came from. Screens pass it on by ordinal, so the order is kept: DEEP_LINK is 3
 * and OTHER is 28. Each constant shares its name with a tracking source.
 */
@Parcelize
enum class NavigationOrigin : Parcelable {
    DISCOVER,
    CATEGORIES,
    PROFILE,
    DEEP_LINK,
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
    PROFILE_SETTINGS,
    COURSE_LANDING,
    CREDITS_WALLET,
    CATEGORIES_LANDING
}
