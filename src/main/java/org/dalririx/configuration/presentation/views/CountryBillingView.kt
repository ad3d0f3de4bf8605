package org.dalririx.configuration.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

import databinding.CountryBillingViewBinding

import extensions.hide
import extensions.show
import extensions.toDisplayText

import listeners.CurrencyItemClickListener

import org.dalririx.R
import org.koin.core.component.KoinComponent

import presenters.CountryBillingPresenter

import states.CountryBillingError
import states.CountryBillingState
import states.CountryBillingSuccess

/**
 * @properties -
 * binding - a [CountryBillingViewBinding] that contains the widgets of the view
 * presenter - the [CountryBillingPresenter] of the view
 * currencyAdapter - an ArrayAdapter for the autocomplete text view
 *
 * @methods -
 * init - inflates and binds the layout of the view
 * onFinishInflate - sets up the currency selector
 * handleState - handles a billing state
 * setSuccessState - sets the success state of the view
 * showErrorState - sets the error state of the view
 */
class CountryBillingView(
  context: Context,
  attrs: AttributeSet,
) : ConstraintLayout(context, attrs), KoinComponent {

  /**
   * Properties
   */
  private var presenter: CountryBillingPresenter? = null
  /**
   * Created before the layout is inflated and attached to the dropdown only in onFinishInflate.
   * The same instance is refilled on every success state.
   */
  private val currencyAdapter = ArrayAdapter<String>(context, R.layout.list_item)
  private val binding: CountryBillingViewBinding

  /**
   * Methods
   */
  init {
    // Inflated without attaching and then added by hand, so the layout root becomes a nested child
    // of this view. Lookups below search that child, not this.
    val view = LayoutInflater.from(context).inflate(R.layout.country_billing_view, this, false)
    addView(view)
    // Every child view of the layout is required
    val autoCompleteTextView = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.autoCompleteTextView)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.autoCompleteTextView))
    val currencySelector = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.currency_selector)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.currency_selector))
    val warningText = ViewBindings.findChildViewById<TextView>(view, R.id.warningText)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.warningText))
    // The layout root must be a ConstraintLayout, or this cast throws while the view is being
    // constructed.
    binding = CountryBillingViewBinding(view as ConstraintLayout, autoCompleteTextView, currencySelector, warningText)
  }

  fun handleState(state: CountryBillingState) {
    when (state) {
      is CountryBillingSuccess -> setSuccessState(state)
      is CountryBillingError -> showErrorState()
    }
  }

  private fun setSuccessState(state: CountryBillingSuccess) {
    // When currency is disabled, the warning and disabled selector are shown. The currency list is
    // still refreshed below.
    if (state.currencyEnabled) {
      binding.warningText.hide()
      binding.currencySelector.isEnabled = true
    } else {
      showErrorState()
    }
    // Clearing first makes the list replace the previous entries instead of adding to them.
    currencyAdapter.clear()
    currencyAdapter.addAll(state.currencies.map { it.toDisplayText() })
    currencyAdapter.notifyDataSetChanged()
    // Passing false sets the text without filtering or opening the dropdown. With no selected
    // currency the field is emptied. If several are selected, the first one wins.
    binding.autoCompleteTextView.setText(
      state.currencies
        .find { it.selected }
        ?.let { it.toDisplayText() } ?: "",
      false,
    )
  }

  /**
   * Public so it can be called on a load error and also on a success with currency disabled.
   */
  fun showErrorState() {
    binding.warningText.show()
    binding.currencySelector.isEnabled = false
  }

  /**
   * Runs only after XML inflation, because the only constructor takes an AttributeSet. The binding
   * already exists from init.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    binding.autoCompleteTextView.setAdapter(currencyAdapter)
    binding.autoCompleteTextView.onItemClickListener = CurrencyItemClickListener(this)
  }
}
