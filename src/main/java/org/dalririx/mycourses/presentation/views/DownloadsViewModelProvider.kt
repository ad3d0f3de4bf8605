/*
 * Resolves a nullable CourseCategoryView from the Koin scope of the fragment's activity rather
 * than the fragment's own, with the qualifier and the parameters that provider returns.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.dalririx.mycourses.presentation.views

import androidx.fragment.app.Fragment

import app.evdano.CourseCategoryView

import org.koin.android.ext.android.getKoinScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DownloadsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val provider: () -> Any?
) : Function0<CourseCategoryView?> {
    override fun invoke(): CourseCategoryView? {
        // requireActivity throws if the fragment is detached, so this may only run while it is
        // attached.
        val scope = fragment.requireActivity().getKoinScope()
        val clazz = CourseCategoryView::class
        val qualifier1 = qualifier
        return scope.get(clazz, qualifier1) { provider() as ParametersHolder }
    }
}
