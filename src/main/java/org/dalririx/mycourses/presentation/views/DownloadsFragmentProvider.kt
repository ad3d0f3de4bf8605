/*
 * Returns the fragment it was built with, every time it is invoked.
 */
package org.dalririx.mycourses.presentation.views

import androidx.fragment.app.Fragment

class DownloadsFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
