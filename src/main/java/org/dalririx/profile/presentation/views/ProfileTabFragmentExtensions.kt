package org.dalririx.profile.presentation.views

/** The id of the user whose profile the tab shows, under the name the courses tab reads it by. */
internal fun ProfileTabFragment.getTitle(): String = title
