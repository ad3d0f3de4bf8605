/*
 * Shows one automatic-translation switch and reports user toggles to an optional LessonView
 * through setCompleted. The constructor finds the switch row and, through AdCallbackAdapter,
 * splits it into the switch and its label. bindItem copies the row's flag onto the switch while
 * the change listener is detached, then attaches a fresh wrapper around the holder's single
 * forwarding function.
 */
package app.profile.labels

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.course.handlers.AdCallbackAdapter
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import com.google.android.material.switchmaterial.SwitchMaterial
import lesson.ui.LessonView

internal class SettingsLanguagesHolder(view: View,
                              val listener: LessonView?) : BaseViewHolder<Identifiable>(view) {
  val rootView: View?
  private val switchView: SwitchMaterial
  private val labelView: TextView

  /**
   * Created once per holder and reused by the new LanguagesToggleListener wrapper that each bind
   * creates.
   */
  private val switchListener = LanguagesSwitchListener()

  init {
    rootView = view
    val switchRowView = lookup(R.id.languages_switch)
    val switchRow = AdCallbackAdapter.bind(switchRowView)
    // the remaining views are only required to be present
    lookup(R.id.settings_switch_row) as ConstraintLayout
    lookup(R.id.languages_switch_summary) as TextView
    view as ConstraintLayout
    switchView = switchRow.callback as SwitchMaterial
    labelView = switchRow.adData as TextView
  }

  private fun lookup(id: Int) = rootView?.findViewById<View>(id)
    ?: throw NullPointerException(
      "Missing required view with ID: " + rootView?.resources?.getResourceName(id))

  /**
   * Forwards the new checked state to setCompleted; when there is no listener, a toggle only
   * changes the switch itself.
   */
  private inner class LanguagesSwitchListener : Function2<CompoundButton?, Boolean, Unit> {
    override fun invoke(p1: CompoundButton?, p2: Boolean) {
      listener?.setCompleted(p2)
    }

  }

  override fun bindItem(item: Identifiable) {
    val task = item as SettingsLanguagesRow
    // Detaching first keeps the isChecked write below from firing the listener. Without this,
    // rebinding a recycled holder from a true row to a false row would call setCompleted(false)
    // even though the user did nothing.
    switchView.setOnCheckedChangeListener(null)
    switchView.isChecked = task.automaticTranslationEnabled
    switchView.setOnCheckedChangeListener(LanguagesToggleListener(switchListener))

    labelView.setText(R.string.settings_auto_translate)
  }

  companion object {
    const val UNSET = 0
  }
}
