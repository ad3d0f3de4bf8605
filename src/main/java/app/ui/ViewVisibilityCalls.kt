package app.ui

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.paging.Labeled

/** [View.setVisible] in call form. */
fun setVisible(view: View) = view.setVisible()

/** [View.setGone] in call form. */
fun setGone(view: View) = view.setGone()

/** [View.setInvisible] in call form. */
fun setInvisible(view: View) = view.setInvisible()

/** [RecyclerView.submitRenderables] in call form. */
fun submitRenderables(recyclerView: RecyclerView, renderables: List<Labeled>, onSettled: (() -> Unit)?) =
    recyclerView.submitRenderables(renderables, onSettled)

/** [Activity.setAutoRotationOrientation] in call form. */
fun setAutoRotationOrientation(activity: Activity) = activity.setAutoRotationOrientation()

/** [Activity.animateStatusBarColor] in call form. */
fun animateStatusBarColor(activity: Activity, toColor: Int, fromColor: Int) = activity.animateStatusBarColor(toColor, fromColor)

/** [Activity.setLightStatusBarMode] in call form. */
fun setLightStatusBarMode(activity: Activity, lightMode: Boolean) = activity.setLightStatusBarMode(lightMode)
