/*
 * Shows a full-screen, swipeable pager of the images passed in the launching intent. A shared view
 * model holds the selected page, the thumbnail selection and the overlay visibility. onCreate
 * builds the view binding by hand, opens the pager on the start position and seeds the view
 * model's load and selection state. Observers and fade-in animators are attached only in
 * onEnterAnimationComplete. Page swipes and index callbacks both go to viewModel.select, while
 * taps toggle the overlays through the load state. Closing picks a shared-element return or a
 * plain fade, depending on how the viewer was opened and which page is showing.
 */
package org.dalririx.fullscreen_image_viewer.ui

import app.actions.DispatchLambda
import analytics.ImageViewerListener
import analytics.LazyInitializer
import analytics.StateObserver
import analytics.UiActionLambda
import android.app.SharedElementCallback
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.ui.createFloatAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityFullscreenImageViewerBinding
import app.binding.UiContainerBinding
import app.fullscreen.FullScreenImage
import app.gallery2.ImageMappers
import app.listeners.IndexListener
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.fullscreen_image_viewer.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.selection.CourseSelectionViewModel
import ui.state.ThumbnailsViewState as FullscreenImageViewerViewState
import ui.state.FullscreenImageViewerViewState as ThumbnailsViewState
import thumbnails.ThumbnailsBinding
import app.ui.actions.ActionLambda
import app.url.ImageUrlResolver

class FullscreenImageViewerActivity : BaseActivity(), ImageViewerListener, IndexListener, KoinComponent {

    companion object {
        /** Intent extras: the images shown, the page opened first, and whether a shared-element transition opened it. */
        const val ARG_IMAGES = "FULL_SCREEN_EXTRA_IMAGES"
        const val ARG_START_POSITION = "FULL_SCREEN_EXTRA_ACTIVE_POSITION"
        const val ARG_IS_SHARED_ELEMENT_TRANSITION = "FULL_SCREEN_EXTRA_IS_SHARED_ELEMENT_TRANSITION"
    }

    lateinit var binding: ActivityFullscreenImageViewerBinding
    /**
     * Null when the extra is absent; the pager adapter then gets an empty list.
     */
    private val images by lazy { IntentCompat.getParcelableArrayListExtra(intent, ARG_IMAGES, FullScreenImage::class.java) }
    /**
     * Defaults to 0. onCreate indexes the image list with it directly, so it must lie within that
     * list.
     */
    private val startPosition by lazy { intent.getIntExtra(ARG_START_POSITION, 0) }
    private val isSharedElementTransition by lazy { intent.getBooleanExtra(ARG_IS_SHARED_ELEMENT_TRANSITION, false) }
    private val pagerAdapter by lazy { FullscreenImagePagerAdapter(this, this, images ?: emptyList()) }
    val thumbnailsAdapter: LinearSmoothScroller by lazy(LazyInitializer(this, 0))
    private val viewModel: CourseSelectionViewModel by viewModel()
    val imageUrlResolver: ImageUrlResolver by inject()

    /** The image url resolver, as the lazy the selection callback reads it from. */
    val koinService: Lazy<ImageUrlResolver> = inject()

