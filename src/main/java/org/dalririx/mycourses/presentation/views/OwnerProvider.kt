/*
 * Hands back the wrapped fragment, which MyCoursesFragment uses as the owner of its view model
 * store.
 */
package org.dalririx.mycourses.presentation.views

import androidx.fragment.app.Fragment

class OwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
