/*
 * Shows a teacher's bio as a full-screen, rounded bottom-sheet dialog built from the
 * teacherBioParams argument. onCreateView checks each required child view in turn and either
 * stores the binding holder or throws with the name of the first missing one. onDestroyView clears
 * that holder, so binding works only between the two. onViewCreated wires close, profile and
 * follow taps and observes follow state and errors. It then loads the current user id and the
 * teacher together and hands the combined result to the view model, dismissing the dialog if
 * loading fails.
 */
package org.dalririx.courses_landing.teacher_bio.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import app.ui.actions.CallbackDispatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.binding.LayoutTeacherInfoBinding
import com.google.android.material.datepicker.c_2
import com.google.android.material.imageview.ShapeableImageView
import combiners.TeacherFollowCombiner
import app.tracking6.Qualifiers
import app.util.unboxOrZero
import app.follow.FollowButtonViewModel
import app.util3.RelativeDateFormatter
import app.url.ImageUrlResolver
import io.reactivex.rxjava3.core.Single
import courses.landing.view.CoursesLandingView
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.courses_landing.R
import org.dalririx.progress.ProgressView
import org.dalririx.social.presentation.views.FollowButton
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.course.projects.TeacherBioParams
import io.noties.markwon.Markwon
import rx.applySchedulers
import rx.composeWith
import teachers.CurrentUserIdMapper
import app.ui.setBottomSheetLayout
import app.ui.setDebouncedClickListener

class TeacherBioDialog : BasicDialog() {

    private val analytics: RelativeDateFormatter by inject()
    /**
     * Resolved lazily from the activity's Koin scope, with the activity as a parameter, so it must
     * first be read while the dialog is attached to an activity.
     */
    val eventsViewModel: CoursesLandingView by lazy {
        requireActivity().get<CoursesLandingView>(parameters = { parametersOf(requireActivity()) })
    }
    val viewModel: FollowButtonViewModel by viewModel()
    private val settings: Markwon by inject(Qualifiers.SETTINGS)
    /**
     * Throws if the arguments lack a TeacherBioParams under this key, so every caller must put one
     * there before showing the dialog.
     */
    val params: TeacherBioParams by lazy {
        requireArguments().getParcelable<TeacherBioParams>("teacherBioParams")!!
    }
    private val session: ImageUrlResolver by inject()
    /** The image URL resolver, under the name the dialog's state observer reads. */
    val imageUrlResolver: ImageUrlResolver get() = session
    /** The markdown renderer of the teacher's description, under the name the state observer reads. */
    val textRenderer: Markwon get() = settings
    /**
     * Set only by onCreateView and cleared in onDestroyView. Reading binding outside that window
     * throws NullBindingException.
     */
    private var _binding: c_2? = null

    val binding: c_2
        get() = _binding ?: throw NullBindingException

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateDialog builds the dialog, so the fullscreen theme is in
        // place when the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BaseFullscreenDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Before the dialog is attached, context is null, so the radius may be null and passes
        // through unboxOrZero.
        val cornerRadius = context?.resources?.getDimension(R.dimen.dialog_rounded_corner_radius)
        dialog.setBottomSheetLayout(cornerRadius.unboxOrZero())

        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the dialog attaches the returned
        // root itself.
        val view = inflater.inflate(R.layout.dialog_teacher_bio, container, false)
        // Id of the first child view that could not be found
        var missingId = R.id.progress_view
        val progressView = ViewBindings.findChildViewById<ProgressView>(view, R.id.progress_view)
        // The lookups are nested so that missingId always names the view being checked at that
        // moment. For example, if scroll_view is absent, missingId was just set to scroll_view,
        // and the exception reports that id.
        if (progressView != null) {
            missingId = R.id.scroll_view
            val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view)
            if (scrollView != null) {
                missingId = R.id.teacher_bio_description
                val descriptionView = ViewBindings.findChildViewById<TextView>(view, R.id.teacher_bio_description)
                if (descriptionView != null) {
                    missingId = R.id.teacher_bio_image
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.teacher_bio_image)
                    if (imageView != null) {
                        missingId = R.id.teacher_bio_location
                        val locationView = ViewBindings.findChildViewById<TextView>(view, R.id.teacher_bio_location)
                        if (locationView != null) {
                            missingId = R.id.teacher_bio_header
                            val headerView = ViewBindings.findChildViewById<View>(view, R.id.teacher_bio_header)
                            if (headerView != null) {
                                // The header view gets its own binding before the toolbar is
                                // looked up. A missing toolbar therefore still fails after this
                                // step.
                                val header = LayoutTeacherInfoBinding.c(headerView)
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<ToolbarCustom>(view, R.id.toolbar)
                                if (toolbar != null) {
                                    // The root is cast to ConstraintLayout, so a layout with
                                    // another root type fails here with a ClassCastException.
                                    _binding = c_2(
                                        view as ConstraintLayout,
                                        progressView,
                                        scrollView,
                                        descriptionView,
                                        imageView,
                                        locationView,
                                        header,
                                        toolbar
                                    )
                                    return binding.a as ConstraintLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cleared before super, so nothing can use the binding once the view is being torn down.
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.h as ToolbarCustom).setDrawableLeftOnClickListener {
            dismiss()
        }
        (binding.g as LayoutTeacherInfoBinding).c.setDebouncedClickListener(500L) {
            eventsViewModel.onTeacherProfileClick(params.teacher)
        }
        (binding.g as LayoutTeacherInfoBinding).b.setDebouncedClickListener(500L) {
            eventsViewModel.onTeacherProfileClick(params.teacher)
        }
        (binding.g as LayoutTeacherInfoBinding).a.setDebouncedClickListener(500L) {
            viewModel.onClickFollow(params.teacher)
        }

        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed and
        // never reach a cleared binding.
        viewModel.followState.observe(
            viewLifecycleOwner,
            Observer {
                (binding.g as LayoutTeacherInfoBinding).a.setFollowState(it)
            }
        )

        viewModel.followError.observe(
            viewLifecycleOwner,
            Observer {
                // Each follow error is passed to a CallbackDispatcher built with this dialog and
                // 4.
                CallbackDispatcher(this@TeacherBioDialog, 4).invoke(it)
            }
        )

        val teacher = params.teacher
        // Without a teacher or a teacher id, nothing is loaded.
        if (teacher != null) {
            val id = teacher.id
            if (id != null) {
                val getTeacherProfile = viewModel.getTeacherProfile
                // Signed-out users have no current user id
                val currentUserId = if (getTeacherProfile.session.getToken().isEmpty()) {
                    Single.just("")
                } else {
                    getTeacherProfile.userRepository.getCurrentUser().map(CurrentUserIdMapper)
                }
                // Zip waits for both the user id and the teacher, then merges them with
                // TeacherFollowCombiner for this id. An error in either source fails the whole
                // chain and dismisses the dialog.
                val disposable = Single.zip(
                    currentUserId,
                    getTeacherProfile.teacherRepository.getTeacher(id.toInt()),
                    TeacherFollowCombiner(id)
                )
                    .applySchedulers()
                    .composeWith(getTeacherProfile.schedulers)
                    .doOnSubscribe { viewModel.onLoadingStarted() }
                    .subscribe({ result -> viewModel.onTeacherLoaded(params, result) }, { dismiss() })
                // The subscription is held in the view model's disposables rather than in the
                // dialog.
                viewModel.disposables.add(disposable)
            }
        }
    }

    companion object
}
