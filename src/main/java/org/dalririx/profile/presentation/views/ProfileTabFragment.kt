package org.dalririx.profile.presentation.views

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
    internal val title: String by lazy { arguments?.getString("PROFILE_USER_ID_PARAM").orEmpty() }
    val sortOrder: Lazy<Any?> = lazy(LambdaSupplier(this, 5))
    /** Whether the profile shown is the signed-in user's own (certificates load and people lists are marked only there). */
    val filter: Lazy<Boolean?> get() = isOwnProfile
    /** Whether the profile shown is the signed-in user's own. */
    val isOwnProfile: Lazy<Boolean?> = lazy { arguments?.getBoolean("PROFILE_IS_CURRENT_PROFILE") }

    // Shared with the hosting ProfileActivity when present, otherwise resolved from the activity scope
    protected val profileViewModel: Lazy<ScreenView?> = lazy {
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
