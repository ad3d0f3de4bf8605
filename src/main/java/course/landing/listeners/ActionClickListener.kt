package course.landing.listeners

import android.view.View
import app.auth.forms.SignUpUseCase
import app.callbacks.DispatchingCallback2
import app.content3.Result
import app.navigation.AppNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment

/**
 * Click listener of a screen's call to action; [kind] tells which screen [target] is: 0, the course landing of a
 * course the user has access to, opens the course itself; 4, the confirmation screen in its password-reset case, sends
 * the recovery mail to the screen's email again (DispatchingCallback2 kind 13 shows whether it went out).
 */
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as MiveRoActivity) { AppNavigator(this).openSelvoLia(intent.getIntExtra("COURSE_ID", 0)) }
            4 -> with(target as ConfirmationMailFragment) {
                val viewModel = mailViewModel
                email?.let {
                    viewModel.disposables.add(
                        viewModel.recoverPassword.execute(SignUpUseCase.Params(it))
                            .map<Result<String>> { sent -> Result.Success(sent) }
                            .onErrorReturn { error -> Result.Failure(error) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(DispatchingCallback2(viewModel, 13))
                    )
                }
            }
            else -> throw IllegalArgumentException("Unknown click action $kind")
        }
    }
}