    /** The scroller that centres the chosen thumbnail, as the lazy the selection callback reads it from. */
    val extraLazy: Lazy<LinearSmoothScroller> = lazy(LazyInitializer(this, 0))
    /**
     * Used for both enter and exit. Each time names are mapped, the first name is tied to the
     * image view of whichever page is current at that moment.
     */
    private val sharedElementCallback by lazy {
        object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                super.onMapSharedElements(names, sharedElements)
                val viewPager = binding.c as ViewPager2
                // ViewPager2 keeps its pages in a RecyclerView as its first child, which is how
                // the current page's view holder is reached.
                val pages = viewPager.getChildAt(0) as RecyclerView
                val sharedElement = pages.findViewHolderForAdapterPosition(viewPager.currentItem)
                    ?.itemView?.findViewById<ImageView>(R.id.fullscreenImage)
                // If the current page has no view holder yet, the mapping produced by the
                // superclass is left as it is.
                if (sharedElement != null) sharedElements[names[0]] = sharedElement
            }
        }
    }
    // The first page callback fires on registration and is skipped
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // The start page is written into selectionData directly in onCreate, so only later page
        // changes call select.
        private var isInitialCallback = true
        override fun onPageSelected(position: Int) {
            when {
                !isInitialCallback -> {
                    viewModel.select(position)
                }
                else -> isInitialCallback = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, and each required child is looked up by id. A
        // missing one throws NullPointerException naming its resource, before setContentView runs.
        val rootView = layoutInflater.inflate(R.layout.activity_fullscreen_image_viewer, null, false)
        val thumbnailsView = ViewBindings.findChildViewById<View>(rootView, R.id.thumbnailsContainer)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.thumbnailsContainer))
        val thumbnailsList = ViewBindings.findChildViewById<RecyclerView>(thumbnailsView, R.id.thumbnailsList)
            ?: throw NullPointerException("Missing required view with ID: " + thumbnailsView.resources.getResourceName(R.id.thumbnailsList))
        val thumbnailsBinding = ThumbnailsBinding(thumbnailsView as ConstraintLayout, thumbnailsList)
        val uiContainerView = ViewBindings.findChildViewById<View>(rootView, R.id.uiContainer)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.uiContainer))
        val uiBackground = ViewBindings.findChildViewById<ImageView>(uiContainerView, R.id.uiBackground)
            ?: throw NullPointerException("Missing required view with ID: " + uiContainerView.resources.getResourceName(R.id.uiBackground))
        val closeButton = ViewBindings.findChildViewById<ImageButton>(uiContainerView, R.id.closeButton)
            ?: throw NullPointerException("Missing required view with ID: " + uiContainerView.resources.getResourceName(R.id.closeButton))
        val textTitle = ViewBindings.findChildViewById<TextView>(uiContainerView, R.id.textTitle)
            ?: throw NullPointerException("Missing required view with ID: " + uiContainerView.resources.getResourceName(R.id.textTitle))
        val textSubtitle = ViewBindings.findChildViewById<TextView>(uiContainerView, R.id.textSubtitle)
            ?: throw NullPointerException("Missing required view with ID: " + uiContainerView.resources.getResourceName(R.id.textSubtitle))
        val uiContainer = UiContainerBinding(uiContainerView as ConstraintLayout, uiBackground, closeButton, textTitle, textSubtitle)
        val pagerView = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.viewPager)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewPager))
        binding = ActivityFullscreenImageViewerBinding(rootView as ConstraintLayout, thumbnailsBinding, uiContainer, pagerView)
        setContentView(rootView)
        // A click on this view closes the viewer, the same as back or onClose.
        binding.b.c.setOnClickListener { closeViewer() }

        val viewPager = binding.c as ViewPager2
        // -1 is ViewPager2's default limit, which leaves page retention to its RecyclerView.
        viewPager.offscreenPageLimit = -1
        viewPager.adapter = pagerAdapter
        // The adapter and callback are in place before the pager jumps to the start page without
        // smooth scrolling.
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        viewPager.setCurrentItem(startPosition, false)

        val position = startPosition
        val imageList = images ?: emptyList()
        // The import aliases swap the two state classes: ThumbnailsViewState here is
        // ui.state.FullscreenImageViewerViewState, and the reverse holds below. True marks the
        // overlays visible, matching how onSingleTap reads isVisible.
        viewModel.loadStateData.setValue(ThumbnailsViewState(true))
        // The selection state is seeded from the start image's user name, avatar and title, along
        // with the thumbnails and the index marked selected among them.
        val thumbnails = ImageMappers.toThumbnails(imageList, position)
        val selectedImage = imageList[position]
        viewModel.selectionData.setValue(
            FullscreenImageViewerViewState(
                thumbnails,
                CourseSelectionViewModel.indexOfSelected(thumbnails),
                false,
                selectedImage.userName,
                selectedImage.avatar,
                selectedImage.title
            )
        )
        setEnterSharedElementCallback(sharedElementCallback)
        setExitSharedElementCallback(sharedElementCallback)
    }

    override fun onEnterAnimationComplete() {
        // Observers are attached only once the enter animation ends, so nothing observes the state
        // seeded in onCreate during the transition.
        binding.b.d.text = title
        // Both animators run the same 0 to 1 range over 1750 with deceleration, each feeding its
        // value to a different handler.
        createFloatAnimator(0f, 1f, 1750, DecelerateInterpolator()) { DispatchLambda(this, 2)(it) }.start()
        createFloatAnimator(0f, 1f, 1750, DecelerateInterpolator(), UiActionLambda(this, 0)).start()
        viewModel.loadState.observe(this, StateObserver(this, 0))
        viewModel.selectionFlow.observe(this) { ActionLambda(this, 1)(it) }
    }

    /**
     * Removes the page callback registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        (binding.c as ViewPager2).unregisterOnPageChangeCallback(pageChangeListener)
    }

    /**
     * Acts only when the overlays are currently visible, and then sets them hidden. A null or
     * hidden state is left alone.
     */
    override fun onHideOverlays() {
        val state = viewModel.loadState
        if (state.value?.isVisible ?: false) {
            viewModel.loadStateData.setValue(if (state.value != null) ThumbnailsViewState(false) else null)
        }
    }

    override fun onClose() {
        closeViewer()
    }

    override fun onIndexSelected(index: Int) {
        viewModel.select(index)
    }

    /**
     * Toggles visibility, so a visible state becomes hidden and a hidden one visible. While the
     * state is still null, null is set again.
     */
    override fun onSingleTap() {
        val state = viewModel.loadState
        val isVisible = state.value?.isVisible ?: false
        viewModel.loadStateData.setValue(if (state.value != null) ThumbnailsViewState(!isVisible) else null)
    }

    /**
     * Back goes through closeViewer instead of the superclass, so it gets the same choice of exit
     * transition.
     */
    override fun onBackPressed() {
        closeViewer()
    }

    /**
     * Example: after opening at page 2 by a shared-element transition, closing on page 2 runs the
     * shared return transition. Closing on page 4, or after any opening without one, finishes at
     * once with a fade-out and no enter animation for the screen beneath.
     */
    private fun closeViewer() {
        when {
            (binding.c as ViewPager2).currentItem != startPosition || !isSharedElementTransition -> {
                finish()
                overridePendingTransition(0, R.anim.fade_out)
            }
            else -> supportFinishAfterTransition()
        }
    }
}
