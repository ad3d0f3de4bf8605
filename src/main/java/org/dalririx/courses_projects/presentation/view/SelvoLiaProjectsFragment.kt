/*
 * Shows the projects of one course in a two-column grid and turns taps on them into navigation,
 * option sheets, alert dialogs and tracking calls. The first course value it receives starts a
 * single load of projects, current user and course progress, and each later resume reloads
 * projects and user once the view model knows the user. Views live in `mixedCallback` only between
 * onViewCreated and onDestroyView, and the view model's LiveData observers render into it by safe
 * calls. Every tracking call fetches the course, reports through the view model's tracker, ignores
 * both outcomes and adds its disposable to the view model's disposables.
 */
package org.dalririx.courses_projects.presentation.view

import Rh.DeepLinkCallback
import Ae.MixedCallback
import app.util.unboxOrZero
import androidx.viewbinding.ViewBindings
import io.reactivex.rxjava3.core.Single
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content3.NavigationOrigin
import rx.applySchedulers
import rx.mapErrors
import app.telvonia.TelvoNiaRenderableFactory
import app.dorvonor.ActionListener
import app.dorvonor.ProjectActionListener
import app.dorvonor.ProjectClickListener
import app.callback.ProjectNavigator
import ui.list.ItemAdapter
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_projects.presentation.view.dialogs.CurrentUserProjectBottomSheetDialog
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.factory.FactoryWrapper
import projects.ui.ProjectSpanSizeLookup
import projects.ui.ProjectsView
import app.theme.DarkTheme
import app.theme.LightTheme
import app.theme.SystemTheme
import app.theme.ThemeOption
import mapper.options.OptionMappers
import projects.list.UserProjectsViewModel
import projects3.ProjectMenuBinding
import projects2.EditProjectEvent
import app.ui.addLoadMoreListener
import app.ui.setPreventWhenEmpty
import app.ui.submitRenderables

/**
 * The fragment passes itself as each listener the renderable factory takes, so card clicks, cover
 * taps and retries on list items all come back here.
 */
class SelvoLiaProjectsFragment : BaseFragment(), ProjectClickListener, ProjectsView, ActionListener, ProjectActionListener {

    companion object {
        @JvmField
        val CONTENT_ID = org.dalririx.courses_projects.R.layout.purchased_course_projects_fragment

        /** View type of a project card, the one row that takes half of the two-column grid. */
        const val FULL_SPAN_TYPE = 2131558715
    }

    /**
     * Holds at most one deferred tracking call: each setLoading replaces it, and runPendingAction
     * clears it once it has run.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Set in onViewCreated and cleared in onDestroyView; observers read it with `?.`, so updates
     * that arrive while it is null draw nothing.
     */
    private var mixedCallback: MixedCallback? = null

    /** The screen's views as the projects' states render into them; null while the view is gone. */
    val binding: MixedCallback? get() = mixedCallback
    /**
     * Stays 0 until showMessageRes sets it; onCoverClick and onResume read this field, while the
     * other tracking calls read the view model's courseId.
     */
    var courseId: Int = 0
    val viewModel: UserProjectsViewModel by viewModel()

    /** The screen's view model, as the project dialogs' actions take it. */
    @JvmName("projectsViewModel")
    fun getViewModel(): UserProjectsViewModel = viewModel

    /**
     * Resolved from Koin on first use, with the activity as parameter, so the first dispatch needs
     * the fragment attached or requireActivity throws.
     */
    private val actionListener: ProjectNavigator by lazy {
        requireActivity().get<ProjectNavigator> { parametersOf(requireActivity()) }
    }

    /**
     * Stores the value as the course id and, only while the view model has no userId, starts the
     * first load: projects, current user and progress are zipped into vm.toRenderables.
     */
    override fun showMessageRes(messageRes: Int) {
        this.courseId = messageRes
        // Once a user is known, a later call only changes this fragment's courseId: with 12 then
        // 15, the field becomes 15 while vm.courseId stays 12.
        if (viewModel.userId != null) {
            return
        }
        val vm = viewModel
        // A local copy keeps the two requests and the combiner on one course id even if the field
        // changes while they run.
        val selectedCourseId = courseId
        vm.courseId = selectedCourseId
        vm.updateState(isLoading = true)
        val projectsUseCase = vm.projectsUseCase
        val progressUseCase = vm.progressUseCase
        // If any of the three Singles fails, zip fails and the combiner never runs; doFinally
        // still clears the loading state, and both consumers ignore the outcome.
        val disposable = ((Single.zip(
                    projectsUseCase.repository.getTelvoNia(selectedCourseId.toString())
                        .mapErrors()
                        .applySchedulers(projectsUseCase.schedulers),
                    vm.userRepository.getCurrentUser(),
                    progressUseCase.repository.getCourseProgress(selectedCourseId)
                        .applySchedulers(progressUseCase.schedulers)
                        .mapErrors(),
                ) { projects, user, progress -> vm.toRenderables(selectedCourseId, projects, user, progress) }).map(
            ) { it }).doFinally(
        ) { vm.updateState(isLoading = false) }
            .consume({}, {})
        vm.disposables.add(disposable)
    }

