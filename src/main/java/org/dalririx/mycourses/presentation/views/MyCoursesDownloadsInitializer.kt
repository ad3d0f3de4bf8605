/*
 * When invoked, observes the fragment's downloads for its view lifecycle and only then asks the
 * view model to load them. viewLifecycleOwner throws unless the fragment currently has a view.
 */
package org.dalririx.mycourses.presentation.views

import app.ui.handlers.ViewEventHandler

class MyCoursesDownloadsInitializer(private val fragment: MyCoursesDownloadsFragment) : Function0<Unit> {
    override fun invoke() {
        val downloads = fragment
        downloads.trackedNetworkViewModel.downloads.observe(
            downloads.viewLifecycleOwner,
            DownloadsFunctionObserver(ViewEventHandler(downloads, 13))
        )
        downloads.trackedNetworkViewModel.loadDownloads()
    }
}
