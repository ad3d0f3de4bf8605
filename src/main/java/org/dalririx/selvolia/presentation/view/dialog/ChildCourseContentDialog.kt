/*
 * Shows a full-screen dialog for one child course, built from the ChildCourseParams stored in its
 * arguments under MODULE_PARAMS. onCreateView inflates the layout, looks up each required view in
 * turn and fails with the name of the first one missing; the views it finds stay in binding until
 * onDestroyView clears it. onViewCreated starts loading the course intro through the view model's
 * use case, loads the image with Coil, fills in the title and number, and lets the toolbar's left
 * icon dismiss the dialog. The intro text arrives later through the view model's description
 * LiveData.
 */
package org.dalririx.selvolia.presentation.view.dialog

import androidx.viewbinding.ViewBindings
import Mo.ChildCourseContentViews
import Mo.ChildCourseHeaderViews
import app.course.rows.ChildCourseParams
import coil.Coil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cd.RxExtensions
import app.courses.downloads.ChildCourseContentViewModel
import coil.request.ImageRequest
import app.courses6.CourseByIdDependencies as ChildCourseIntroUseCase
import org.dalririx.components.dialogs.FullScreenDialog
import org.dalririx.toolbar.ToolbarCustom
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.rxjava3.internal.functions.Functions

class ChildCourseContentDialog : FullScreenDialog() {

    var binding: ChildCourseContentViews? = null

    /**
     * Read lazily on first access; the cast throws if the arguments hold no ChildCourseParams
     * under MODULE_PARAMS.
     */
    private val params: ChildCourseParams by lazy { arguments?.get(MODULE_PARAMS) as ChildCourseParams }

    private val viewModel: ChildCourseContentViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558456, null, false)
        // missingId always holds the ID currently being looked up, so whichever check fails names
        // the right view in the exception.
        var missingId = 2131362512
        val image = ViewBindings.findChildViewById<View>(view, 2131362512) as ImageView?
        if (image != null) {
            missingId = 2131362520
            val content = ViewBindings.findChildViewById<View>(view, 2131362520)
            if (content != null) {
                content as ScrollView
                // The header text views live inside the scrolling content
                var missingHeaderId = 2131363446
                val introText = ViewBindings.findChildViewById<View>(content, 2131363446) as TextView?
                if (introText != null) {
                    missingHeaderId = 2131363447
                    val numberText = ViewBindings.findChildViewById<View>(content, 2131363447) as TextView?
                    if (numberText != null) {
                        missingHeaderId = 2131363448
                        val detailText = ViewBindings.findChildViewById<View>(content, 2131363448) as TextView?
                        if (detailText != null) {
                            missingHeaderId = 2131363449
                            val titleText = ViewBindings.findChildViewById<View>(content, 2131363449) as TextView?
                            if (titleText != null) {
                                val header = ChildCourseHeaderViews(introText, numberText, detailText, titleText)
                                // The toolbar is looked up from the root view, not from the scroll
                                // content; if it is absent, missingId is switched to its ID before
                                // throwing.
                                val toolbar = ViewBindings.findChildViewById<View>(view, 2131363480) as ToolbarCustom?
                                if (toolbar != null) {
                                    val root = view as ConstraintLayout
                                    binding = ChildCourseContentViews(root, image, header, toolbar)
                                    return root
                                }
                                missingId = 2131363480
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                                )
                            }
                        }
                    }
                }
                // Reached when any of the four header text views is missing; the name in the
                // message comes from missingHeaderId.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(content.resources.getResourceName(missingHeaderId))
                )
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onDestroyView() {
        // With the views dropped here, the null-safe binding accesses elsewhere do nothing once
        // the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so intro updates stop once the view is destroyed.
        viewModel.description.observe(viewLifecycleOwner, this::onChildTitleIntroReceived)

        // Requests the child course content and keeps the subscription in the view model
        val contentViewModel = viewModel
        val request = ChildCourseIntroUseCase.Params(params.id)
        val useCase = contentViewModel.useCase
        // The repository call goes through the RxExtensions defaults and the use case's scheduler;
        // on success the intro is written to description, which reaches onChildTitleIntroReceived
        // through the observer above.
        val disposable = RxExtensions.withScheduler(
            RxExtensions.withDefaults(useCase.repository.loadChildCourse(request.id)),
            useCase.scheduler
        ).subscribe({ titleIntro -> contentViewModel.description.value = titleIntro }, Functions.ON_ERROR_MISSING)
        // Added to the view model's disposables, so the view model, not this view, holds the
        // subscription.
        contentViewModel.disposables.add(disposable)

        binding?.let { views ->
            val image = views.image
            val imageLoader = Coil.imageLoader(image.context)
            val imageRequest = ImageRequest.Builder(image.context)
            imageRequest.data(params.imageUrl)
            imageRequest.target(image)
            imageRequest.crossfade(true)
            imageLoader.enqueue(imageRequest.build())
        }
        binding?.header?.titleText?.text = params.title
        // For example, courseNumber 3 is shown as C3.
        binding?.header?.numberText?.text = "C${params.courseNumber}"

        binding?.toolbar?.setDrawableLeftOnClickListener {
            dismiss()
        }
    }

    private fun onChildTitleIntroReceived(titleIntro: String?) {
        // A null intro leaves the current text unchanged.
        titleIntro ?: return
        binding?.header?.introText?.text = titleIntro
    }

    companion object {
        private const val MODULE_PARAMS = "child_course_content"
    }
}
