/*
 * Shows one task's content screen. The views of the task_content layout are looked up by hand and
 * wrapped in a binding. The toolbar gets an exercise title, and a vertical list is filled through
 * an item adapter. taskParams is read lazily and feeds both the title in onCreate and the comment
 * refresh in onResume. Comment data from CommentsViewModel reaches the screen through two
 * observers registered in onCreate. Those observers and the lateinit binding must be set up before
 * onResume reads from the view model.
 */
package org.dalririx.selvolia.presentation.view

import wishlist.listeners.ActionLambda
import ui.list.ItemAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.observers.DispatchLambda
import app.observers.ScreenActionLambda
import app.observers.ViewActionHandler
import app.dispatch2.EventDispatchLambda
import org.dalririx.mycourses.presentation.views.FunctionObserver
import app.dispatch2.ScreenEventCallback
import contentbinding.TaskContentBinding
import app.decoration2.LastItemBottomDecoration
import app.ui.setPreventWhenEmpty
import app.list.factories.CourseItemFactory
import app.paging.Labeled
import app.course.rows.TextClickListener
import app.course.mappers.TaskHeaderMappers
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.buttons.PrimaryButton
import org.dalririx.courses_core.domain.entities.TaskParams
import org.dalririx.selvolia.R
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.courses3.ResourceView
import snackbar.SnackBarManager
import app.course.mapping.CommonUtils
import app.courses.downloads.CommentsRefreshAction
import app.courses.downloads.CommentsViewModel
import app.factory.FactoryWrapper

class TaskContentActivity : BaseActivity(), TextClickListener {

    private val resourceView: ResourceView by inject { parametersOf(this) }
    private val commentsViewModel: CommentsViewModel by viewModel()
    /**
     * The inset is resolved from a dimension resource and truncated to whole pixels. Being lazy,
     * it reads resources only on first use in onCreate, after the activity has been attached.
     */
    val lastItemDecoration by lazy { LastItemBottomDecoration(resources.getDimension(R.dimen.fourhundred_and_eight).toInt()) }
    /**
     * Computed once on first access, which is the toolbar title in onCreate. The `as` cast throws
     * ClassCastException if the call returns anything other than TaskParams.
     */
    val taskParams: TaskParams by lazy { ScreenActionLambda(this, 7).invoke() as TaskParams }
    private val communityResolver: SnackBarManager by inject()
    /** Marks the task finished when its done button is tapped. */
    val completionUseCase: app.courses.ui.SelvoLiaUseCase by inject()

    override fun onTextSelected(text: String) {
        if (text != null) resourceView.onValue(text)
    }

    lateinit var binding: TaskContentBinding

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The enter animation plays only on first creation, not when the activity is recreated
        // from a saved state.
        if (savedInstanceState == null) overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out)

        val view = layoutInflater.inflate(
            R.layout.task_content, null, false
        )
        // Looks up each view of the layout; the id of the first missing one is reported
        var missingId = R.id.button
        val button = CommonUtils.findChildViewById(view, missingId) as PrimaryButton?
        if (button != null) {
            missingId = R.id.recycler
            val recycler = CommonUtils.findChildViewById(view, missingId) as RecyclerView?
            if (recycler != null) {
                missingId = R.id.toolbar
                val toolbar = CommonUtils.findChildViewById(view, missingId) as ToolbarCustom?
                if (toolbar != null) {
                    val root = view as ConstraintLayout
                    binding = TaskContentBinding(root, button, recycler, toolbar)
                    // The root becomes the content view before any binding member is configured.
                    setContentView(root)
                    (binding.toolbar as ToolbarCustom).setupTitle(
                        if (taskParams.isExercise) getString(
                            R.string.exercise_title,
                            taskParams.practiseNumber
                        ) else null
                    )

                    // The adapter starts with an empty mutable list, so rows appear only once data
                    // is pushed to it.
                    with(binding.recycler as RecyclerView) {
                        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        adapter = ItemAdapter(
                            list = mutableListOf(),
                            rendererBuilder = FactoryWrapper(CourseItemFactory(this@TaskContentActivity)),
                        ).also { it.setPreventWhenEmpty() }
                        // With no item animator, changes to the list are applied without change
                        // animations.
                        itemAnimator = null
                    }
                    (binding.recycler as RecyclerView).addItemDecoration(lastItemDecoration)

                    (binding.toolbar as ToolbarCustom).setDrawableLeftOnClickListener { EventDispatchLambda(this, 8).invoke(it) }
                    (binding.button as PrimaryButton).setOnClickListener(ScreenEventCallback(this, 16))

                    // Both observers are registered with this activity as lifecycle owner, so they
                    // follow its lifecycle rather than living beyond it.
                    commentsViewModel.comments
                        .observe(this, FunctionObserver(ViewActionHandler(this, 13)))
                    commentsViewModel.commentState
                        .observe(this, FunctionObserver(DispatchLambda(this, 10)))
                    return
                }
            }
        }
        // Reached only when a lookup returned null; a full lookup returns early. The message names
        // the id that failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        val topicId = taskParams.topicId
        val isExercise = taskParams.isExercise
        // The refresh action is built on every resume and handed to invokeIf with isExercise as
        // its flag.
        CommonUtils.invokeIf(CommentsRefreshAction(commentsViewModel, topicId, isExercise), isExercise)
        // The header is rebuilt from the task params on each resume. The `as Labeled` cast throws
        // if the mapper returns another type.
        val header = TaskHeaderMappers.taskHeaderMapper(taskParams) as Labeled
        val renderables = commentsViewModel.comments.value?.renderables
        // The flag is true both when comments has no value yet and when its renderables list is
        // empty.
        CommonUtils.invokeIf(ActionLambda(commentsViewModel, 3, header), renderables.isNullOrEmpty())
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
