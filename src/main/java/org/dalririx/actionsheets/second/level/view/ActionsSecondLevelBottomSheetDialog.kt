/*
 * Shows second-level actions under an optional title in a bottom sheet, tracks which rows are
 * marked selected, and relays text callbacks outward. The actions and the title come from the
 * fragment arguments. onCreate packs them into a view state on the view model, whose content
 * LiveData feeds the adapter once onActivityCreated observes it. onTitleChanged and
 * onSubtitleChanged rebuild that state with new selection flags, keep its title, and then forward
 * to the outside listener. Binding setup, landscape handling and dismissal cleanup follow the same
 * order as the first-level sheet.
 */
package org.dalririx.actionsheets.second.level.view

import ui.list.ItemAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.ViewBindingHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.decoration2.LastItemBottomDecoration
import app.course.mapping.invokeIf
import app.factory.FactoryWrapper
import org.dalririx.actionsheets.R
import org.dalririx.actionsheets.common.view.ActionsContainerView
import org.dalririx.base.presentation.exception.NullBindingException
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.secondlevel.ActionSecondLevelRow
import app.secondlevel.SecondLevelRowFactory
import app.courses.callbacks.CourseTextCallbacks
import secondlevelmapper.toActionSecondLevel
import secondlevelstate.ActionsSecondLevelViewState
import secondlevelviewmodel.ActionSheetsSecondLevelViewModel
import listeners.bindBottomSheetShowListener
import listeners.preventWhenEmpty
import app.ui.setTextOrHide

open class ActionsSecondLevelBottomSheetDialog() : BottomSheetDialogFragment(), CourseTextCallbacks {
    private val viewModel by viewModel<ActionSheetsSecondLevelViewModel>()
    private val adapter by lazy {
        // The fragment itself goes to the row factory as its CourseTextCallbacks, so row events
        // can reach this fragment's title and subtitle handlers.
        ItemAdapter(mutableListOf(), FactoryWrapper(SecondLevelRowFactory(this))).apply { preventWhenEmpty() }
    }
    /** The list's adapter (created when first read), for observers that submit the sheet's rows. */
    val adapterLazy: Lazy<ItemAdapter> get() = lazyOf(adapter)
    /**
     * Missing arguments or a missing key both give an empty list.
     */
    private val actionsParam by lazy { arguments?.let { params ->
        params.getParcelableArrayList<Parcelable>(ACTIONS_KEY).orEmpty()
    }.orEmpty() }
    /**
     * Empty when there are no arguments or no title string.
     */
    private val titleAction by lazy { arguments?.getString(TITLE_KEY).orEmpty() }
    var listener: CourseTextCallbacks? = null
    var binding: ViewBindingHolder? = null

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context?.let { context ->
            val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // The expansion applies only in landscape, through invokeIf.
            invokeIf({ (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED }, isLandscape)
        }
        // Each emitted state replaces the adapter's rows.
        viewModel.content.observe(viewLifecycleOwner, { state -> adapter.submitList(state.actions) })
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds both the mapped rows and the title before any observer attaches, so the first
        // emission shows the argument data.
        viewModel.mutableContent.value = ActionsSecondLevelViewState(actionsParam.toActionSecondLevel(), titleAction)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindBottomSheetShowListener()
        val view = inflater.inflate(R.layout.view_actions_bottom_sheet, container, false) ?: throw NullPointerException("rootView")
        // The cast throws unless the layout root is an ActionsContainerView. onViewCreated reads
        // both the title and the list from this binding.
        binding = ViewBindingHolder(view as ActionsContainerView, 21)
        return view
    }

    final override fun onDismiss(dialog: DialogInterface) {
        listener = null
        // After dismissal, callbacks still update the view model but no longer forward to the
        // listener.
        binding = null
        super.onDismiss(dialog)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.root as ActionsContainerView? ?: throw NullBindingException).titleTextView.setTextOrHide(titleAction)
        (binding?.root as ActionsContainerView? ?: throw NullBindingException).optionsRecyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            // The adapter is shared with adapterLazy, so rows submitted from either path show in
            // this list.
            recyclerView.adapter = adapter
            // Pads after the last row using the small margin dimension in whole pixels.
            recyclerView.addItemDecoration(LastItemBottomDecoration(recyclerView.resources.getDimension(R.dimen.scaffold_layout_margin_small).toInt()))
        }
    }

    @SuppressLint("RestrictedApi")
    final override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        context?.let { context ->
            val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // In landscape, the window of the fragment's dialog property may lay out over the
            // whole screen.
            invokeIf({ this.dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) }, isLandscape)
        }
    }

    final override fun onTitleChanged(title: String) {
        // With no state yet, nothing is rebuilt, but the title is still forwarded below.
        viewModel.mutableContent.value?.let { state ->
            viewModel.mutableContent.value = ActionsSecondLevelViewState(
                state.actions.map {
                    // Every row whose ID equals the title is marked selected and all others are
                    // cleared. For rows a, b and c with title b, only b ends up selected.
                    val isSelected = title == it.actionId
                    ActionSecondLevelRow(it.actionId, it.actionName, isSelected)
                },
                state.title
            )
        }
        // Forwarded whether or not a state existed. Nothing is forwarded once the listener is
        // null.
        listener?.onTitleChanged(title)
    }

    final override fun onSubtitleChanged(subtitle: String) {
        viewModel.mutableContent.value?.let { state ->
            viewModel.mutableContent.value = ActionsSecondLevelViewState(
                state.actions.map {
                    // Only the row whose ID matches the subtitle is rebuilt as unselected, and
                    // other rows keep their flags. With b selected, subtitle b clears b and leaves
                    // a and c as they were.
                    if(it.actionId == subtitle) ActionSecondLevelRow(it.actionId, it.actionName, false)
                    else it
                },
                state.title
            )
        }
        // Forwarded after the state update, whether or not a state existed.
        listener?.onSubtitleChanged(subtitle)
    }

    companion object {
        /**
         * Argument keys that the sheet's creator must use for the parcelable action list and the
         * title string.
         */
        val ACTIONS_KEY = "ACTIONS_PARAM"
        val TITLE_KEY = "TITLE_STRING"
    }
}
