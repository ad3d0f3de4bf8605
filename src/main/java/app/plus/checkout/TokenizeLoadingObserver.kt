/*
 * Puts the tokenize-card screen into the Loading state when the tokenization request is subscribed
 * to, before any result arrives.
 */
package app.plus.checkout

import app.purchase9.SubscriptionStatus
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class TokenizeLoadingObserver(private val viewModel: TokenizeCardViewModel) : Consumer<Disposable>{
    override fun accept(complete: Disposable) {
        viewModel.mutableState.value = SubscriptionStatus.Loading
    }

}