    /**
     * Starts tracking the selection, then opens the option sheet for the tapped project.
     */
    override fun onCoverClick(projectId: String, isProjectPublished: Boolean) {
        val vm = viewModel
        val tracker = vm.tracker
        val disposable = tracker.courseRepository.getCourse(courseId)
            .thenComplete { course -> tracker.trackProjectSelected(course, projectId) }
            .applySchedulers(tracker.schedulers)
            .consume({}, {})
        vm.disposables.add(disposable)
        // With no context the sheet is skipped, but the tracking call above has already started.
        context?.let {
            // A published project gets three options, SYSTEM among them; an unpublished one gets
            // only LIGHT and DARK.
            val optionThemeList = when (isProjectPublished) {
                true -> listOf<ThemeOption>(SystemTheme.SYSTEM, LightTheme.LIGHT, DarkTheme.DARK)
                false -> listOf<ThemeOption>(LightTheme.LIGHT, DarkTheme.DARK)
            }
            val args = arrayOf(
                "ACTIONS_PARAM" to OptionMappers.toActionModels(it, optionThemeList),
                "PROJECT_ID" to projectId,
                "IS_PROJECT_PUBLISHED" to isProjectPublished,
            )
            // Created by reflection, so the dialog class needs a public no-argument constructor;
            // its bundle carries the option models, project id and published flag.
            val dialog = CurrentUserProjectBottomSheetDialog::class.java.newInstance()
                .apply { arguments = bundleOf(*args) }
            // The sheet closes before the chosen action is handed to ProjectMenuBinding together
            // with this fragment, 3 and the dialog.
            dialog.onActionSelected = { action ->
                dialog.dismiss()
                ProjectMenuBinding(this@SelvoLiaProjectsFragment, 3, dialog).onActionSelected(action)
            }
            dialog.show(childFragmentManager, "CURRENT_USER_PROJECT_DIALOG")
        }
    }

    /**
     * Builds a visibility-tracking call carrying the flag and runs it right away only if the user
     * is known; course and user ids are read when it runs, a null becoming 0.
     */
    override fun setLoading(isLoading: Boolean) {
        pendingAction = {
            val vm = viewModel
            val selectedCourseId = vm.courseId.unboxOrZero()
            val userId = vm.userId.unboxOrZero()
            val tracker = vm.tracker
            val disposable = tracker.courseRepository.getCourse(selectedCourseId)
                .thenComplete { course -> tracker.trackProjectsVisibility(course, userId, isLoading) }
                .applySchedulers(tracker.schedulers)
                .consume({}, {})
            vm.disposables.add(disposable)
        }
        runPendingAction()
    }

    /**
     * Inflated without attaching, as the fragment manager adds the returned view to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(org.dalririx.courses_projects.R.layout.fragment_purchased_course_projects, container, false)

    /**
     * A published project navigates the same way as onProjectClick; an unpublished one opens the
     * delete dialog.
     */
    override fun onViewClick(projectId: String, isProjectPublished: Boolean) {
        if (isProjectPublished) {
            actionListener.dispatch(projectId, NavigationOrigin.COURSE)
        } else if (!isProjectPublished) {
            showDeleteDialog(projectId)
        }
    }

    /**
     * Shows a non-cancellable alert whose text joins two strings with a blank line, then tracks
     * that the alert was shown without waiting for the user's choice.
     */
    override fun onRetry() {
        val messageDescription = "${getString(org.dalririx.components.R.string.common_modal_alert_description)}\n\n${getString(org.dalririx.components.R.string.common_modal_alert_description_redirect)}"
        MultipleOptionDialog
            .Builder()
            .title(org.dalririx.components.R.string.common_modal_alert_title)
            .description(messageDescription)
            .primaryButton(org.dalririx.components.R.string.common_modal_accept_button)
            .secondaryButton(org.dalririx.components.R.string.common_edit_button, MultipleOptionDialog.Builder.ButtonStyle.BRAND)
            .isCancellable(false)
            .build()
            .apply {
                // Inside apply `this` is the dialog, so DeepLinkCallback gets the dialog, 3 and
                // the fragment; the dismiss action only closes the dialog.
                setOnClickId(
                    positiveAction = {
                        DeepLinkCallback(this, 3, this@SelvoLiaProjectsFragment).invoke()
                    },
                    dismissAction = {
                        dismiss()
                    },
                )
            }.show(parentFragmentManager, "SelvoLiaProjectsFragment")
        val vm = viewModel
        val selectedCourseId = vm.courseId.unboxOrZero()
        val tracker = vm.tracker
        val disposable = tracker.courseRepository.getCourse(selectedCourseId)
            .thenComplete { course -> tracker.trackAlertShown(course) }
            .applySchedulers(tracker.schedulers)
            .consume({}, {})
        vm.disposables.add(disposable)
    }

