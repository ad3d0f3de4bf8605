/*
 * Treats four untyped slots in two ways: as view holders for sheet and dialog layouts, and as a
 * TitleChangeListener for a second-level action sheet. Each constructor fills the same four Any
 * fields with different objects, and the typed getters and listener methods cast them back, so
 * which members work depends on the constructor used. On a selection, the listener passes the
 * string to a callback, dismisses the dialog, then clears five fields of the shared
 * ActionSheetManager.
 */
package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import callbacks.TitleChangeListener
import org.dalririx.actionsheets.second.level.view.ActionsSecondLevelBottomSheetDialog
import org.dalririx.buttons.Button
import org.dalririx.buttons.PrimaryButton
import org.dalririx.toolbar.ToolbarCustom
import sheets.ActionSheetManager

class ActionSheetItemHandler : TitleChangeListener {

    /**
     * What each slot holds depends on the constructor: onTitleSelected is a view in the first
     * three constructors and a lambda in the fourth.
     */
    val onTitleSelected: Any
    val sheetManager: Any
    val dialog: Any
    val onSubtitleSelected: Any

    /** The delete-downloads dialog's confirm button (first view of the view constructor). */
    val import1: View get() = onTitleSelected as View

    /** The delete-downloads dialog's cancel button (second view of the view constructor). */
    val canon: View get() = sheetManager as View

    /** The search filter dialog's toolbar (fourth view of the view constructor), which closes and clears it. */
    val dismissCallback: ToolbarCustom get() = onSubtitleSelected as ToolbarCustom

    /** The search filter dialog's apply button (first view of the view constructor). */
    val selectCallback: PrimaryButton get() = onTitleSelected as PrimaryButton

    /**
     * root is not stored here, so no getter can reach it from this constructor.
     */
    constructor(root: ConstraintLayout, firstView: View, secondView: View, thirdView: View, fourthView: View) {
        onTitleSelected = firstView
        sheetManager = secondView
        dialog = thirdView
        onSubtitleSelected = fourthView
    }

    /**
     * Here root goes into onTitleSelected, so import1 returns the layout itself.
     */
    constructor(root: ConstraintLayout, firstButton: Button, secondButton: Button, recyclerView: RecyclerView) {
        onTitleSelected = root
        sheetManager = firstButton
        onSubtitleSelected = secondButton
        dialog = recyclerView
    }

    constructor(root: ConstraintLayout, recyclerView: RecyclerView, toolbar: ToolbarCustom, primaryButton: PrimaryButton) {
        sheetManager = root
        dialog = recyclerView
        onSubtitleSelected = toolbar
        onTitleSelected = primaryButton
    }

    /**
     * Only this constructor fills the slots with the types the two listener methods cast to; with
     * any other, those casts throw ClassCastException.
     */
    constructor(
        onTitleSelected: (String) -> Unit,
        sheetManager: ActionSheetManager,
        dialog: ActionsSecondLevelBottomSheetDialog,
        onSubtitleSelected: (String) -> Unit
    ) {
        this.onTitleSelected = onTitleSelected
        this.sheetManager = sheetManager
        this.dialog = dialog
        this.onSubtitleSelected = onSubtitleSelected
    }

    // Forwards the chosen value, closes the sheet and clears the manager's state.
    @Suppress("UNCHECKED_CAST")
    override fun onTitleChanged(titleResolution: String) {
        (onTitleSelected as (String) -> Unit).invoke(titleResolution)
        // The callback has already run here, so it sees the manager's current fields before they
        // are nulled.
        val manager = sheetManager as ActionSheetManager
        (dialog as ActionsSecondLevelBottomSheetDialog).dismiss()
        manager.currentDialog = null
        manager.currentItems = null
        manager.currentTitle = null
        manager.currentListener = null
        manager.currentCallback = null
    }

    /**
     * Follows the same steps as onTitleChanged and differs only in which callback receives the
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSubtitleChanged(titleResolution: String) {
        (onSubtitleSelected as (String) -> Unit).invoke(titleResolution)
        val manager = sheetManager as ActionSheetManager
        (dialog as ActionsSecondLevelBottomSheetDialog).dismiss()
        manager.currentDialog = null
        manager.currentItems = null
        manager.currentTitle = null
        manager.currentListener = null
        manager.currentCallback = null
    }
}
