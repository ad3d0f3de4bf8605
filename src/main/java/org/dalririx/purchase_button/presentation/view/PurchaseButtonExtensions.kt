package org.dalririx.purchase_button.presentation.view

import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.logging2.Logger2
import org.dalririx.R
import org.dalririx.buttons.Button
import org.dalririx.buttons.ButtonStyle

/** Logs [message] under [tag] at info level. */
fun Logger2.i(tag: String, message: String) = logInfo(tag, message)

/** Gives the button another of its looks: its background and its label colour follow [style]. */
fun Button.setButtonStyle(style: ButtonStyle) {
    buttonStyle = style
    setBackgroundResource(style.background)
    findViewById<TextView>(R.id.button_label)
        ?.setTextColor(AppCompatResources.getColorStateList(context, style.textColor))
}
