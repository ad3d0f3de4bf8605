/*
 * Shows the detail screen for one slider on top of the inherited player screen: a player view, a
 * title and description, and two lists of categories and courses. onCreate reads the SliderData
 * extra, wires the player and scroll views, and then observes three view model LiveData streams
 * that rebuild the lists or fade the player. Scroll offsets go to the view model, and the header
 * value it emits comes back through updateHeaderOpacity. Course clicks either navigate or route
 * follow actions back into the view model, depending on the course state. The orientation hooks
 * swap constraint layouts, and openSliderItem reports analytics.
 */
package org.dalririx.discoverslider.presentation.views

import analytics.trackSliderOpened
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.Observer
import conditions.ifTrue
import databinding.SliderDetailViewBinding
import org.koin.core.parameter.parametersOf
import login.LoginView
import app.content3.NavigationOrigin
import org.dalririx.R
import org.dalririx.player.main.presentation.views.PlayerActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sliderdata.SliderData
import sliderlist.SliderItemListener
import slidertracking.SliderDetailTracker
import sliderviewmodel.SliderDetailViewModel
import state.isFirstTime
import trackingorigin.toTrackingOrigin
import app.ui.gone
import viewextensions.setupConstraints
import extensions.visible

class SliderDetailActivity : PlayerActivity(), SliderItemListener {

    private lateinit var binding: SliderDetailViewBinding

    /**
     * Koin resolves the tracker with this activity passed as its parameter, so the tracker is
     * bound to this screen instance.
     */
    private val tracker: SliderDetailTracker by inject { parametersOf(this) }

    private val viewModel: SliderDetailViewModel by viewModel()

