package app.ui.option

import androidx.annotation.StringRes
import org.dalririx.R

/** An option of a wishlist course's action sheet: its label and the id the sheet reports it by. */
sealed class OptionStyle(val actionId: String, @StringRes val label: Int)

/** The plain option: open the course. */
object LightOptionStyle : OptionStyle("1", R.string.wishlist_action_visit_course)

/** The strong option: take the course out of the list. */
object DarkOptionStyle : OptionStyle("2", R.string.wishlist_action_remove_course)
