package support

import app.purchase5.EmailResultConsumer
import app.purchase5.ErrorConsumer
import app.purchase5.SupportViewModel
import app.support2.SupportRequestSender
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import rx.toResult
import user.User2

/**
 * Sends the purchase help form as a support ticket once the signed-in [User2] has been read: the
 * ticket has [subject] as title and [message] as text, from the user's name and email, with the
 * [networkType] the device is on. The sent email goes out on the view model's events, as
 * [SupportViewModel.support] does it, and the progress ends with the request.
 */
class SupportRequestConsumer(
    private val viewModel: SupportViewModel,
    private val subject: String,
    private val message: String,
    private val networkType: String
) : Consumer<User2> {

    override fun accept(user: User2) {
        val email = user.email.orEmpty()
        val params = SupportRequestSender.Params(
            title = subject,
            message = message,
            name = user.fullNameOrPermalink.orEmpty(),
            email = email,
            countryName = "",
            networkType = networkType
        )
        viewModel.disposables.add(
            viewModel.createTicketUseCase.sender.send(params)
                .map { email }
                .toResult()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewModel.loading.postValue(false) }
                .subscribe(EmailResultConsumer(viewModel), ErrorConsumer)
        )
    }
}
