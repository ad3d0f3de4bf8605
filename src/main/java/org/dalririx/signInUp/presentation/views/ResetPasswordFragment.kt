/*
 * Runs the screen where a new password is typed twice and sent with the URL from the hosting
 * activity's "ARG_URL" extra. onViewCreated looks up the views, keeps them in fields and wires
 * three flows. Debounced text changes in either field go through validate to
 * viewModel.submitNewPassword, and the submit button calls viewModel.resetPassword. The view
 * model's state LiveData drives the progress view, the button's enabled flag, field clearing,
 * error toasts and finishing the activity. Separately, onAttach records the window's system UI
 * flags before switching to immersive mode, the value survives recreation through the saved-state
 * bundle, and onDestroy puts it back.
 */
package org.dalririx.signInUp.presentation.views

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import auth3.ResetPasswordViewModel
import Bq.DispatchingCallback
import extensions.textChangeEvents
import app.logging2.Logger2
import org.dalririx.buttons.PrimaryButton
import org.dalririx.progress.ProgressView
import org.dalririx.signInUp.presentation.customViews.CustomEditTextPassword
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import listeners.setImmersiveMode
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

public class ResetPasswordFragment : BaseSignInUpFragment() {

  /**
   * Set in onViewCreated and cleared in onDestroyView, so it is null whenever no view exists.
   */
  private var binding: DispatchingCallback? = null

  var passwordField: CustomEditTextPassword? = null

  var confirmPasswordField: CustomEditTextPassword? = null

  val viewModel: ResetPasswordViewModel by viewModel()

  private val authService: Logger2 by inject()

  private var submitButton: PrimaryButton? = null

  private var progressView: ProgressView? = null

  private var toolbar: ToolbarCustom? = null

  /**
   * Stays null when the activity's intent has no "ARG_URL" extra, and then the submit click sends
   * nothing.
   */
  var url: String? = null

  /**
   * System UI flags as they were before immersive mode; null until onAttach runs.
   */
  private var savedUiVisibility: Int? = null

  public companion object {
    public const val DEFAULT_VALUE: Int = 0
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = inflater.inflate(R.layout.fragment_reset_password, container, false)

  public override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // onViewCreated has already filled binding by this point, so the toolbar passed here is the
    // one found in the layout.
    setWindowInsetsListener(binding?.toolbar)
  }

  public override fun onDestroyView() {
    // Dropping the binding keeps it from holding on to the destroyed view tree.
    binding = null
    super.onDestroyView()
  }

  public override fun onDestroy() {
    super.onDestroy()
    // Restores the flags only if some were recorded, leaving the window untouched otherwise.
    if (savedUiVisibility != null) {
      requireActivity().window.decorView.systemUiVisibility = savedUiVisibility!!
    }
  }

