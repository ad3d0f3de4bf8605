package sheets

import app.courses.callbacks.CourseTextCallbacks
import app.secondlevel.ActionSecondLevelRow
import org.dalririx.actionsheets.second.level.view.ActionsSecondLevelBottomSheetDialog

/**
 * The second-level action sheet on screen: its dialog, rows, title, listener and pick callback.
 * Each is cleared when a pick closes the sheet.
 */
class ActionSheetManager {
    var currentDialog: ActionsSecondLevelBottomSheetDialog? = null
    var currentItems: List<ActionSecondLevelRow>? = null
    var currentTitle: String? = null
    var currentListener: CourseTextCallbacks? = null
    var currentCallback: ((String) -> Unit)? = null
}
