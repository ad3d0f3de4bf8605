/*
 * Resolves a MyCoursesViewModel through Koin for a fragment; the fragment's lazy delegate runs it
 * once.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.dalririx.mycourses.presentation.views

import app.course.mapping.CommonUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import app.downloads.viewmodel.MyCoursesViewModel

import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MyCoursesViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProvider: () -> Any?,
    private val extrasProvider: (() -> Any?)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<MyCoursesViewModel> {
    override fun invoke(): MyCoursesViewModel {
        // MyCoursesFragment passes an OwnerProvider of itself, so the store is the fragment's and
        // the model outlives each view.
        val viewModelStore = (ownerProvider.invoke() as ViewModelStoreOwner).viewModelStore
        val extras = (extrasProvider?.invoke() as CreationExtras?)
            ?: fragment.defaultViewModelCreationExtras
        // The Koin scope is always the fragment's, whichever owner supplied the store, so the two
        // may differ.
        val scope = CommonUtils.koinScope(fragment)
        return resolveViewModel(
            MyCoursesViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
