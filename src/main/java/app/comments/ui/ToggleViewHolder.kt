/*
 * Shows an EnableAutomaticTranslationRow as a card with a switch and two text views whose texts
 * follow the switch state. bindItem sets the switch from the row without triggering its callback.
 * A toggle by the user writes back into the row, updates the texts and notifies the optional
 * listener.
 */
package app.comments.ui

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.callbacks.RequestHandler
import app.course.mapping.CommonUtils
import app.paging.ListItem
import app.viewholder5.BaseViewHolder
import com.google.android.material.switchmaterial.SwitchMaterial

class ToggleViewHolder(
  val view: View,
  private val listener: CommentsVisibilityListener?
) : BaseViewHolder<ListItem>(view), CompoundButton.OnCheckedChangeListener {
  private val binding: RequestHandler
  private val switchView: SwitchMaterial

  init {
    // The cast only checks the root's type: a root that is not a CardView throws
    // ClassCastException here.
    view as CardView
    // Looks the child views up in order; the first missing one is reported
    var missingId = 2131363087
    val firstText = CommonUtils.findChildViewById(view, 2131363087) as TextView?
    var material: SwitchMaterial? = null
    var secondText: TextView? = null
    if (firstText != null) {
      missingId = 2131363088
      material = CommonUtils.findChildViewById(view, 2131363088) as SwitchMaterial?
      if (material != null) {
        missingId = 2131363089
        secondText = CommonUtils.findChildViewById(view, 2131363089) as TextView?
      }
    }
    // Example: if the first text is found but the switch is not, missingId holds the second id,
    // the third lookup is skipped, and that id's resource name goes into the exception.
    if (firstText == null || material == null || secondText == null) {
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    binding = RequestHandler(firstText, material, secondText)
    switchView = material
  }

  override fun bindItem(item: ListItem) {
    val row = item as EnableAutomaticTranslationRow
    val state = row.translationEnabled
    // Clearing the listener first stops the isChecked write from calling onCheckedChanged, which
    // would otherwise rewrite the row and notify the listener on a plain rebind.
    switchView.setOnCheckedChangeListener(null)
    switchView.isChecked = state
    switchView.setOnCheckedChangeListener(this)
    showTranslationState(state)
  }

  fun showTranslationState(enabled: Boolean) {
    (binding.secondary as TextView).setText(
      if (enabled)
        R.string.profiles_hide_comments_action
      else R.string.profiles_show_comments_action
    )
    (binding.primary as TextView).setText(
      if (enabled)
        R.string.profiles_show_comments
      else R.string.profiles_hide_comments
    )
  }

  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    (item as EnableAutomaticTranslationRow?)?.translationEnabled = isChecked
    showTranslationState(isChecked)
    listener?.onVisibilityChanged(isChecked)
  }
}
