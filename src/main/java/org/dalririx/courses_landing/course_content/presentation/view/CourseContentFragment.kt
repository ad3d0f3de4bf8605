/*
 * Shows a course's lesson list in a RecyclerView and keeps it in step with three view models. The
 * fragment-scoped view model's state supplies the whole list of renderables. Lesson progress from
 * the activity-scoped purchase view model patches only the matching lesson row in place. Tab
 * clicks rebuild the list from the view model's cached course and push it back through that same
 * state, so the state observer redraws it. Padlock clicks send an analytics event built from that
 * course, and both listener callbacks do nothing until the view model holds a course.
 */
package org.dalririx.courses_landing.course_content.presentation.view

import analytics.AnalyticsEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.content.CourseContentViewState
import app.course.content2.CourseContentListener
import app.course.content2.CourseContentRenderableFactory
import app.mivero.CoursePurchaseViewModel
import databinding.FragmentCourseContentBinding
import app.factory.FactoryWrapper
import ui.list.ItemAdapter
import app.course.mapper.CourseUtils
import app.course.mapping.orFalse
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.course4.CourseLabelHolder
import app.course4.LandingCourseParams
import app.ui.setPreventWhenEmpty
import app.mivero.viewmodel.MiveRoViewModel
import app.mivero.MiveRoViewModel as LandingViewModel
import app.ui.actions.ActionLambda

/**
 * The fragment implements CourseContentListener and passes itself to
 * CourseContentRenderableFactory, so the rows it builds call back here for tab selection and
 * retry.
 */
class CourseContentFragment : BaseFragment(), CourseContentListener {

    //  BINDING

    // Only set between onCreateView and onDestroyView
    private var _binding: FragmentCourseContentBinding? = null
    /**
     * Throws NullBindingException when read outside the view's lifetime, for example from a
     * callback that runs after onDestroyView.
     */
    val binding: FragmentCourseContentBinding
        get() = _binding ?: throw NullBindingException

    //  VIEW MODELS

    val viewModel by viewModel<MiveRoViewModel>()
    /**
     * Activity-scoped through Koin, so this instance is shared with other fragments of the host
     * activity rather than owned by this fragment.
     */
    private val progressViewModel by activityViewModel<CoursePurchaseViewModel>()
    /** The landing's view model, scoped to the host activity: each course it loads fills this list. */
    private val landingViewModel by activityViewModel<LandingViewModel>()

    //  OVERRIDES

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        FragmentCourseContentBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root

    override fun onDestroyView() {
        // Clearing the binding before the superclass call stops the fragment from holding the
        // destroyed view tree.
        _binding = null
        super.onDestroyView()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.apply {
            rvCourseContent
                .apply {
                    // A vertical layout that is not reversed, so the first renderable is at the
                    // top.
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    // The adapter starts empty; rows arrive only through submitList in the state
                    // observer below.
                    adapter =
                        ItemAdapter(
                            mutableListOf(),
                            FactoryWrapper(CourseContentRenderableFactory(this@CourseContentFragment)),
                        ).apply { setPreventWhenEmpty() }
                    // If the current animator is not a SimpleItemAnimator, the cast yields null and item
                    // animations are switched off.
                    itemAnimator =
                        (itemAnimator as? SimpleItemAnimator)
                            ?.apply { supportsChangeAnimations = false }
                }

            // Each state emission replaces the whole list. Observing with viewLifecycleOwner ends
            // these callbacks when the view is destroyed, before binding is nulled.
            viewModel.state.observe(viewLifecycleOwner) {
                (binding.rvCourseContent.adapter as? ItemAdapter)?.submitList(it.renderables)
            }
            landingViewModel.landingState.observe(viewLifecycleOwner) { ActionLambda(this@CourseContentFragment, 0)(it) }

            // Only one row changes per progress event: the lesson row whose id equals
            // lessonProgress.lessonId gets the new watched position and completion flag.
            progressViewModel.lessonProgress.observe(viewLifecycleOwner) { lessonProgress ->
                (binding.rvCourseContent.adapter as? ItemAdapter)?.mutate {
                    // The first matching index is used. NOT_FOUND becomes null, so progress for a
                    // lesson not in the list leaves the list untouched. If the row at that index
                    // is not a LessonItem, the update lambda returns it unchanged.
                    getIndexOfFirst { item ->
                        item is LessonItem && item.item.id == lessonProgress.lessonId
                    }.takeIf { position -> position != ItemAdapter.NOT_FOUND }
                        ?.let { position ->
                            update(position) { item ->
                                (item as? LessonItem)?.copy(
                                    item =
                                        item.item.copy(
                                            watchedDuration = lessonProgress.currentPosition,
                                            isCompleted = lessonProgress.isCompleted,
                                        ),
                                )
                                    ?: item
                            }
                        }
                }
            }
        }
    }

    //  CourseContentListener implementation

    override fun onTabSelected(tabIndex: Int) {
        // The tab index selects which items CourseUtils builds. Writing them to mutableState sends
        // them through the state observer to the adapter, so a tap before a course is loaded has
        // no effect.
        viewModel.course?.also { course ->
            viewModel.mutableState.value =
                CourseContentViewState(
                    renderables =
                        CourseUtils.buildCourseItems(
                            course = course,
                            selectedTabIndex = tabIndex,
                        ),
                )
        }
    }

    // Tracks a click on a locked lesson
    override fun onRetry() {
        // Nothing is tracked until a course is loaded. The three type flags pass through orFalse
        // before labelFunction derives the course_type value.
        viewModel.course?.also { course ->
            val params =
                LandingCourseParams(
                    categoryId = course.mainCategory,
                    courseId = course.id,
                    courseType =
                        CourseLabelHolder.labelFunction(
                            course.isBasic.orFalse(),
                            course.isSpecialization.orFalse(),
                            course.isGuidedProject.orFalse(),
                        ),
                )
            // The event name and parameter keys are string literals, so renaming one changes what
            // the analytics side receives.
            viewModel.miveRoTracking.tracker.trackEvent(
                AnalyticsEvents,
                "lesson_padlock_clicked",
                "category_id" to params.categoryId,
                "course_id" to params.courseId,
                "course_type" to params.courseType,
            )
        }
    }
}
