package baseactivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import baseviewmodel.BaseViewModel

import app.session.reset.MultiCallbackAdapter

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver

import org.dalririx.base.presentation.activity.BaseActivity

class ActivityBroadcastReceiver(private val activity: BaseActivity) : BroadcastReceiver() {

    // Called when the BroadcastReceiver receives an Intent broadcast.
    override fun onReceive(context: Context, intent: Intent) {
        // Access the primary view model from the activity
        val viewModel = activity.primaryViewModel

        // Get the completable result from the injectable in the view model
        val completable: Completable = viewModel.injectable.source.completable()

        // Subscribe with a completion callback and keep the subscription in the view model's disposables
        val multiCallbackAdapter = MultiCallbackAdapter(viewModel, 7)
        val errorHandler = Functions.ON_ERROR_MISSING
        // Completion runs the adapter; errors from the completable go to RxJava's missing-error
        // handler instead of being handled here.
        val errorConsumer = CallbackCompletableObserver(errorHandler, multiCallbackAdapter)
        completable.subscribe(errorConsumer)
        // Keeping the observer in the view model's disposables lets the view model cancel it when
        // it disposes them. Each broadcast adds another subscription.
        viewModel.disposables.add(errorConsumer)
    }
}
