package org.dalririx.mycourses.presentation.views

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.J_2

class ActivityProvider(private val fragment: Fragment) : Function0<Any?> {
    override fun invoke(): Any? {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return J_2.A(fragment.requireActivity())
    }
}
