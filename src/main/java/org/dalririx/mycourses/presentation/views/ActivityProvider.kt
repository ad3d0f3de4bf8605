/*
 * Gives Koin parameters that hold the fragment's activity; requireActivity throws if the fragment
 * is not attached when this runs.
 */
package org.dalririx.mycourses.presentation.views

import androidx.fragment.app.Fragment

import org.koin.core.parameter.parametersOf

class ActivityProvider(private val fragment: Fragment) : Function0<Any?> {
    override fun invoke(): Any? {
        return parametersOf(fragment.requireActivity())
    }
}
