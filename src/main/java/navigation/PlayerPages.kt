package navigation

import app.course4.PageType

/** The player screens' pages: a purchased course's, a free preview's and a trailer's. */
val PurchasedCoursePage: PageType = PageType.PURCHASED_COURSE
val PreviewPage: PageType = PageType.PREVIEW
val TrailerPage: PageType = PageType.TRAILER

/** Which kind of player screen shows a page. */
sealed class PageSubtype

/** The purchased course's player. */
object PurchasedCourseSubtype : PageSubtype()
