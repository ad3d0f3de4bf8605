/*
 * Shows a blog post's detail screen inside the inherited player activity: onCreate reads a
 * SliderItem from the "data" extra, fills the title and body, queues the item's link as the only
 * media item and starts loading related courses. Starting and releasing the player swaps the
 * layout between a fullscreen and a normal constraint set, hiding or restoring the text, the
 * course list and the toolbar. The content's top padding is kept equal to the player's height so
 * the text starts below the player. Carousel position changes go to the navigator and are tracked,
 * and every subscription is added to viewModel.disposables.
 */
package org.dalririx.blog.presentation.views

import android.os.Bundle
import android.view.View
import app.course.item.CarouselEventListener
import courses2.CoursesCombiner
import courses2.CoursesViewModel
import courses2.ErrorConsumer
import courses2.NoOpSuccessConsumer
import databinding.FlBlogDetailConstraintBinding
import errors.ErrorLogger
import app.media.MediaItem
import app.content3.BlogDetailDestination
import app.content3.BlogPostsDestination
import app.content3.Destination
import app.content3.ListDestination
import app.content3.NavigationOrigin
import org.dalririx.blog.R
import org.dalririx.player.main.presentation.views.PlayerActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import io.reactivex.rxjava3.core.Single
import mediaroute.VolumeControl
import schedulers.RxUtils
import blog.scroll.ScrollSyncListener
import app.home.carousel2.SliderItem
import tracking.toTrackingSource
import app.ui.animateLayoutTransition
import app.ui.setAutoRotationOrientation
import app.ui.setGone
import app.ui.setVisible
import app.courses6.CourseMerger
import app.course.mapping.invokeIf

/**
 * Every override reads binding, which is only assigned in onCreate, so these callbacks must run
 * after it.
 */
class BlogActivity : PlayerActivity(), CarouselEventListener {

    private val navigator: VolumeControl by inject { parametersOf(this) }

    private val viewModel: CoursesViewModel by viewModel()

    lateinit var binding: FlBlogDetailConstraintBinding
    /**
     * Never null once onCreate has run, because a missing extra is replaced by an empty
     * SliderItem, yet every read still uses safe calls.
     */
    var blogData: SliderItem? = null

    override fun onItemChanged(position: Int, file: Int, isFromCarousel: Boolean) {
        // The two branches cover both boolean values, so exactly one navigator call runs, and the
        // position is tracked either way.
        when {
            isFromCarousel -> navigator.onStateChanged(position)

            !isFromCarousel -> navigator.onProgress(position)
        }
        // Ordinal 28 is used when no origin was passed
        val navigationOrigin = NavigationOrigin.values()[intent.getIntExtra("origin", 28)]
        // The position is tracked as its string form; success is ignored and errors go to
        // ErrorConsumer.
        val disposable = viewModel.lessonTracker
            .track(position.toString(), navigationOrigin.toTrackingSource(), null)
            .subscribe(NoOpSuccessConsumer, ErrorConsumer)
        viewModel.disposables.add(disposable)
    }

    override fun setupPlayerView() {
        // Scrolls to the top when the switch to the fullscreen layout begins, and hides the text,
        // courses and toolbar only after the animation ends.
        binding.sliderDetailLayout.animateLayoutTransition(
            end = R.layout.fl_blog_detail_fullscreen_constraint,
            onAnimationStart = {
                binding.scrollView.scrollTo(0, 0)
            },
            onAnimationEnd = {
                with(binding) {
                    sliderDetailTitle.setGone()
                    sliderDetailDescripcion.setGone()
                    sliderDetailTitleCourses.setGone()
                    sliderDetailCourses.setGone()
                    discoverDetailToolbar.setGone()
                }
            }
        )
    }

    override fun releasePlayer() {
        // Reverses setupPlayerView; padding is applied again after the views return because the
        // player's height can differ in the restored layout.
        binding.sliderDetailLayout.animateLayoutTransition(
            end = R.layout.fl_blog_detail_constraint,
            onAnimationStart = {
                //No-Op
            },
            onAnimationEnd = {
                with(binding) {
                    sliderDetailTitle.setVisible()
                    sliderDetailDescripcion.setVisible()
                    sliderDetailTitleCourses.setVisible()
                    sliderDetailCourses.setVisible()
                    discoverDetailToolbar.setVisible()
                }
                applySliderPadding()
            }
        )
    }

