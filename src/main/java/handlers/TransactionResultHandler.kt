package handlers

import android.util.Log
import app.viewmodel4.MainViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives the end of the stored-transactions check that [viewModel] runs when the store's products
 * arrive, and logs it under [code], the check's number.
 */
class TransactionResultHandler(val viewModel: MainViewModel, val code: Int) : Consumer<Unit> {
    override fun accept(result: Unit) {
        Log.d(MainViewModel::class.java.simpleName, "=> stored transactions checked ($code)")
    }
}
