/*
 * Hosts the app's tabbed main screen. On create it connects a fragment navigation controller to
 * the injected navigator, sets up the bottom navigation, and observes the main and purchase view
 * models. A deep link arrives as a string extra on the current intent. handleDeepLink reads that
 * extra, removes it and resolves it through the main view model, and it runs on resume, on each
 * new intent and whenever the view model asks for navigation. While started, the activity
 * subscribes to billing events, queries existing in-app purchases once billing is ready, and
 * reconciles the products it receives against stored transactions. On destroy it ends the billing
 * connection and clears the billing manager's pending state.
 */
package org.dalririx.presentation

import org.koin.core.parameter.parametersOf
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import billing.BillingManager
import app.ui.bindings2.ObserverAdapter
import callbacks.BottomNavigationListener
import callbacks.PurchasesQueryListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryPurchasesParams
import com.facebook.FacebookSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import app.dispatch3.EventDispatcher
import app.search2.EmptySearchViewEventA as ShowSignIn
import app.search2.EmptySearchViewEventB as ShowUpsellingBundleMessage
import app.course.mapping.orFalse
import handlers.TransactionResultHandler
import app.ui.listeners.StateObserver
import app.logging2.Logger2
import app.navigation.AppNavigator
import org.dalririx.R
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.mycourses.presentation.views.MyCoursesDownloadsFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.purchase5.BasePurchaseViewModel
import app.purchase.PurchaseInfo
import rx.RxUtils.observeOnScheduler
import rx.RxUtils.subscribeOnBackground
import org.dalririx.courses_core.domain.entities.Category
import app.callbacks.MixedCallback as ErrorCallback
import app.callbacks.DispatchingCallback2 as RxCallback
import snackbar.SnackBarManager
import dispatch.DispatchTask
import app.main.tasks.MainTabSelector
import app.main.tasks.TransitionStarter
import transactions.PurchasesMapper
import transactions.TransactionMapper
import listeners.showToastDefault
import app.viewmodel4.ErrorNotifyingConsumer
import app.viewmodel4.MainViewModel
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialog
import app.viewmodel4.NoOpBooleanConsumer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

class MainActivity : BaseActivity(), BillingManager.PurchaseCallback, BillingManager.ProductsCallback {
    /**
     * Main-looper handler that defers work posted from onCreate, onNewIntent and postToHandler;
     * onDestroy removes anything still queued on it.
     */
    val handler: Handler? = Handler(Looper.getMainLooper())

    private val purchaseViewModel: BasePurchaseViewModel by viewModel()
    /** The purchase view model, handed out lazily, as the billing events callback reads it. */
    val purchaseViewModelLazy: Lazy<BasePurchaseViewModel> = lazy { purchaseViewModel }

    val mainViewModel: MainViewModel by viewModel()

    var rootLayout: ConstraintLayout? = null
    var bottomNavigation: BottomNavigationView? = null
    private var subscription: Disposable? = null

    val billingManager: BillingManager by inject()

    val router: AppNavigator by inject { parametersOf(this) }

    val logger: Logger2 by inject()
    private val deepLinkUseCase: SnackBarManager by inject()

    /**
     * Built on first use. allowStateLoss makes a transaction that runs after onSaveInstanceState
     * commit instead of raising an IllegalStateException.
     */
    private val fragNavController: FragNavController by lazy {
        FragNavController(supportFragmentManager, R.id.nav_host_container).apply {
            defaultTransactionOptions = FragNavTransactionOptions.newBuilder().allowStateLoss(true).build()
        }
    }

    override fun onPurchaseVerified(purchaseDomain: PurchaseInfo) {
        // Removes the verified purchase from the view model's pending entries by its transaction
        // token, then shows the success toast.
        purchaseViewModel.removePending(purchaseDomain.transactionToken.orEmpty())
        showToastDefault(getString(R.string.all_label_successful_purchase), this, 2131165282, 2)
    }

    override fun onPurchaseError(purchaseDomain: PurchaseInfo) {
    }

