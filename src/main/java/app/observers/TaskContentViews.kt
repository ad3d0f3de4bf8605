package app.observers

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import contentbinding.TaskContentBinding
import org.dalririx.buttons.PrimaryButton
import org.dalririx.selvolia.presentation.view.TaskContentActivity

/** The task screen's list of the task and its comments. */
internal val TaskContentBinding.taskContentRecyclerView: RecyclerView
    get() = recycler

/** The task screen's main button. */
internal val TaskContentBinding.primaryButton: PrimaryButton
    get() = button

/** The task screen's root layout, where its snackbars show. */
internal val TaskContentBinding.rootView: ConstraintLayout
    get() = root

/** Shows the task itself: the list goes back to its first row, the task's header. */
internal fun TaskContentActivity.scrollToCurrentTask() =
    binding.recycler.scrollToPosition(TaskContentActivity.INITIAL_INDEX)