    override fun onProjectClick(projectId: String) {
        actionListener.dispatch(projectId, NavigationOrigin.COURSE)
    }

    /**
     * Clearing the holder before super keeps observers that fire during teardown from touching
     * views that are being destroyed.
     */
    override fun onDestroyView() {
        mixedCallback = null
        super.onDestroyView()
    }

    /**
     * Until the first load has set a user nothing reloads; after that each resume refetches
     * projects and user, but not progress, and passes them to updateProjects.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.userId != null) {
            val vm = viewModel
            val projectsUseCase = vm.projectsUseCase
            val disposable = Single.zip(
                projectsUseCase.repository.getTelvoNia(courseId.toString())
                    .mapErrors()
                    .applySchedulers(projectsUseCase.schedulers),
                vm.userRepository.getCurrentUser(),
            ) { projects, user -> vm.updateProjects(projects, user) }
                .consume({}, {})
            vm.disposables.add(disposable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast with the resource name when the layout has no course_projects list.
        val telvoNia = ViewBindings.findChildViewById<RecyclerView>(view, org.dalririx.courses_projects.R.id.course_projects)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(org.dalririx.courses_projects.R.id.course_projects)),
            )
        // The cast throws if the root is not a ConstraintLayout; its result is not kept.
        view as ConstraintLayout
        mixedCallback = MixedCallback(telvoNia, 8)

        // The adapter starts with an empty list, and items arrive later through submitRenderables
        // on the observers below.
        val projects = mutableListOf<app.paging.Labeled>()
        val renderableFactory = FactoryWrapper(
            TelvoNiaRenderableFactory(this, this, this),
        )
        val adapter =
            ItemAdapter(projects, renderableFactory).apply {
                setPreventWhenEmpty()
            }

        with(telvoNia) {
            // Two columns; ProjectSpanSizeLookup reads the adapter to give each item its span.
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = ProjectSpanSizeLookup(adapter)
            }
            this.adapter = adapter
            setHasFixedSize(true)
            // Scrolling near the end of the grid asks the view model for the next page.
            addLoadMoreListener(
                layoutManager = layoutManager as GridLayoutManager,
                onLoadMore = this@SelvoLiaProjectsFragment::loadNextPage,
            )
        }

        // Observers are bound to viewLifecycleOwner, so they stop with the view; an empty event
        // clears the grid by submitting an empty list.
        viewModel.emptyEvent.observe(viewLifecycleOwner) { mixedCallback?.projectsRenderer?.submitRenderables(emptyList()) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { noticeMessages(it) }
        viewModel.projects.observe(viewLifecycleOwner) { mixedCallback?.projectsRenderer?.submitRenderables(it) }
    }

    private fun loadNextPage() {
        viewModel.loadNextPage()
    }

    // The pending action needs the current user to be known
    private fun runPendingAction() {
        // If no user is known yet the action stays stored; otherwise it runs once and is dropped.
        if (viewModel.userId != null) {
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    /** Opens the web page that edits [projectId]: its address goes out as the screen's edit event. */
    fun editProject(projectId: String) {
        // The address is built from the current settings' language code and the project id, in the
        // same form as the delete dialog's positive action.
        viewModel.editProjectEvent.value = EditProjectEvent(
            "https://www.courses.example/${viewModel.settings.current.languageCode()}/projects/$projectId/edit",
        )
    }

    /**
     * Builds its text from the delete-project strings; its positive action closes the dialog,
     * tracks that edit was chosen and sends the same edit event as editProject, while its dismiss
     * action only closes it.
     */
    private fun showDeleteDialog(projectId: String) {
        val messageDescription = "${getString(org.dalririx.components.R.string.common_delete_project_modal_description)}\n\n${getString(
            org.dalririx.components.R.string.common_delete_project_modal_edit_description,
        )}"
        MultipleOptionDialog
            .Builder()
            .title(org.dalririx.components.R.string.common_delete_project_modal_title)
            .description(messageDescription)
            .primaryButton(org.dalririx.components.R.string.common_modal_accept_button)
            .secondaryButton(org.dalririx.components.R.string.common_edit_button, MultipleOptionDialog.Builder.ButtonStyle.BRAND)
            .isCancellable(false)
            .build()
            .apply {
                setOnClickId(
                    positiveAction = {
                        dismiss()
                        val vm = viewModel
                        val selectedCourseId = vm.courseId.unboxOrZero()
                        val tracker = vm.tracker
                        val disposable = tracker.courseRepository.getCourse(selectedCourseId)
                            .thenComplete { course -> tracker.trackEditProjectSelected(course, projectId) }
                            .applySchedulers(tracker.schedulers)
                            .consume({}, {})
                        vm.disposables.add(disposable)
                        vm.editProjectEvent.value = EditProjectEvent(
                            "https://www.courses.example/${vm.settings.current.languageCode()}/projects/$projectId/edit",
                        )
                    },
                    dismissAction = {
                        dismiss()
                    },
                )
            }.show(parentFragmentManager, "SelvoLiaProjectsFragment")
    }
}
