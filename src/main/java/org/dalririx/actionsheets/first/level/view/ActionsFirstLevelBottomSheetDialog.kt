/*
 * Shows first-level actions in a bottom sheet and passes the chosen action ID to an outside
 * listener. Actions arrive as parcelables in the fragment arguments. onCreate maps them into a
 * view state on the view model, and onActivityCreated observes that state to fill the adapter.
 * onCreateView must set the binding before onViewCreated, which reads it to set up the list, and
 * onDismiss drops both the binding and the listener. In landscape the sheet is expanded and its
 * window is laid out in the screen.
 */
package org.dalririx.actionsheets.first.level.view

import actions.ActionFirstLevelFactory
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
import listener.ActionSheetListener
import mapper.toActionFirstLevel
import org.dalririx.actionsheets.R
import org.dalririx.actionsheets.common.view.ActionsContainerView
import org.dalririx.base.presentation.exception.NullBindingException
import org.koin.androidx.viewmodel.ext.android.viewModel
import bottomsheet.actions.ActionsFirstLevelViewState
import listeners.bindBottomSheetShowListener
import listeners.preventWhenEmpty
import viewmodel.ActionSheetsViewModel

open class ActionsFirstLevelBottomSheetDialog : BottomSheetDialogFragment(), ActionSheetListener {

    private val viewModel by viewModel<ActionSheetsViewModel>()
    private val adapter by lazy {
        // The fragment itself goes to the row factory as its ActionSheetListener, so row picks
        // come back through onSelected.
        ItemAdapter(mutableListOf(), FactoryWrapper(ActionFirstLevelFactory(this))).apply { preventWhenEmpty() }
    }
    /**
     * Missing arguments and a missing key both yield an empty list. It is read once, on first use
     * in onCreate.
     */
    private val actionsParam by lazy { arguments?.let { params ->
        params.getParcelableArrayList<Parcelable>(ACTIONS_KEY).orEmpty()
    }.orEmpty() }
    var listener: ActionSheetListener? = null
    var binding: ViewBindingHolder? = null

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context?.let { context ->
            val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // The landscape flag and the expansion are handed to invokeIf, so portrait leaves the
            // sheet's state untouched.
            invokeIf({ (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED }, isLandscape)
        }
        // Each state the view model emits replaces the list's rows with its actions.
        viewModel.stateLiveData.observe(viewLifecycleOwner, { state -> adapter.submitList(state.actions) })
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The state is seeded before the observer is attached, so the first observation already
        // carries the argument actions.
        viewModel.mutableState.value = ActionsFirstLevelViewState(actionsParam.toActionFirstLevel())
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindBottomSheetShowListener()
        val view = inflater.inflate(R.layout.view_actions_bottom_sheet, container, false) ?: throw NullPointerException("rootView")
        // The cast throws if the layout root is not an ActionsContainerView. The holder keeps that
        // root for onViewCreated.
        binding = ViewBindingHolder(view as ActionsContainerView, 21)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // With the listener null, a later onSelected forwards nothing. The binding is released
        // along with it.
        listener = null
        binding = null
        super.onDismiss(dialog)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.root as ActionsContainerView? ?: throw NullBindingException).optionsRecyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
            // The last-item decoration gets the small margin dimension, truncated to whole pixels.
            recyclerView.addItemDecoration(LastItemBottomDecoration(recyclerView.resources.getDimension(R.dimen.scaffold_layout_margin_small).toInt()))
        }
    }

    @SuppressLint("RestrictedApi")
    final override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        context?.let { context ->
            val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // This branch runs only in landscape and sets FLAG_LAYOUT_IN_SCREEN on the window of
            // the fragment's dialog property.
            invokeIf({ this.dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) }, isLandscape)
        }
    }

    final override fun onSelected(actionId: String) {
        // Does nothing when no listener is set, including after dismissal.
        listener?.onSelected(actionId)
    }

    companion object {
        const val ACTIONS_KEY = "ACTIONS_PARAM"
        const val DEFAULT_VALUE = 0
    }
}
