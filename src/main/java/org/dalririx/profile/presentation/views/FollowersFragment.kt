/*
 * Shows a profile's following list as a paged RecyclerView that this fragment inflates as its
 * whole view. onCreateView stores that view in binding. onViewCreated gives it a layout manager,
 * an adapter, bottom spacing and a near-end scroll listener. onActivityCreated subscribes to the
 * view model and asks for the first page. Pages reach the screen through showFollowers, and each
 * scroll near the end asks for another through onLastItemIsShow, both keyed by title. binding
 * lives only from onCreateView to onDestroyView, and showFollowers and onViewCreated throw
 * NullBindingException outside that span.
 */
package org.dalririx.profile.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.RecyclerBinding
import app.crypto.dispatch.FollowViewModel
import app.decoration2.BottomSpacingDecoration
import app.dispatch2.ScreenEventCallback
import app.course.mapping.orFalse
import app.factory.FactoryWrapper
import app.paging.Labeled
import observers.StateObserver
import app.screen.ScreenView
import app.ui.FixedSizeOptimizer
import app.ui.NearEndScrollListener
import app.ui.setPreventWhenEmpty
import listeners.submitRenderables
import app.viewfactory.SocialViewFactory
import follow.viewmodel.FollowersViewModel
import lesson.ui.LessonHeaderView
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ui.list.ItemAdapter
import kotlin.collections.toMutableList

class FollowersFragment : ProfileTabFragment(), LessonHeaderView {
    /**
     * Resolved through Koin on first access; NONE skips locking, which holds only while every
     * access stays on one thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<FollowersViewModel>() }
    private val followViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<FollowViewModel>() }
    /**
     * Holds the root RecyclerView twice over; non-null only between onCreateView and
     * onDestroyView.
     */
    private var binding: RecyclerBinding? = null

    fun showFollowers(data: List<Labeled>) {
        binding?.run {
            // The rows are copied into a new mutable list before submitRenderables receives them,
            // so later changes to the caller's list do not reach the adapter.
            data.toMutableList().run { submitRenderables(recyclerView, this, null) }
        } ?: throw NullBindingException
    }

    /**
     * Near the end of the list, the next page is asked for.
     */
    private fun onLastItemIsShow() {
        // Uses the same title key as the first load in onActivityCreated.
        viewModel.loadFollowers(title)
    }

    /** The profile's user id, as the reload action reads it; null until one is given. */
    fun getUserId(): String? = title.ifEmpty { null }

    /**
     * A null title is shown as an empty string, and nothing is shown if the profile view model
     * holds no value.
     */
    override fun showTitle(titleText: String?) {
        (profileViewModel.value as ScreenView?)?.onValue(titleText.orEmpty())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.run {
            // Both observers are bound to the view's lifecycle, so they stop before onDestroyView
            // clears binding.
            followers.observe(viewLifecycleOwner, StateObserver(this@FollowersFragment, 0))
            errorEvent.observe(viewLifecycleOwner, ScreenEventCallback(this@FollowersFragment, 11))
            // A null filter value counts as false.
            followersLoaded = filter.value.orFalse()
            // The first page is requested only when title is non-null.
            title?.let { title -> loadFollowers(title) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (inflater.inflate(R.layout.fragment_followers, container, false) ?: throw NullPointerException("rootView")).run {
            // The layout's root must itself be a RecyclerView, or this cast fails.
            val recyclerView = this as RecyclerView
            binding = RecyclerBinding(recyclerView, recyclerView)
            return recyclerView
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so any later showFollowers call throws rather than touching a
        // destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            recyclerView.run {
                // Set first because the scroll and layout listeners below read layoutManager back
                // and cast it.
                layoutManager = LinearLayoutManager(context)
                // Starts with no rows; rows arrive later through showFollowers.
                adapter = ItemAdapter(mutableListOf(), FactoryWrapper(SocialViewFactory(this@FollowersFragment))).apply { setPreventWhenEmpty() }
                addItemDecoration(BottomSpacingDecoration(resources.getDimension(R.dimen.recyclerview_space_extra_content).toInt(), isWithoutFab = true))
                // When scrolling nears the end, this calls onLastItemIsShow, which requests the
                // next page.
                addOnScrollListener(NearEndScrollListener(layoutManager as LinearLayoutManager, ::onLastItemIsShow))
                addOnLayoutChangeListener(FixedSizeOptimizer(layoutManager as LinearLayoutManager, 13, this))
            }
        } ?: throw NullBindingException
    }

    /**
     * A null id is sent as an empty string.
     */
    override fun showStatus(title: String?, follow: Boolean) {
        followViewModel.setFollowing(title.orEmpty(), follow)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