    /**
     * Assigned in onCreate, where a missing extra is replaced by a default SliderData, so later
     * reads see a non-null value.
     */
    private var sliderData: SliderData? = null

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_right_left, R.anim.fade_out)

        binding = SliderDetailViewBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // The "data" extra carries the slider; without it the screen still renders from a
        // default-constructed SliderData.
        sliderData = intent.getParcelableExtra<SliderData>("data") ?: SliderData()

        with(binding) {
            sliderDetailTitle.text = sliderData?.title
            sliderDetailDescripcion.text = sliderData?.description

            sliderDetailPlayer.let(::setupPlayerView)

            discoverDetailToolbar.setDrawableLeftOnClickListener { onBackPressed() }

            // Keep the scroll content below the player once the player's height is known
            sliderDetailPlayer.doOnLayout {
                // Runs only once the player has been measured; until then the content would start
                // under the player.
                sliderDetailsScrollviewWrapper.setPadding(0, it.height, 0, 0)
            }

            sliderDetailsScrollview.viewTreeObserver?.addOnScrollChangedListener {
                // Forwards the raw vertical offset; the view model turns it into the value that
                // later arrives at updateHeaderOpacity through the header stream.
                viewModel.onScrolled(sliderDetailsScrollview.scrollY)
            }

            // Register to modules subscription states
            viewModel.categories.observe(this@SliderDetailActivity, Observer { it?.let(::updateCategoriesData) })
            viewModel.header.observe(this@SliderDetailActivity, Observer { it?.let(::updateHeaderOpacity) })
            viewModel.courses.observe(this@SliderDetailActivity, Observer { it?.let(::updateCoursesData) })

            // The course request starts only when isFirstTime() holds for the saved bundle, and a
            // missing slider gives an empty id list. The subscription is registered with the view
            // model so it is tracked with the view model's other disposables.
            savedInstanceState.isFirstTime().ifTrue {
                val ids = sliderData?.courseIds ?: emptyList()
                viewModel.addDisposable(
                    viewModel.coursesRepository.getCourses(ids).subscribe(viewModel::onCoursesLoaded)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Rebuilt on every resume from the slider's login texts. The title and body both use
        // loginText, and any missing text becomes an empty string.
        val loginView = LoginView(
            preNonSubscribersTitle = sliderData?.loginText ?: "",
            preNonSubscribersBody = sliderData?.loginText ?: "",
            postTitle = sliderData?.loginPostTitle ?: ""
        )

        configureLogin(listOf(loginView))
    }

    override fun onBackPressed() {
        // Tracking happens before super, while the activity is still in its normal state.
        tracker.onBack()
        super.onBackPressed()
        // Called after super so that the fade in and slide back pair replaces the default exit
        // animation.
        overridePendingTransition(R.anim.fade_in, R.anim.slide_left_right)
    }
    //endregion Lifecycle

    private fun updateCategoriesData(listItems: MutableList<Any> = mutableListOf()) {

        // An empty list hides the section heading, but an adapter is still built, so the list
        // itself shows no rows.
        if (listItems.isEmpty()) {
            binding.sliderDetailTitleCategories.gone()
        } else
            binding.sliderDetailTitleCategories.visible()

        with(binding.sliderDetailCategories) {
            // A new adapter is built on each emission, replacing the previous one and its data
            // instead of updating it.
            adapter = RecyclerViewAdapter.Builder()
                .addItemTypes(*listItems.getItemsTypes)
                .setListener(object : RecyclerViewAdapter.Listener {
                    override fun onItemClick(view: View?, position: Int) {
                        // Only the clicked position is reported; a category click does not
                        // navigate.
                        viewModel.trackCategoryOpen(position)
                    }
                })
                .setData(listItems)
                .build()
        }
    }

    /**
     * Updates the header's opacity based on the scroll percentage
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun updateHeaderOpacity(scrollPercentage: Float) {
        // Each call starts a new 200 ms alpha animation from the view's current alpha.
        fun View.alphaAnimation(toAlphaValue: Float) {
            ObjectAnimator.ofFloat(
                this, "alpha", toAlphaValue
            ).setDuration(200L).start()
        }

        binding.run {
            when {
                // Example: a value of 0.5 restores full opacity, and the check skips the animation
                // when alpha is already 1. A value of 0.87 falls in the inclusive 0.85 to 0.9 band
                // and targets 0.88. A value of 0.95 targets 0.95.
                scrollPercentage < 0.85f -> {
                    if (sliderDetailPlayer.alpha != 1f)
                        sliderDetailPlayer.alphaAnimation(1f)
                }
                scrollPercentage in 0.85f..0.9f -> {
                    sliderDetailPlayer.alphaAnimation(.88f)
                }
                scrollPercentage > 0.9f -> {
                    sliderDetailPlayer.alphaAnimation(0.95f)
                }
            }
        }
    }

    /**
     * Like updateCategoriesData, this swaps in a fresh adapter on each emission. Click handlers
     * cast the item at the clicked position to CourseViewRecyclerItem.
     */
    fun updateCoursesData(listItems: MutableList<Any> = mutableListOf()) {
        if (listItems.isEmpty()) {
            binding.sliderDetailTitleCourses.gone()
        } else
            binding.sliderDetailTitleCourses.visible()

        with(binding.sliderDetailCourses) {
            adapter = RecyclerViewAdapter.Builder()
                .addItemTypes(*listItems.getItemsTypes)
                .setListener(object : RecyclerViewAdapter.Listener {
                    // A plain row click always opens the course by its slug with the default
                    // presentation, whatever the course state is.
                    override fun onItemClick(view: View?, position: Int) {
                        ((listItems[position]) as CourseViewRecyclerItem?)?.apply {
                            navigateWithOrigin(
                                model.unit.slug.value,
                                presentationModel = CoursePresentationModel.PRESENTATION_DEFAULT
                            )
                        }
                    }

                    override fun onComponentClick(viewId: Int, view: View, position: Int) {
                        ((listItems[position]) as CourseViewRecyclerItem).let { courseRecyclerItem ->
                            when (viewId) {
                                // Only the action button depends on state. The slug is tracked
                                // first, then FOLLOW and COMING_SOON_FOLLOW register a follow with
                                // the item, and COMING_SOON_FOLLOWED registers the followed
                                // action.
                                R.id.course_action_button -> {
                                    viewModel.trackCourseAlready(slugName = courseRecyclerItem.model.unit.slug.value)

                                    when (courseRecyclerItem.model.state) {
                                        CourseState.FOLLOW,
                                        CourseState.COMING_SOON_FOLLOW -> {
                                            viewModel.registerToCourseFollow(
                                                followState = courseRecyclerItem
                                            )
                                        }
                                        CourseState.COMING_SOON_FOLLOWED -> {
                                            viewModel.registerToCourseFollowed()
                                        }
                                        CourseState.FOLLOWED -> {

                                            // A followed course with no slug sequence opens by
                                            // slug alone. Returning from let skips the play or
                                            // continue tracking below.
                                            if (courseRecyclerItem.model.allSlugSequence.isNull()) {
                                                navigate(courseRecyclerItem.model.unit.slug.value)
                                                return@let
                                            }

                                            with(courseRecyclerItem.model) {
                                                trackCoursePlayOrContinue(
                                                    nid = unit.id.humanId,
                                                    slugName = unit.slug.value,
                                                    courseName = unit.titles.mainTitle,
                                                    subjectPrimary = mainSubject,
                                                    subjectTags = subjectTags
                                                )

                                                // Passes the already seen lesson slugs so the opened
                                                // course receives the learner's progress along with
                                                // its slug.
                                                navigate(
                                                    courseRecyclerItem.model.unit.slug.value,
                                                    allSeenLessonsSlugs = courseRecyclerItem.model.allSeenSequenceSlugs
                                                )
                                            }
                                        }
                                    }
                                }
                                else -> navigateWithOrigin(
                                    courseRecyclerItem.model.unit.slug.value,
                                    presentationModel = CoursePresentationModel.PRESENTATION_DEFAULT
                                )
                            }
                        }
                    }
                })
                .setData(listItems)
                .build()
        }
    }

    override fun configurePortraitLayout() {
        with(binding) {
            // Portrait restores the standard constraint set and shows the text, the course list
            // and the toolbar again. Its scroll step does nothing.
            sliderDetailLayout.setupConstraints(R.layout.slider_detail_view, startDelay = 0L, scrollTo = { }) {
                sliderDetailTitle.visible()
                sliderDetailDescripcion.visible()
                sliderDetailTitleCourses.visible()
                sliderDetailCourses.visible()
                discoverDetailToolbar.visible()
            }
        }
    }

    override fun configureLandscapeLayout() {
        with(binding) {
            // Landscape swaps to the landscape constraint set, resets the scroll view to the top
            // and hides everything except the player area. This undoes the portrait visibility set
            // above.
            sliderDetailLayout.setupConstraints(R.layout.slider_detail_view_landscape, startDelay = 0L, scrollTo = { sliderDetailsScrollview.scrollTo(0, 0) }) {
                sliderDetailTitle.gone()
                sliderDetailDescripcion.gone()
                sliderDetailTitleCourses.gone()
                sliderDetailCourses.gone()
                discoverDetailToolbar.gone()
            }
        }
    }

    override fun openSliderItem(sliderId: Int, position: Int, hideMockup: Boolean?) {
        tracker.onSliderItemSelected(sliderId)
        // The origin is stored as an ordinal of NavigationOrigin and read back by index below; 27
        // is used when the intent carries no origin.
        val rawOrigin = intent.getIntExtra(
            "origin",
            27
        )
        val navigationOrigin = NavigationOrigin.values()[rawOrigin]
        // The tracking call is lazy until subscribed. Adding the subscription to the view model's
        // disposables keeps it grouped with the screen's other work.
        viewModel.disposables.add(
            viewModel.analytics.trackSliderOpened(sliderId.toString(), navigationOrigin.toTrackingOrigin()).subscribe()
        )
    }

    companion object {
        const val NO_ID = 0
    }
}
