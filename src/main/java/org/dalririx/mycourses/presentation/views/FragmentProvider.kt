/*
 * Hands back the wrapped fragment, which MyCoursesFragment uses as the ViewModelStoreOwner for one
 * of its view models.
 */
package org.dalririx.mycourses.presentation.views

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
