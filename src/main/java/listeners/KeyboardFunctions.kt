package listeners

import android.widget.EditText
import app.ui.hideKeyboard as hideKeyboardOf
import app.ui.showKeyboard as showKeyboardOf

/**
 * Hides the soft keyboard that types into input.
 */
fun hideKeyboard(input: EditText) = input.hideKeyboardOf()

/**
 * Focuses input and shows the soft keyboard for it.
 */
fun showKeyboard(input: EditText) = input.showKeyboardOf()
