package org.dalririx.profile.presentation.views

import app.ui.actions2.ViewAction
import org.dalririx.base.presentation.fragment.BaseFragment
import org.koin.android.ext.android.get
import providers.ProductProvider
import app.screen.ScreenView
import app.course.item.LambdaSupplier
import app.ui.callbacks.ViewCallbacks

open class ProfileTabFragment : BaseFragment() {

    /**
     * Each value is computed once, on its first read, not at construction.
     */
    val contentType: String by lazy(ProductProvider(this, 5))
    internal val title: String by lazy(ViewAction(this, 5))
    val sortOrder: String by lazy(LambdaSupplier(this, 6))
    val filter: String by lazy(ViewCallbacks(this, 6))

    // Shared with the hosting ProfileActivity when present, otherwise resolved from the activity scope
    protected val profileViewModel: ScreenView? by lazy {
        // This checks activity without throwing, but the first read still needs the fragment
        // attached. The result is then cached.
        if (activity is ProfileActivity) {
            (requireActivity() as ProfileActivity).screenView
        } else {
            requireActivity().get<ScreenView>()
        }
    }

    companion object
}
