/*
 * Hosts a two-page pager (courses and downloads) joined to a tab layout, plus a toolbar that
 * switches between a normal look and a selection look as the downloads page reports selection
 * changes through DownloadsFragmentCallbacks. The binding exists only between onCreateView and
 * onDestroyView. Outside that window getBinding throws NullBindingException, while selectTab reads
 * the binding null-safely. Hiding the screen and onPause reset the view model's event and drop the
 * observers of its state, and showing the screen again adds one observer back. Hide and show
 * changes are passed on to the sibling MyCoursesFragment and DownloadsFragment found in the parent
 * fragment manager.
 */
package org.dalririx.mycourses.presentation.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayoutMediator

import coursesdownloads.MyCoursesDownloadsViewModel

import databinding.MyCoursesDownloadsBinding

import events.ResetEvent

import extensions.LayoutMode
import extensions.applyLayoutMode
import extensions.setSelectionMode
import extensions.setSystemBarsColors
import extensions.setupStatusBar

import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.mycourses.presentation.views.DownloadsFragment
import org.dalririx.mycourses.presentation.views.MyCoursesFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import pager.MyCoursesDownloadsPagerAdapter

import tablayout.setTabItemColoredTitle

import conditions.ifTrue
import app.util.orZero
import app.tasks2.ForwardingCallback
import app.dispatch2.ScreenActionHandler
import app.course.item.LambdaAction

class MyCoursesDownloadsFragment : BaseFragment(), DownloadsFragment.DownloadsFragmentCallbacks {

    /**
     * Set to null in onDestroyView so the fragment holds no views once its view is gone.
     */
    private var binding: MyCoursesDownloadsBinding? = null
    val viewModel: MyCoursesDownloadsViewModel by viewModel()

    fun getBinding(): MyCoursesDownloadsBinding =
        binding ?: throw NullBindingException

    fun requireBinding(): MyCoursesDownloadsBinding = getBinding()

    /** Posts the tab selections asked for when the screen is opened from elsewhere (MainTabSelector). */
    val handler: Handler? = Handler(Looper.getMainLooper())

    /** The pages of the screen, in tab order. */
    enum class Tab { MyCourses, Downloads }

    /** Shows the page of [tab]; nothing happens while the view is gone. */
    fun selectTab(tab: Tab) {
        binding?.tabLayout?.getTabAt(tab.ordinal)?.select()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.my_courses_download_view_pager_fragment,
            container,
            false
        )
        // Bound to an already inflated root, so the my_courses_download_view_pager_fragment layout
        // must match MyCoursesDownloadsBinding.
        binding = MyCoursesDownloadsBinding.bind(rootView)
        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRootView(getBinding().root)
        // Stays null when the host activity is not an AppCompatActivity, which leaves the pager
        // without pages.
        getBinding().viewPager.adapter =
            (activity as? AppCompatActivity)?.let { MyCoursesDownloadsPagerAdapter(it, this) }
        // Swiping is off, so pages change only through the tabs or selectTab.
        getBinding().viewPager.isUserInputEnabled = false
        // Each tab is set up by a new ForwardingCallback for this fragment, using the tab's pager
        // position.
        TabLayoutMediator(
            getBinding().tabLayout,
            getBinding().viewPager
        ) { tab, position ->
            ForwardingCallback(this).onConfigureTab(tab, position)
        }.attach()

        getBinding().tabLayout.applyLayoutMode(getBinding().root, LayoutMode.DEFAULT)
        getBinding().toolbar.setDrawableLeftOnClickListener {
            requireActivity().onBackPressed()
        }

        getBinding().toolbar.setSecondDrawableRightOnClickListener {
            // Runs the handler on the clicked view, then resets the event so the view model does
            // not keep the previous one.
            ScreenActionHandler(this, 15)(it)
            viewModel.event.value = ResetEvent
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.event.value = ResetEvent
        // Removes the observer added in onHiddenChanged so state is not observed while paused.
        viewModel.state.removeObservers(viewLifecycleOwner)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        (!hidden).ifTrue {
            setupStatusBar(true, R.color.white, true)
            (!viewModel.state.hasActiveObservers()).ifTrue {
                // An empty observer is added only when none is active, so repeated show events do
                // not stack observers; it keeps the state LiveData active while the screen is
                // shown.
                viewModel.state.observe(viewLifecycleOwner) { }
            }
        }

        hidden.ifTrue {
            viewModel.event.value = ResetEvent
            viewModel.state.removeObservers(viewLifecycleOwner)
        }

        // Only the first fragment of each type in the parent manager is told; if there is none,
        // the call is skipped.
        parentFragmentManager.fragments.filterIsInstance<MyCoursesFragment>()
            .firstOrNull()?.onHiddenChanged(hidden)

        parentFragmentManager.fragments.filterIsInstance<DownloadsFragment>()
            .firstOrNull()?.onHiddenChanged(hidden)
    }

