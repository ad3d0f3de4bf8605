/*
 * Shows the accounts a profile follows as a paged RecyclerView that this fragment inflates as its
 * whole view. After the view is built and wired in onViewCreated, onActivityCreated observes the
 * following list and error events, then loads the first page for title. showFollowing puts each
 * page into the list, and onLastItemIsShow asks for more when the user nears the end. showStatus
 * sends a follow change to FollowViewModel and records it there as followed or unfollowed. binding
 * is valid only between onCreateView and onDestroyView.
 */
package org.dalririx.profile.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.handlers.RecyclerHolder
import app.crypto.dispatch.FollowViewModel
import app.decoration2.BottomSpacingDecoration
import app.course.mapping.orFalse
import app.factory.FactoryWrapper
import app.paging.Labeled
import app.text.util.DispatchLambda
import app.screen.ScreenView
import app.ui.FixedSizeOptimizer
import app.ui.NearEndScrollListener
import app.ui.listeners.StateObserver
import app.ui.setPreventWhenEmpty
import listeners.submitRenderables
import app.viewfactory.SocialViewFactory
import follow.viewmodel.FollowingViewModel
import lesson.ui.LessonHeaderView
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ui.list.ItemAdapter
import kotlin.collections.toMutableList

class FollowingFragment : ProfileTabFragment(), LessonHeaderView {
    /**
     * Looked up through Koin on first use; NONE means no locking, so reads must stay on one
     * thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<FollowingViewModel>() }
    private val followViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<FollowViewModel>() }
    /**
     * The inflated RecyclerView, kept until onDestroyView sets it back to null.
     */
    private var binding: RecyclerHolder? = null

    fun showFollowing(data: List<Labeled>) {
        binding?.run {
            // submitRenderables gets a fresh mutable copy, not the list passed in.
            data.toMutableList().run { submitRenderables(recyclerView, this, null) }
        } ?: throw NullBindingException
    }

    /**
     * Near the end of the list, the next page is asked for.
     */
    private fun onLastItemIsShow() {
        // Asks for the next page with the same title used for the first load.
        viewModel.loadFollowing(title)
    }

    /**
     * A null titleText becomes an empty string, and the call is skipped when the profile view
     * model has no value.
     */
    override fun showTitle(titleText: String?) {
        (profileViewModel.value as ScreenView?)?.onValue(titleText.orEmpty())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.run {
            // Observers use viewLifecycleOwner, so they detach with the view.
            following.observe(viewLifecycleOwner, StateObserver(this@FollowingFragment, 2))
            // Each error event is passed to a new DispatchLambda built for this fragment.
            errorEvent.observe(viewLifecycleOwner) { DispatchLambda(this@FollowingFragment, 9)(it) }
            // followingLoaded is false when filter holds null.
            followingLoaded = filter.value.orFalse()
            // With a null title, no first page is requested.
            title?.let { title -> loadFollowing(title) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (inflater.inflate(R.layout.fragment_following, container, false) ?: throw NullPointerException("rootView")).run {
            // Fails with a cast error if the layout root is not a RecyclerView.
            val recyclerView = this as RecyclerView
            binding = RecyclerHolder(recyclerView, recyclerView)
            return recyclerView
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so later showFollowing calls throw NullBindingException.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            recyclerView.run {
                // Must come first: the two listeners below cast layoutManager to
                // LinearLayoutManager.
                layoutManager = LinearLayoutManager(context)
                adapter = ItemAdapter(null, FactoryWrapper(SocialViewFactory(this@FollowingFragment))).apply { setPreventWhenEmpty() }
                addItemDecoration(BottomSpacingDecoration(resources.getDimension(R.dimen.recyclerview_space_extra_content).toInt(), isWithoutFab = true))
                // Calls onLastItemIsShow near the end of the list to load the next page.
                addOnScrollListener(NearEndScrollListener(layoutManager as LinearLayoutManager, ::onLastItemIsShow))
                addOnLayoutChangeListener(FixedSizeOptimizer(layoutManager as LinearLayoutManager, 13, this))
            }
        } ?: throw NullBindingException
    }

    override fun showStatus(title: String?, follow: Boolean) {
        followViewModel.run {
            setFollowing(title.orEmpty(), follow)
            // After updating the state, the change is recorded as followed or unfollowed for the
            // same id, with null sent as empty.
            if (follow) trackFollowed(title.orEmpty()) else trackUnfollowed(title.orEmpty())
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
