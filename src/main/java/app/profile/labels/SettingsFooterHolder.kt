/*
 * Holds the settings footer views and fills them from a SettingsFooterRow. The constructor checks
 * that each required view exists with the expected type, then groups the email, version and terms
 * views in a CardBinding. bindItem reads that binding to set the version and email text and to
 * send a link click to the callback.
 */
package app.profile.labels

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.course.handlers.CardBinding
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import course.landing.listeners.LandingClickListener

class SettingsFooterHolder(view: View,
                           val callback: SettingsFooterCallback?) : BaseViewHolder<Identifiable>(view) {

  val rootView: View?
  private val binding: CardBinding

  init {
    // rootView must be set before any lookup, because lookup searches from it; with a null root,
    // every lookup would throw.
    rootView = view
    // the avatar, donate and social link views are only required to be present
    lookup(R.id.avatar) as ImageView
    lookup(R.id.donate) as TextView
    val emailView = lookup(R.id.email) as TextView
    val versionView = lookup(R.id.version) as TextView
    lookup(R.id.social_links_container) as FlexboxLayout
    val termsView = lookup(R.id.terms_of_service) as TextView
    view as ConstraintLayout
    binding = CardBinding(emailView, versionView, termsView)
  }

  /**
   * Returns the view with the given id, or throws NullPointerException naming the missing
   * resource, so a layout without one of these views fails when the holder is built.
   */
  private fun lookup(id: Int) = rootView?.findViewById<View>(id)
    ?: throw NullPointerException(
      "Missing required view with ID: " + rootView?.resources?.getResourceName(id))


  /**
   * Precondition: item is a SettingsFooterRow. The callback is force-unwrapped inside the click
   * lambda, so it only has to be non-null by the time the link is clicked, not at bind time.
   */
  override fun bindItem(item: Identifiable) {
    val task = item as SettingsFooterRow
    (binding.title as TextView).setOnClickListener(LandingClickListener({ callback!!.onLinkClicked() }))
    (binding.footer as TextView).text = task.versionName
    (binding.subtitle as TextView).text = task.userEmail
  }

  interface SettingsFooterCallback {
    fun onLinkClicked()
  }

}
