package org.dalririx.mycourses.presentation.views

import androidx.fragment.app.Fragment

import app.evdano.CourseCategoryView

import ext.ScopeExtensions

import org.koin.core.qualifier.Qualifier

class DownloadsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val provider: () -> Any?
) : Function0<CourseCategoryView?> {
    override fun invoke(): CourseCategoryView? {
        // Uses the activity's scope rather than the fragment's, so resolution needs an attached
        // activity.
        val scope = ScopeExtensions.getActivityScope(fragment, "requireActivity(...)")
        val clazz = CourseCategoryView::class
        val qualifier1 = qualifier
        return scope.get(provider, clazz, qualifier1)
    }
}