    override fun onProductsReceived(productDetails: ArrayList<ProductDetails>) {
        val viewModel = mainViewModel
        val interactor = viewModel.transactionInconsistencyHandler
        // Every stored item is mapped to a purchase and then to a transaction matched against the
        // received product details. flatMapCompletable merges the Completable built for each
        // transaction, and toSingleDefault(Unit) emits once all of them have completed.
        val transactions = interactor.billingRepository.getAllItems()
            .map(PurchasesMapper)
            .map(TransactionMapper(interactor, 0, productDetails))
        // The work runs on the background scheduler and its result is observed on the interactor's
        // scheduler. The disposable is held in the view model's disposables rather than by the
        // activity.
        val disposable = observeOnScheduler(
            subscribeOnBackground(transactions.flatMapCompletable { RxCallback(interactor, 2).apply(it) as Completable }.toSingleDefault(Unit)),
            interactor.scheduler
        ).subscribe(TransactionResultHandler(viewModel, 23), Functions.ON_ERROR_MISSING)
        viewModel.disposables.add(disposable)
    }

    fun handleDeepLink() {
        // A missing extra and a null intent both give an empty string, which makes the method
        // return at the check below.
        val deepLinkData = intent?.getStringExtra("key_deepLinkData") ?: ""
        // The extra is removed before it is used, so a later call from onResume or onNewIntent
        // cannot resolve the same link a second time.
        intent?.removeExtra("key_deepLinkData")

        if (deepLinkData.isEmpty()) return
        val viewModel = mainViewModel
        // The router is passed in so resolving the link can navigate. The subscription is kept in
        // the view model's disposables, as in onProductsReceived.
        val disposable = viewModel.deepLinkHandler.resolve(deepLinkData, router)
            .subscribe(NoOpBooleanConsumer, ErrorNotifyingConsumer)
        viewModel.disposables.add(disposable)
    }