    override fun pageSubtype(): Destination = BlogDetailDestination.BLOG_DETAIL
    override fun pageType(): ListDestination = BlogPostsDestination.BLOG_POSTS
    override fun onBackPressed() {
        navigator.goBack()
        // The navigator handles going back before the exit transition, which ends with slide_down,
        // is set.
        overridePendingTransition(2130771997, R.anim.slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition, which starts with slide_up, is set right after super.onCreate so
        // that it applies to this activity's opening.
        overridePendingTransition(R.anim.slide_up, 2130771998)
        binding = FlBlogDetailConstraintBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        blogData = intent.getParcelableExtra("data") ?: SliderItem()
        binding.sliderDetailTitle.text = blogData?.title
        binding.sliderDetailDescripcion.text = blogData?.body

        // The player view is attached before submitMediaQueue below hands it media.
        attachPlayerView(binding.sliderDetailPlayer)

        binding.discoverDetailToolbar.setDrawableLeftOnClickListener {
            onBackPressed()
        }

        applySliderPadding()
        binding.scrollView.viewTreeObserver?.addOnScrollChangedListener(
            ScrollSyncListener(this)
        )

        viewModel.progressLiveData.observe(
            this,
            setLoading { binding.discoverDetailToolbar.showLoading(it) }
        )

        // Loading shows the toolbar spinner, an error is reported and the spinner hidden, and
        // content needs no UI change.
        viewModel.stateLiveData.observe(
            this,
            executeUIState(
                onLoading = {
                    binding.discoverDetailToolbar.showLoading()
                },
                onError = {
                    this.onError(it)
                    binding.discoverDetailToolbar.hideLoading()
                },
                content = {
                    //No-Op
                }
            )
        )

        viewModel.events.observe(this) { event ->
            navigator.navigate(event)
        }

        // Null blogData fields become empty strings, and the same link serves both normal and cast
        // playback.
        submitMediaQueue(
            listOf(
                MediaItem(
                    url = blogData?.link.orEmpty(),
                    chromecastUrl = blogData?.link.orEmpty(),
                    thumbnail = blogData?.thumbnail.orEmpty()
                )
            ),
            false
        )

        setAutoRotationOrientation()

        // invokeIf gets this block along with whether savedInstanceState is null.
        invokeIf({
            // With no otherCourses, an empty id list is requested.
            val courseIds = blogData?.otherCourses ?: emptyList()
            val coursesUseCase = viewModel.coursesUseCase
            val repository = coursesUseCase.repository
            val courses = repository.getCourses(courseIds).map { coursesUseCase.mapCourses(it) }
            // Mapped courses are zipped with course details through CourseMerger, given schedulers
            // and the use case's transformer, then zipped with the user through CoursesCombiner;
            // the result goes to onCoursesLoaded and errors to ErrorLogger.onErrorMissing.
            val disposable = Single.zip(
                RxUtils.compose(
                    RxUtils.applySchedulers(
                        Single.zip(
                            courses,
                            repository.getCourseDetails(coursesUseCase.configProvider.get(), courseIds),
                            CourseMerger
                        )
                    ),
                    coursesUseCase.transformer
                ),
                viewModel.userProvider.getUser(),
                CoursesCombiner
            ).subscribe({ viewModel.onCoursesLoaded(it) }, ErrorLogger.onErrorMissing)
            viewModel.disposables.add(disposable)
        }, savedInstanceState == null)
    }

    fun applySliderPadding() {
        with(binding.sliderDetailPlayer) {
            // The player's height is only final once it has been laid out and no new layout is
            // pending; otherwise the padding waits for its next layout.
            if (isLaidOut && !isLayoutRequested) {
                binding.sliderDetailContent.setPadding(0, this.height, 0, 0)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself so the padding is set once per call; later
                        // size changes are caught only when applySliderPadding runs again.
                        view.removeOnLayoutChangeListener(this)
                        binding.sliderDetailContent.setPadding(0, view.height, 0, 0)
                    }
                })
            }
        }
    }

    companion object
}