  public override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    if (savedUiVisibility != null) {
      outState.putInt("SYSTEM_UI_VISIBILITY_BACKUP", savedUiVisibility!!)
    }
  }

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    // Read before setImmersiveMode so the stored value is the pre-immersive state.
    savedUiVisibility = requireActivity().window.decorView.systemUiVisibility
    val activity: FragmentActivity = requireActivity()
    setImmersiveMode(activity)
  }

  public override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    // Without a saved value, keep the visibility recorded in onAttach
    if (savedInstanceState != null && savedInstanceState.containsKey("SYSTEM_UI_VISIBILITY_BACKUP")) {
      // The earlier instance's value wins over the one read in this onAttach, so onDestroy
      // restores the first recorded flags.
      savedUiVisibility = savedInstanceState.getInt("SYSTEM_UI_VISIBILITY_BACKUP")
    }
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Each lookup throws a NullPointerException naming the missing resource, so a layout lacking
    // any of these views fails here rather than later.
    val button: PrimaryButton = ViewBindings.findChildViewById<PrimaryButton>(view, 2131363173)
      ?: throw missingViewException(view, 2131363173)
    val password: CustomEditTextPassword = ViewBindings.findChildViewById<CustomEditTextPassword>(view, 2131363174)
      ?: throw missingViewException(view, 2131363174)
    // Looked up only to check that it exists; the result is discarded.
    ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363175)
      ?: throw missingViewException(view, 2131363175)
    val progress: ProgressView = ViewBindings.findChildViewById<ProgressView>(view, 2131363176)
      ?: throw missingViewException(view, 2131363176)
    val confirmPassword: CustomEditTextPassword = ViewBindings.findChildViewById<CustomEditTextPassword>(view, 2131363177)
      ?: throw missingViewException(view, 2131363177)
    val title: TextView = ViewBindings.findChildViewById<TextView>(view, 2131363178)
      ?: throw missingViewException(view, 2131363178)
    val toolbarView: ToolbarCustom = ViewBindings.findChildViewById<ToolbarCustom>(view, 2131363179)
      ?: throw missingViewException(view, 2131363179)
    // Throws ClassCastException if the root view is not a ScrollView.
    view as ScrollView
    binding = DispatchingCallback(button, password, progress, confirmPassword, title, toolbarView)
    passwordField = password
    confirmPasswordField = confirmPassword
    submitButton = button
    progressView = progress
    toolbar = toolbarView
    url = activity?.intent?.getStringExtra("ARG_URL")
    // The toolbar's left icon cancels: the activity finishes with RESULT_CANCELED.
    toolbar?.setDrawableLeftOnClickListener {
      requireActivity().setResult(Activity.RESULT_CANCELED)
      requireActivity().finish()
    }
    submitButton?.setOnClickListener {
      // Sends the repeat field's text as the new password; a null field, text or url makes the
      // click do nothing.
      val newPassword: String = confirmPasswordField?.password?.text?.toString() ?: return@setOnClickListener
      val notNullUrl: String = url ?: return@setOnClickListener
      viewModel.resetPassword(newPassword, notNullUrl)
    }
    // With a 400 ms debounce, keystrokes at 0, 150 and 300 ms produce one validate call at about
    // 700 ms. Results are moved to the main thread because validate reads the views.
    passwordField?.password?.let { editText ->
      subscriptions.add(
          textChangeEvents(editText).debounce(400L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
          .subscribe {
        validate(it)
      })
    }
    confirmPasswordField?.password?.let { editText ->
      subscriptions.add(
          textChangeEvents(editText).debounce(400L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
          .subscribe {
        validate(it)
      })
    }
    // Bound to viewLifecycleOwner, so updates stop with the view; the one-shot parts are read
    // through displayContentIfNotHandled and a null result skips their action.
    viewModel.state.observe(viewLifecycleOwner) { state ->
      state.clearInputValue?.displayContentIfNotHandled()?.let { clear ->
        passwordField?.clearInput(clear, true)
        // Both fields are cleared with the same value.
        confirmPasswordField?.clearInput(clear, true)
      }
      // GONE rather than INVISIBLE, so the hidden progress view takes no space.
      progressView?.visibility = if (state.isLoading) View.VISIBLE else View.GONE
      submitButton?.isEnabled = state.isPasswordValid
      state.isResetPasswordCallSuccessfully.displayContentIfNotHandled()?.let {
        // A successful reset ends the activity with RESULT_OK.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
      }
      state.errorResponseMessage?.displayContentIfNotHandled()?.let { message ->
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
      }
    }
    // Posting defers the IME wiring until after the current main-thread work, when view creation
    // has finished.
    passwordField?.post {
      passwordField?.setImeActionSubmit(submitButton)
    }
  }

  /**
   * Checks both password fields after a change in either; the submit button is enabled once the
   * new password is valid and repeated.
   */
  private fun validate(text: CharSequence) {
    // The argument is not used; both fields are read each time, and orEmpty turns a missing text
    // into "" before the view model sees it.
    viewModel.submitNewPassword(
        passwordField?.password?.text?.toString().orEmpty(),
        confirmPasswordField?.password?.text?.toString().orEmpty()
    )
  }

  /**
   * The message names the resource through getResourceName.
   */
  private fun missingViewException(view: View, id: Int): NullPointerException =
      NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))


  /** The two password fields, under the names the submit callback reads them by. */
  val passwordView: CustomEditTextPassword? get() = passwordField
  /**
   * Returns the current field, null before onViewCreated.
   */
  val repeatPasswordView: CustomEditTextPassword? get() = confirmPasswordField
}