    override fun onBackPressed() {
        // Back handling is left entirely to the router. super is not called, so the default back
        // behaviour never runs here.
        router.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Posted to the main handler, so the task runs after onCreate has returned rather than
        // inside it.
        handler?.post(DispatchTask(this, 4))
        overridePendingTransition(R.anim.keep_in, R.anim.keep_out)

        rootLayout = findViewById(2131362625)
        bottomNavigation = findViewById(R.id.bottom_navigation)

        val navigator = router
        // The navigator supplies the root fragments. createEager builds every tab up front, HIDE
        // keeps inactive tabs hidden instead of detached, and initialize restores the tab stacks
        // from savedInstanceState when it is not null.
        fragNavController.apply {
            rootFragmentListener = navigator
            createEager = true
            fragmentHideStrategy = FragNavController.HIDE
            initialize(FragNavController.TAB1, savedInstanceState)
        }
        // The navigator keeps this same controller, which lets onSaveInstanceState reach it
        // through router.
        navigator.fragNavController = fragNavController

        // The explore item is selected before the listener is attached, so this first selection
        // never reaches BottomNavigationListener.
        bottomNavigation?.selectedItemId = R.id.action_explore

        bottomNavigation?.setOnNavigationItemSelectedListener(BottomNavigationListener(this))

        mainViewModel.state.observe(this, StateObserver(this, 6))

        mainViewModel.stateObservable.observe(this, EventDispatcher(this, 7))

        // A link or an offer asked for by a tab's screen (a Discover banner)
        mainViewModel.navigation.observe(this) { target ->
            if (target is String) {
                // A string target is written into the intent extra so it takes the same path as an
                // incoming link. Any other target opens the subscription dialog instead.
                intent?.putExtra("key_deepLinkData", target)
                handleDeepLink()
            } else {
                PlusSubscriptionDialog().show(supportFragmentManager, "PlusSubscriptionDialog")
            }
        }

        purchaseViewModel.events.observe(this, ObserverAdapter(this, 4))

        // Turns on the Facebook SDK's automatic initialization, then fully initializes it on every
        // create.
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the controller's tab stacks into the same bundle that initialize reads in
        // onCreate.
        router.fragNavController?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Subscribes on every start, before the readiness check, and onStop disposes it, so each
        // started period holds one subscription.
        subscription = billingManager.observeEvents().subscribe(RxCallback(this, 18), ErrorCallback(this, 15))

        // When billing is not ready, this start only begins connecting and returns, so no purchase
        // query is made from it.
        if (!billingManager.isBillingReady()) {
            billingManager.startConnection()
            return
        }
        // Billing is ready: listen here and query the purchases already made
        val manager = billingManager
        // Registering as productsCallback lets onProductsReceived run on this activity; onDestroy
        // clears the registration.
        manager.productsCallback = this
        manager.billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
            PurchasesQueryListener(manager)
        )
    }

    override fun onResume() {
        super.onResume()
        // Resolves any link still left in the intent each time the activity returns to the
        // foreground.
        handleDeepLink()
    }

    override fun onStop() {
        super.onStop()
        subscription?.let { it.dispose() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // setIntent replaces the stored intent, so handleDeepLink and the reads below all see the
        // new one.
        setIntent(intent)

        handleDeepLink()

        // A launcher restoration skips the tab selection. Its flag is removed afterwards in either
        // case.
        val isLauncherRestoration = this.intent?.getBooleanExtra("LAUNCHER_RESTORATION", false) ?: false
        if (!isLauncherRestoration) {
            // getIntExtra falls back to 0, so itemSelected is null only when intent is null. A tab
            // selection is therefore posted whenever an intent exists.
            val itemSelected = this.intent?.getIntExtra("BOTTOM_NAVIGATION_ITEM_SELECTED", 0)
            val searchSnapshot = this.intent?.getStringExtra("SEARCH_TEXT")
            val categories = this.intent?.getParcelableArrayListExtra<Category>("CATEGORIES")
            val selectedTab = (this.intent?.getSerializableExtra("MY_COURSES_SELECTED_TAB") as? MyCoursesDownloadsFragment.Tab)

            itemSelected?.let {
                // Posted to the handler so the tab switch runs after this new-intent handling has
                // finished.
                handler?.post(MainTabSelector(this, it, selectedTab, searchSnapshot, categories))
            }
        }
        this.intent?.removeExtra("LAUNCHER_RESTORATION")

        val isNeededSignIn = this.intent?.getBooleanExtra(
            "IS_NEEDED_SIGN_IN", false
        ) ?: false

        val viewModel = mainViewModel
        if (isNeededSignIn) {
            // Pushed into stateObservable, which the EventDispatcher registered in onCreate
            // observes.
            viewModel.stateObservable.setValue(ShowSignIn)
        }

        val wantsToPurchaseAgainAlsalorBundlePack = this.intent?.getBooleanExtra(
            "PENDING_ALSALOR_BUNDLE_SHOW_MESSAGE", false
        ).orFalse
        val alsalorViewModel = mainViewModel
        if (wantsToPurchaseAgainAlsalorBundlePack) {
            alsalorViewModel.stateObservable.setValue(ShowUpsellingBundleMessage)
        }
        // Removed once read, so the same intent cannot raise the message again.
        this.intent?.removeExtra("PENDING_ALSALOR_BUNDLE_SHOW_MESSAGE")
    }

    override fun onDestroy() {
        // Close the billing connection and drop its pending state
        val manager = billingManager
        val client = manager.billingClient
        // endConnection runs only for a client that is ready. A client that is not ready stays in
        // the manager, while the state below is cleared in every case.
        if (client != null && client.isReady) {
            Logger2.log(BillingManager::class.java.simpleName, null, "=> endConnection", 5)
            manager.billingClient?.endConnection()
            manager.billingClient = null
        }
        manager.mainHandler.removeCallbacksAndMessages(null)
        manager.productsCallback = null
        manager.pendingCallbacks.clear()
        manager.purchasesInProcess.purchasesByKey.clear()
        manager.disposables?.clear()

        // Drops the activity's tasks that have not run yet, such as posted tab selections and
        // transitions, before super.onDestroy.
        handler?.removeCallbacksAndMessages(null)

        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Posts a TransitionStarter with an empty first callback and onTransitionEnd, which does
         * nothing by default. Nothing is posted if handler is null.
         */
        fun postToHandler(activity: MainActivity, transitionId: Int, onTransitionEnd: () -> Unit = {}) {
            activity.handler?.post(TransitionStarter(activity, transitionId, {}, onTransitionEnd))
        }

        /**
         * Moves the main layout to the constraints of [transitionId] for the user's sign-in state,
         * as [postToHandler] does, and once it has ended has the Profile tab follow that state and runs
         * [onTransitionEnd]. [defaults] is the mask of the parameters the caller left at their
         * defaults; nothing here reads it.
         */
        fun setupNavigation(activity: MainActivity, transitionId: Int, onTransitionEnd: Runnable?, defaults: Int) =
            postToHandler(activity, transitionId) {
                // The Profile tab, built for the session before, follows the new one.
                activity.router.refreshProfile(transitionId == R.layout.activity_main_logged_in)
                // onTransitionEnd may be null, in which case only the Profile refresh runs.
                onTransitionEnd?.run()
            }
    }
}
