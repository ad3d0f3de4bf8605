package pager

/** The pages of My courses and Downloads, imported here under this name. */
typealias MyCoursesDownloadsPagerAdapter = org.dalririx.mycourses.presentation.views.DownloadsPagerAdapter
