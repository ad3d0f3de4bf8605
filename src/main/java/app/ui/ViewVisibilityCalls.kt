package app.ui

import android.view.View

/** [View.setVisible] in call form. */
fun setVisible(view: View) = view.setVisible()

/** [View.setGone] in call form. */
fun setGone(view: View) = view.setGone()
