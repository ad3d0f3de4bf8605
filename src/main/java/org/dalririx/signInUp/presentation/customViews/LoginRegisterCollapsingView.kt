/*
 * Builds a panel of buttons and texts from an inflated layout; init looks up each required child
 * and bundles them into binding. onFinishInflate then sets the texts, turns the terms phrase
 * inside one text into a colored clickable link, and attaches the click listeners.
 * onDetachedFromWindow strips that link and clears the text, and onAttachedToWindow rebuilds both
 * when it finds the text empty. The companion's helper animates the layout to another
 * ConstraintSet and reports completion. listener holds the owner's LoginRegisterListener, and
 * detach sets it back to null.
 */
package org.dalririx.signInUp.presentation.customViews

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.u_2
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import collapsing.CollapsingState
import com.google.android.material.datepicker.c_2
import extensions.CallbackClickableSpan
import extensions.TransitionExtensions
import java.util.Locale
import loginregister.CreateAccountClickListener
import loginregister.FacebookClickListener
import loginregister.SkipClickListener
import loginregister.TermsClickCallback
import loginregister.ViewState
import loginregister.ViewStateObserver
import org.dalririx.R
import org.dalririx.buttons.PrimaryButton
import org.dalririx.buttons.SmallButton
import y1.b_2

class LoginRegisterCollapsingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

  /**
   * The owner supplies these callbacks through listener; detach clears it, so the owner must set
   * it again after the view is reattached.
   */
  interface LoginRegisterListener {
    fun onFacebookLogin()
    fun onCreateAccount()
    fun onEnterEmail()
    fun onSkip()
    fun onClose()
    fun onTermsClick()
  }

  var listener: LoginRegisterListener? = null
  var collapsingState: CollapsingState? = null
  var expanded: Boolean = true
  /**
   * Filled in init before any other method runs; every use below still goes through a safe call.
   */
  var binding: c_2? = null
  val viewState: u_2<ViewState> = ViewStateObserver

  companion object {
    const val UNSET = 0

    /**
     * Loads the target constraints from a layout resource and animates the change at a constant
     * speed. beginDelayedTransition must come before applyTo so the transition records the old
     * positions and animates to the new ones; applied first, the views would jump with no
     * animation. When binding or its f is null, nothing is applied and the transition never
     * starts, so onCompleted is not called.
     */
    fun transitionToConstraintSet(
      view: LoginRegisterCollapsingView,
      constraintSetId: Int,
      onCompleted: () -> Unit
    ) {
      view.apply {
        val constraints = ConstraintSet()
        constraints.clone(context, constraintSetId)
        val transitionSet: Transition = b_2()
        transitionSet.interpolator = LinearInterpolator()
        TransitionExtensions.addListener(transitionSet, onCompleted = onCompleted)
        binding?.f?.let {
          TransitionManager.beginDelayedTransition(it, transitionSet)
          constraints.applyTo(it)
        }
      }
    }
  }

  init {
    // Inflated with attachToRoot false and added by hand, so the returned view is the layout root
    // that is later cast to ConstraintLayout; a root of any other type throws.
    LayoutInflater.from(context)
        .inflate(R.layout.login_register_collapsing_layout_expanded, this, false)
      .let {
        addView(it)
        // Each child is required; a missing id aborts construction with an NPE that names the
        // resource.
        val buttonEnterEmail =
          ViewBindings.findChildViewById<PrimaryButton>(it, R.id.button_enter_email)
            ?: throw NullPointerException(
              "Missing required view with ID: " + it.resources.getResourceName(R.id.button_enter_email)
            )
        val buttonFacebook =
          ViewBindings.findChildViewById<PrimaryButton>(it, R.id.button_facebook)
            ?: throw NullPointerException(
              "Missing required view with ID: " + it.resources.getResourceName(R.id.button_facebook)
            )
        val buttonSkip =
          ViewBindings.findChildViewById<SmallButton>(it, R.id.button_skip)
            ?: throw NullPointerException(
              "Missing required view with ID: " + it.resources.getResourceName(R.id.button_skip)
            )
        val layout = it as ConstraintLayout
        val textCreateAccount =
          ViewBindings.findChildViewById<TextView>(it, R.id.text_crete_account)
            ?: throw NullPointerException(
              "Missing required view with ID: " + it.resources.getResourceName(R.id.text_crete_account)
            )
        val textEnterOrRegister =
          ViewBindings.findChildViewById<TextView>(it, R.id.text_enter_or_register)
            ?: throw NullPointerException(
              "Missing required view with ID: " + it.resources.getResourceName(R.id.text_enter_or_register)
            )
        val textTermsConditions =
          ViewBindings.findChildViewById<TextView>(it, R.id.text_terms_conditions)
            ?: throw NullPointerException(
              "Missing required view with ID: " + it.resources.getResourceName(R.id.text_terms_conditions)
            )
        binding = c_2(
          layout,
          buttonEnterEmail,
          buttonFacebook,
          buttonSkip,
          layout,
          textCreateAccount,
          textEnterOrRegister,
          textTermsConditions
        )
      }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    val termsConditions = context.getString(R.string.discover_view_terms_conditions)
    binding?.c?.setupText(context.getString(R.string.discover_view_login_email))
    binding?.i?.text = termsConditions
    binding?.i?.apply {
      val termsText = context.getString(R.string.terms_conditions)
      val termsColor = ContextCompat.getColor(context, R.color.gray_500)
      val termsClick = TermsClickCallback(this@LoginRegisterCollapsingView)
      // LinkMovementMethod is what delivers taps on the text to the clickable span, and a
      // highlight color of 0 is transparent, so tapping the link draws no highlight box.
      movementMethod = LinkMovementMethod.getInstance()
      highlightColor = UNSET
      val spannableString = SpannableString.valueOf(text.toString())

      // The phrase is found ignoring case, with both strings lowercased under Locale.ROOT so the
      // match does not depend on the device language. For example, text "Read our Terms" and
      // phrase "terms" give start 9 and end 14.
      val start = text.toString().lowercase(Locale.ROOT).indexOf(termsText.lowercase(Locale.ROOT))
      val end = start + termsText.length
      // When the phrase is missing, indexOf gives -1, and the text stays plain, with no link or
      // color.
      if (start >= 0) {
        spannableString.setSpan(
          CallbackClickableSpan(termsClick),
          start,
          end,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
          ForegroundColorSpan(termsColor),
          start,
          end,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The spans show only once this spannable replaces the text.
        text = spannableString
      }
    }

    // Each listener is given this view; when attach calls onFinishInflate again,
    // setOnClickListener replaces these listeners instead of adding more.
    binding?.e?.setOnClickListener(SkipClickListener(this))
    binding?.d?.setOnClickListener(FacebookClickListener(this))
    binding?.g?.setOnClickListener(CreateAccountClickListener(this))

  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Rebuilds the terms text and link after a detach has cleared them.
    if (binding?.i?.text.isNullOrEmpty()) onFinishInflate()
  }

  override fun onDetachedFromWindow() {
    // Clearing the listener stops callbacks after detach; a reattached view stays silent until
    // listener is set again.
    listener = null
    binding?.i?.let {
      // Removes every clickable span, then clears the text; the empty text is what makes
      // onAttachedToWindow rebuild the link later.
      val spannable = it.text as SpannableString
      spannable.getSpans(0, it.length(), ClickableSpan::class.java).forEach { span ->
        spannable.removeSpan(span)
      }
      it.text = null
    }
    super.onDetachedFromWindow()
  }


}
