/*
 * Hosts the sign-in and sign-up screens in one FragmentContainerView and picks which fragment to
 * show from the Destination parcelable under "DESTINATION_EXTRA", on first creation and again on
 * every new intent. Each Destination subclass has a single instance: writeToParcel stores a
 * placeholder int and its Creator returns that same instance. A destination read back from the
 * intent therefore still matches the instance branches of navigateToDestination. Fragments are
 * swapped with fade animations and without a back stack. showTitle, from SignInListener, moves to
 * the confirmation mail screen after storing the email in the intent.
 */
package org.dalririx.signInUp.presentation.views

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import org.dalririx.base.presentation.activity.BaseActivity

public class SignInUpActivity : BaseActivity(), SignInListener {

  /** The recovery mail is sent: the confirmation mail screen tells the address it went to. */
  public override fun showTitle(email: String) {
    intent.putExtra("ARG_EMAIL", email)
    // The screen is about the recovery mail now, not the confirmation link that may have opened it.
    intent.removeExtra("ARG_URL")
    replaceFragment(fragment = ConfirmationMailFragment())
  }

  public fun navigateToDestination() {
    // Extras are null when the intent carries none; that falls to the sign-in branch.
    val extras: Bundle? = intent.getExtras()
    // The branches compare by equals, which these classes do not override, so a match relies on
    // the parcel Creators returning the shared instances.
    when(if (extras != null)
        extras.getParcelable<SignInUpActivity.Destination>("DESTINATION_EXTRA") else  null) {
      SignInUpActivity.ConfirmationMailDestination.instance -> replaceFragment(fragment = ConfirmationMailFragment())
      SignInUpActivity.ResetPasswordDestination.instance -> replaceFragment(fragment = ResetPasswordFragment())
      SignInUpActivity.SignInDestination.instance -> replaceFragment(fragment = SignInFragment())
      // Without a destination the sign-in screen is shown.
      null -> replaceFragment(fragment = SignInFragment())
      else -> {}
    }
  }

  public fun replaceFragment(fragment: BaseSignInUpFragment) {
    val fragmentManager: FragmentManager = supportFragmentManager
    val transaction: FragmentTransaction = fragmentManager.beginTransaction()
    // Fades apply when a fragment enters and exits; the pop animations are 0 since nothing is put
    // on the back stack.
    transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0)
    transaction.setReorderingAllowed(true)
    // Replace without addToBackStack, so back does not return to the previous screen.
    transaction.replace(R.id.container, fragment)
    transaction.commit()
  }

  public override fun finish() {
    super.finish()
    // The exit transition is set right after finish so it applies to this activity's closing.
    overridePendingTransition(2130771997, 2130772006)
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState == null) {
      // The entry transition runs only on a fresh start, not on recreation.
      overridePendingTransition(2130772003, 2130771998)
    }
    // Inflated with no parent; the cast below throws if the layout's root is not a
    // FragmentContainerView.
    val rootView: View? = getLayoutInflater().inflate(2131558857, null, false)
    if (rootView == null) {
      throw NullPointerException("rootView")
    }
    setContentView(rootView as FragmentContainerView)
    // A recreated activity keeps the fragment the fragment manager restored.
    if (savedInstanceState != null) return
    navigateToDestination()
  }

  public override fun onNewIntent(newIntent: Intent) {
    super.onNewIntent(newIntent)
    // setIntent comes first so navigateToDestination and a later showTitle read the new intent's
    // extras.
    setIntent(newIntent)
    navigateToDestination()
  }

  public companion object {
  }

  /**
   * Sealed, so the only destinations are the three nested classes below.
   */
  public sealed class Destination : Parcelable

  public class ResetPasswordDestination private constructor() : SignInUpActivity.Destination() {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(out: Parcel, flags: Int) {
      // The int is only a placeholder; the object carries no data.
      out.writeInt(1)
    }

    public companion object {
      @JvmField()
      public val CREATOR: Creator<ResetPasswordDestination> = ResetPasswordDestinationCreator()

      /**
       * The only instance, since the constructor is private and the Creator returns this one.
       */
      public val instance: ResetPasswordDestination = ResetPasswordDestination()
    }

    public class ResetPasswordDestinationCreator : Creator<ResetPasswordDestination> {
      public override fun createFromParcel(parcel: Parcel): ResetPasswordDestination {
        // Reads the placeholder back to keep the parcel position in step with writeToParcel.
        parcel.readInt()
        return ResetPasswordDestination.instance
      }

      public override fun newArray(size: Int): Array<ResetPasswordDestination?> = arrayOfNulls<ResetPasswordDestination>(size)
    }
  }

  public class ConfirmationMailDestination private constructor() : SignInUpActivity.Destination() {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(out: Parcel, flags: Int) {
      // Same placeholder write as the other destinations.
      out.writeInt(1)
    }

    public companion object {
      @JvmField()
      public val CREATOR: Creator<ConfirmationMailDestination> = ConfirmationMailDestinationCreator()

      public val instance: ConfirmationMailDestination = ConfirmationMailDestination()
    }

    public class ConfirmationMailDestinationCreator : Creator<ConfirmationMailDestination> {
      public override fun createFromParcel(parcel: Parcel): ConfirmationMailDestination {
        parcel.readInt()
        // Returns the shared instance, so unparcelled values compare equal to instance.
        return ConfirmationMailDestination.instance
      }

      public override fun newArray(size: Int): Array<ConfirmationMailDestination?> = arrayOfNulls<ConfirmationMailDestination>(size)
    }
  }

  public class SignInDestination private constructor() : SignInUpActivity.Destination() {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(out: Parcel, flags: Int) {
      // Placeholder write; no state is stored.
      out.writeInt(1)
    }

    public companion object {
      @JvmField()
      public val CREATOR: Creator<SignInDestination> = SignInDestinationCreator()

      public val instance: SignInDestination = SignInDestination()
    }

    public class SignInDestinationCreator : Creator<SignInDestination> {
      public override fun createFromParcel(parcel: Parcel): SignInDestination {
        parcel.readInt()
        // The placeholder is consumed and the singleton returned.
        return SignInDestination.instance
      }

      public override fun newArray(size: Int): Array<SignInDestination?> = arrayOfNulls<SignInDestination>(size)
    }
  }
}
