/*
 * Binds a SettingsDownloadRow to three switch rows and forwards user toggles to an optional
 * LessonView. The constructor resolves the three rows through AdCallbackAdapter, taking each row's
 * switch and label, and also groups the rows in a DispatchingCallback. That callback's target row
 * carries a container that is shown or hidden by the row's visiblePublicStorageRow flag. bindItem
 * detaches all listeners, copies the flags onto the switches, reattaches wrapped listeners and
 * sets the labels.
 */
package app.profile.labels

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.course.handlers.AdCallbackAdapter
import app.paging.Identifiable
import app.ui.setGone
import app.ui.setVisible
import app.viewholder5.BaseViewHolder
import Bq.DispatchingCallback
import com.google.android.material.switchmaterial.SwitchMaterial
import lesson.ui.LessonView

internal class SettingsSwitchesHolder(
  view: View,
  val listener: LessonView?) : BaseViewHolder<Identifiable>(view) {

  companion object {
    const val UNSET = 0
  }

  val rootView: View
  private val binding: DispatchingCallback
  private val firstSwitch: SwitchMaterial
  val thirdSwitch: SwitchMaterial
  private val secondSwitch: SwitchMaterial
  private val firstLabel: TextView
  private val thirdLabel: TextView
  private val secondLabel: TextView
  /**
   * Each listener is created once per holder and wrapped again by a new adapter on every bind.
   */
  private val firstListener = FirstSwitchListener()
  private val thirdListener = ThirdSwitchListener()
  private val secondListener = SecondSwitchListener()

  init {
    // rootView is assigned first because lookup searches from it.
    rootView = view
    val firstRowView = lookup(R.id.first_switch)
    val firstRow = AdCallbackAdapter.bind(firstRowView)
    val secondRowView = lookup(R.id.second_switch)
    val secondRow = AdCallbackAdapter.bind(secondRowView)
    val thirdRowView = lookup(R.id.third_switch)
    val thirdRow = AdCallbackAdapter.bind(thirdRowView)
    // the remaining views are only required to be present
    lookup(R.id.settings_switch_row) as ConstraintLayout
    lookup(R.id.wifi_switch_row_title) as TextView
    view as ConstraintLayout
    binding = DispatchingCallback(firstRow, secondRow, thirdRow)
    firstSwitch = firstRow.callback as SwitchMaterial
    thirdSwitch = thirdRow.callback as SwitchMaterial
    secondSwitch = secondRow.callback as SwitchMaterial
    firstLabel = firstRow.adData as TextView
    thirdLabel = thirdRow.adData as TextView
    secondLabel = secondRow.adData as TextView
  }

  /**
   * rootView is non-null here, so a missing id goes straight to the NullPointerException carrying
   * the resource name.
   */
  private fun lookup(id: Int): View = (rootView.findViewById<View>(id)
    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id)))

  override fun bindItem(item: Identifiable) {
    val task = item as SettingsDownloadRow
    // All three listeners come off before any isChecked write, so restoring state never reaches
    // LessonView. With them attached, binding a recycled holder could call setExpanded, setVisible
    // or setEnabled even though the user toggled nothing.
    firstSwitch.setOnCheckedChangeListener(null)
    thirdSwitch.setOnCheckedChangeListener(null)
    secondSwitch.setOnCheckedChangeListener(null)

    // publicStorage goes to the third switch, downloadOnlyWithWifi to the first and
    // downloadMediumQuality to the second, matching the labels set below.
    thirdSwitch.isChecked = task.publicStorage
    firstSwitch.isChecked = task.downloadOnlyWithWifi
    secondSwitch.isChecked = task.downloadMediumQuality

    firstSwitch.setOnCheckedChangeListener(ToggleCheckedListenerAdapter(firstListener))
    thirdSwitch.setOnCheckedChangeListener(ToggleCheckedListenerAdapterAlt(thirdListener))
    secondSwitch.setOnCheckedChangeListener(ToggleCheckedListenerAdapterOther(secondListener))

    firstLabel.setText(R.string.settings_download_wifi_only)
    thirdLabel.setText(R.string.settings_public_storage)
    secondLabel.setText(R.string.settings_download_medium_quality)

    // The same flag that shows or hides the target row's container also decides the setEnabled
    // report below.
    if (task.visiblePublicStorageRow) {
      ((binding.target as AdCallbackAdapter).interstitialAd as ConstraintLayout).setVisible()
    } else {
      ((binding.target as AdCallbackAdapter).interstitialAd as ConstraintLayout).setGone()
    }
    // The third switch was set while its listener was detached, so this line reports its state
    // once per bind when the row is visible. For example, visiblePublicStorageRow true with
    // publicStorage true gives setEnabled(true), while a hidden row makes no call.
    if (task.visiblePublicStorageRow) listener?.setEnabled(thirdSwitch.isChecked)
  }

  /**
   * Switches map to LessonView methods: second to setVisible, third to setEnabled, first to
   * setExpanded.
   */
  private inner class SecondSwitchListener : Function2<CompoundButton?, Boolean, Unit> {
    override fun invoke(p1: CompoundButton?, p2: Boolean) {
      listener?.setVisible(p2)
    }
  }

  private inner class ThirdSwitchListener : Function2<CompoundButton?, Boolean, Unit> {

    override fun invoke(p1: CompoundButton?, p2: Boolean) {
      listener?.setEnabled(p2)
    }

  }

  private inner class FirstSwitchListener : Function2<CompoundButton?, Boolean, Unit> {
    override fun invoke(p1: CompoundButton?, p2: Boolean) {
      listener?.setExpanded(p2)
    }

  }
}