    override fun onSelectionFinished() {
        if (context != null) {
            // A null drawable clears both toolbar icons set by onSelectionStarted.
            val drawableId = null

            (getBinding().toolbar).setSecondDrawableRight(drawableId, false)
            (getBinding().toolbar).setDrawableLeft(drawableId, false)
        }

        // orZero turns a missing context into 0, so both colors fall back to 0 when the fragment
        // is detached.
        val backgroundColor =
            context?.let { ContextCompat.getColor(it, R.color.white) }.orZero()
        val fontColor = context?.let { ContextCompat.getColor(it, R.color.black) }.orZero()
        (getBinding().toolbar).setupColors(fontColor, backgroundColor)
        getBinding().toolbar.setTitleFontColor(fontColor)

        getBinding().toolbar.setupTitle(
            getString(R.string.tabbar_view_mycourses)
        )

        (!isHidden).ifTrue {
            // System bars are recolored only while the screen is visible, so a hidden screen
            // leaves them unchanged.
            activity?.setSystemBarsColors(fontColor, backgroundColor)
            activity?.setSelectionMode(false)

        }

        if (context != null) {
            // Positions 0 and 1 match the Tab ordinals, MyCourses and Downloads.
            getBinding().tabLayout.setTabItemColoredTitle(
                position = 0,
                selectedTextDrawableId = ContextCompat.getColor(requireContext(), R.color.gray),
                selectedColorDrawableId = ContextCompat.getColor(requireContext(), R.color.gray),
                unSelectedColorDrawableId = ContextCompat.getColor(requireContext(), R.color.black)
            )
        }
        if (context != null) {
            getBinding().tabLayout.setTabItemColoredTitle(
                position = 1,
                selectedTextDrawableId = ContextCompat.getColor(requireContext(), R.color.gray),
                selectedColorDrawableId = ContextCompat.getColor(requireContext(), R.color.gray),
                unSelectedColorDrawableId = ContextCompat.getColor(requireContext(), R.color.black)
            )
        }
    }

    override fun onSelectionStarted() {
        context?.let { ctx ->
            (getBinding().toolbar).setSecondDrawableRight(
                ContextCompat.getDrawable(ctx, R.drawable.ic_bin),
                false
            )
            (getBinding().toolbar).setDrawableLeft(
                ContextCompat.getDrawable(ctx, R.drawable.ic_close_white),
                false
            )
            // The close icon ends the selection (it shows only while selecting).
            getBinding().toolbar.setDrawableLeftOnClickListener(LambdaAction(this, 15))
        }

        // These are the same two colors as in onSelectionFinished, but setupColors and
        // setSystemBarsColors take them in reverse order, and the title uses the white color.
        val backgroundColor = context?.let { ContextCompat.getColor(it, R.color.white) }.orZero()
        val fontColor = context?.let { ContextCompat.getColor(it, R.color.black) }.orZero()
        (getBinding().toolbar).setTitleFontColor(backgroundColor)
        (getBinding().toolbar).setupColors(backgroundColor, fontColor)
        // Unlike onSelectionFinished, the bars and selection mode change here even when the screen
        // is hidden.
        activity?.setSystemBarsColors(backgroundColor, fontColor)
        activity?.setSelectionMode(true)

        if (context != null) {
            getBinding().tabLayout.setTabItemColoredTitle(
                position = 0,
                unSelectedColorDrawableId = ContextCompat.getColor(requireContext(), R.color.gray_500)
            )
        }
        if (context != null) {
            getBinding().tabLayout.setTabItemColoredTitle(
                position = 1,
                unSelectedColorDrawableId = ContextCompat.getColor(requireContext(), R.color.gray_500)
            )
        }
    }

    override fun onSelectionUpdated(marked: Int, size: Int) {

        // With marked 3 and size 120 the title reads "3 (120 MB)".
        val title = String.format("$marked ($size MB)")

        getBinding().toolbar.setupTitle(title)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
