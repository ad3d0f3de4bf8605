package viewmodel

import io.reactivex.rxjava3.functions.Consumer

/**
 * The Pro+ purchase sheet's credit balance load, by kind: 0 marks the load as started (given the
 * subscription), 1 publishes the loaded balance and ends the loading. Values are posted, since the
 * balance arrives off the main thread.
 */
class CreditBalanceConsumer(val viewModel: PurchaseViewModel, val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        if (kind == 0) {
            viewModel.isLoading.postValue(true)
            return
        }
        viewModel.creditsLiveData.postValue(value as Int)
        viewModel.isLoading.postValue(false)
    }
}
