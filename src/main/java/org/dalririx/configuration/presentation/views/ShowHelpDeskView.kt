package org.dalririx.configuration.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import bindings.ShowHelpDeskViewBinding

import callbacks.ShowHelpDeskListener

import org.dalririx.R
import org.koin.core.component.KoinComponent

import presenters.ShowHelpDeskPresenter

import states.HelpDeskError
import states.HelpDeskLoading
import states.HelpDeskState
import states.HelpDeskSuccess

/**
 * @properties -
 * presenter - the [ShowHelpDeskPresenter] of the view
 * listener - a [ShowHelpDeskListener] that contains the listener to go to help desk
 * binding - a [ShowHelpDeskViewBinding] that contains the widgets of the view
 *
 * @methods -
 * init - set up of the view and inflates the view
 * onFinishInflate - set up of viewBinding
 * handleState - handles a help desk state
 * setSuccessState - sets the success state of the view
 */
class ShowHelpDeskView(
  context: Context,
  attrs: AttributeSet,
) : ConstraintLayout(context, attrs), KoinComponent {

  /**
   * Properties
   */
  private var presenter: ShowHelpDeskPresenter? = null
  private var listener: ShowHelpDeskListener? = null
  /**
   * Assigned in onFinishInflate. Calling handleState before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: ShowHelpDeskViewBinding

  /**
   * Methods
   */
  init {
    // Attaches the layout directly to this view, so onFinishInflate finds the children on this.
    inflate(context, R.layout.show_help_desk_view, this)
  }

  /**
   * Loading and error both disable the help desk button. Only success enables it.
   */
  fun handleState(state: HelpDeskState) {
    when (state) {
      is HelpDeskLoading -> {
        binding.goToHelpDesk.apply {
          isEnabled = false
          text = this@ShowHelpDeskView.context.getString(R.string.go_to_help_desk_loading)
        }
      }
      is HelpDeskError -> {
        binding.goToHelpDesk.apply {
          isEnabled = false
          text = this@ShowHelpDeskView.context.getString(R.string.go_to_help_desk_error)
        }
      }
      is HelpDeskSuccess -> setSuccessState(state.url)
    }
  }

  private fun setSuccessState(url: String) {
    binding.goToHelpDesk.apply {
      isEnabled = true
      text = this@ShowHelpDeskView.context.getString(R.string.go_to_help_desk_success)
      // The listener is read at click time, so one set later still applies. Without a listener a
      // click does nothing. Each success replaces the previous click handler and its url.
      setOnClickListener { listener?.onShowHelpDesk(url) }
    }
  }

  fun setShowHelpDeskListener(listener: ShowHelpDeskListener) {
    this.listener = listener
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Every child view of the layout is required
    val goToCreateTicket = ViewBindings.findChildViewById<TextView>(this, R.id.goToCreateTicket)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.goToCreateTicket))
    val goToHelpDesk = ViewBindings.findChildViewById<TextView>(this, R.id.goToHelpDesk)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.goToHelpDesk))
    binding = ShowHelpDeskViewBinding(this, goToCreateTicket, goToHelpDesk)
    // Ticket creation stays clickable in every help desk state.
    binding.goToCreateTicket.setOnClickListener { listener?.onCreateTicket() }
  }
}
