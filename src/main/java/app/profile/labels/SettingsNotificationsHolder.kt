/*
 * Connects the push-notification switch row to its row data and to an optional LessonView. The
 * constructor resolves the switch row, a status text view and a secondary view, failing on any
 * missing or mistyped view. It groups them in a CrossProcessLock whose second member gets the
 * enabled or disabled text. bindItem and the switch listener keep that text, the switch state and
 * the row flag matching.
 */
package app.profile.labels

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.course.handlers.CrossProcessLock
import app.course.handlers.AdCallbackAdapter
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import com.google.android.material.switchmaterial.SwitchMaterial
import lesson.ui.LessonView

/**
 * Binds a SettingsNotificationsRow to one switch plus a status line. Toggling updates the bound
 * row, calls listener.setSelected and rewrites the status text.
 */
internal class SettingsNotificationsHolder(view: View,
                                  val listener: LessonView?) : BaseViewHolder<Identifiable>(view) {
  val rootView: View?
  private val binding: CrossProcessLock
  private val switchView: SwitchMaterial
  private val labelView: TextView
  /**
   * Created once per holder; each bind wraps it in a fresh NotificationsToggleListener.
   */
  private val switchListener = NotificationsSwitchListener()

  init {
    rootView = view
    val switchRowView = lookup(R.id.notifications_switch)
    val switchRow = AdCallbackAdapter.bind(switchRowView)
    val statusView = lookup(R.id.notifications_switch_title) as TextView
    lookup(R.id.settings_switch_row) as ConstraintLayout
    val secondaryView = lookup(R.id.notifications_switch_summary_secondary)
    // only required to be present
    lookup(R.id.notifications_switch_summary) as TextView
    view as ConstraintLayout

    binding = CrossProcessLock(switchRow, statusView, secondaryView)

    switchView = switchRow.callback as SwitchMaterial
    labelView = switchRow.adData as TextView
  }

  private fun lookup(id: Int) = rootView?.findViewById<View>(id)
    ?: throw NullPointerException(
      "Missing required view with ID: " + rootView?.resources?.getResourceName(id))

  private inner class NotificationsSwitchListener : Function2<CompoundButton?, Boolean, Unit> {

    override fun invoke(p1: CompoundButton?, p2: Boolean) {
      // item is the currently bound item. The nullable cast lets a call with nothing bound skip
      // the row update, while setSelected and the text updates still run.
      val task = item as SettingsNotificationsRow?
      task?.pushNotificationsEnabled = p2
      listener?.setSelected(p2)
      // true maps to R.string.enabled and false to R.string.disabled, the same mapping bindItem
      // uses, so a toggle and a later rebind of the same row show the same status.
      val resId = if (p2) R.string.enabled else R.string.disabled
      (binding.second as TextView).setText(resId)
      labelView.setText(R.string.settings_push_notifications)
    }

  }

  override fun bindItem(item: Identifiable) {
    val task = item as SettingsNotificationsRow
    val enabled = task.pushNotificationsEnabled
    // The listener is cleared around the isChecked write, so binding never calls setSelected or
    // changes the row; only user toggles do.
    switchView.setOnCheckedChangeListener(null)
    switchView.isChecked = enabled
    switchView.setOnCheckedChangeListener(NotificationsToggleListener(switchListener))
    (binding.second as TextView).setText(if (task.pushNotificationsEnabled) R.string.enabled else R.string.disabled)
    labelView.setText(R.string.settings_push_notifications)
  }

  companion object {
    const val UNSET = 0
  }
}
