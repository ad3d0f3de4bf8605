/*
 * Routes callbacks from several listener interfaces onto one captured target, casting the target
 * to the type each path needs. The integer kind picks the branch in apply, accept and
 * onBitmapLoaded. The text-input callbacks, combine and onSuccess ignore kind and each cast the
 * target to one fixed type. apply turns incoming values into new values or async results; accept
 * reacts to outcomes by logging, posting events or building list items for view models;
 * onBitmapLoaded hands over or shows a loaded image. A target or value of the wrong type for the
 * chosen path fails with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.callbacks

import access.hasFullAccess
import app.course.mapping.runIf
import account.AccountScreen
import actions.DeferredAction
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import androidx.compose.ui.text.input.CursorAnchorInfoController
import app.util.LibraryInternals
import async.AsyncAction
import async.AsyncResult
import coursemappers.CourseMappers
import courses.OutcomeRenderer
import coursesdata.CoursesLocalDataSource
import functions.ValueCombiner
import functions.ValueConsumer
import functions.ValueMapper
import imageloading.BitmapCallback
import imageloading.BitmapLoadHandler
import java.lang.ref.WeakReference
import listitems.ListItem
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.persistence.persistence.dao.implementation.PendingTransactionNotFound
import org.dalririx.persistence.persistence.entities.CourseRealm
import org.dalririx.persistence.persistence.entities.PendingTransactionRealm
import org.dalririx.persistence.persistence.ext.DeleteFailedException
import common.Outcome
import payments.UsedPaymentMethodsUseCase
import org.dalririx.courses_core.domain.entities.Price
import pricingusecases.PriceUseCase
import follow.viewmodel.ProfileViewModel
import projects.ShareProjectViewModel
import projectsdata.CourseProjects
import projectsstate.ProjectsContent
import purchaseitems.NoPurchasesFooter
import purchaseitems.PlanDescriptionItem
import purchaseitems.PlanPriceItem
import purchaseitems.PurchaseItem
import purchaseitems.PurchasesFooter
import purchaseitems.PurchasesTitle
import purchaseitems.UsdPriceItem
import purchaseitems.YourPurchasesHeader
import purchases.YourPurchasesViewModel
import purchasesdata.YourPurchaseData
import purchasesstate.YourPurchasesContent
import purchasesstate.YourPurchasesError
import refresh.RefreshController
import request.RequestViewModel
import requeststate.RequestFailedEvent
import rxextensions.applyScheduler
import rxextensions.asResult
import settings.IgnoreResult
import settings.SettingsErrorHandler
import follow.viewmodel.SettingsViewModel
import settingsitems.AboutOption
import settingsitems.AccountHeaderItem
import settingsitems.AppVersionItem
import settingsitems.HelpCenterOption
import settingsitems.LogoutOption
import settingsitems.NewsletterItem
import settingsitems.NotificationsItem
import settingsitems.OptionItem
import settingsitems.PrivacyOption
import settingsitems.SyncItem
import settingsitems.TermsOption
import settingsstate.SettingsErrorState
import settingsstate.SettingsSuccessState
import subscriptions.SubscriptionChangesListener
import tasks.PendingTask
import tasks.SuccessListener
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.InputEventCallback2
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.RecordingInputConnection
import androidx.compose.ui.text.input.TextInputServiceAndroid
import transactions.PendingTransactionLocalSource
import user.User

/**
 * Adapts several callbacks onto a captured [target]; [kind] selects which one runs.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ValueMapper<Any?, Any?>, SuccessListener<Any?>, ValueConsumer<Any?>, InputEventCallback2, BitmapCallback,
    ValueCombiner<Any?, Any?, Any?> {

    /**
     * Forwards a hardware key event to the input connection that LibraryInternals fetches from the
     * target text input service by calling its getBaseInputConnection member.
     */
    override fun onKeyEvent(event: KeyEvent) {
        (LibraryInternals.call(target as TextInputServiceAndroid, "getBaseInputConnection") as BaseInputConnection).sendKeyEvent(event)
    }

    /**
     * Kinds 6, 7, 10, 14, 16 and 18 have their own branches. Every other kind takes the final
     * branch, which expects the value to be a Throwable.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            6 -> {
                val user = o as User
                val repository = (target as UsedPaymentMethodsUseCase).repository
                val userId = user.id
                // A user without an id is queried with an empty string rather than null.
                repository.getUsedPaymentMethods(userId ?: "")
            }
            7 -> {
                // The repository save is chained with thenReturn, so the result still yields the
                // price that was passed in.
                val price = o as Price
                (target as PriceUseCase).repository.save(price).thenReturn(price)
            }
            10 -> {
                val isPlusMember = o as Boolean
                val courses = target as List<Course>
                // Since && binds tighter than ||, access is full access or (Plus member and open
                // for Plus). For example, with isPlusMember true, a course that lacks full access
                // but is open for Plus becomes accessible. With false, only full access counts.
                courses.map { course ->
                    course.copy(
                        hasAccess = hasFullAccess(course.userAccess) || isPlusMember && course.isOpenForPlus
                    )
                }
            }
            14 -> {
                val realms = o as List<CourseRealm>
                realms.map { realm ->
                    CourseMappers.realmToCourse.invoke(realm, (target as CoursesLocalDataSource).mapperConfig)
                }
            }
            16 -> {
                // The same id string is parsed to Int for fetchUser but passed unchanged to
                // fetchUserProjects. A non-numeric string makes toInt throw NumberFormatException.
                val userId = o as String
                val viewModel = target as ProfileViewModel
                val userDataSource = viewModel.userDataSource
                val id = userId.toInt()
                val user = applyScheduler(asResult(userDataSource.service.fetchUser(id)), userDataSource.scheduler)
                val settingsDataSource = viewModel.settingsDataSource
                val settings = applyScheduler(
                    asResult(settingsDataSource.service.fetchSettings()),
                    settingsDataSource.scheduler
                )
                val projectsDataSource = viewModel.projectsDataSource
                // The user, settings and projects requests each run on their own data source's
                // scheduler. zip3 waits for all three and lets ResultCombiner with code 23 merge
                // them.
                AsyncResult.zip3(
                    user,
                    settings,
                    applyScheduler(
                        asResult(projectsDataSource.service.fetchUserProjects(userId)),
                        projectsDataSource.scheduler
                    ),
                    ResultCombiner(viewModel, 23)
                )
            }
            18 -> {
                val purchases = o as List<PendingTransactionRealm>
                val mapper = (target as PendingTransactionLocalSource).mapper
                purchases.map { realm -> mapper.toDomain(realm) }
            }
            else -> {
                // Only DeleteFailedException is translated. Any other throwable is wrapped in an
                // error result unchanged.
                val error = o as Throwable
                // A failed delete means the pending transaction no longer exists.
                AsyncAction.error(if (error is DeleteFailedException) PendingTransactionNotFound else error)
            }
        }
    }

    /**
     * Kinds 1, 3, 4, 5, 9, 11 and 13 have their own branches. Any other kind expects a
     * RequestViewModel target.
     */
    override fun accept(o: Any?) {
        when (kind) {
            1 -> {
                val result = o as Outcome<*>
                AccountScreen.render(target as AccountScreen, result)
            }
            3 -> {
                val error = o as Throwable
                (target as MiveRoActivity).logger.debug(
                    "MiveRoActivity",
                    "=> Error log in billing client emissions: " + error.localizedMessage
                )
            }
            // The incoming value is ignored here; only the channel name is posted, with a null
            // payload.
            4 -> {
                (target as SubscriptionChangesListener).eventBus.post("PLUS_SUBSCRIPTION_CHANGES_CHANNEL", null)
            }
            5 -> {
                (target as RefreshController).refresh()
            }
            9 -> {
                val result = o as Outcome<*>
                val viewModel = target as SettingsViewModel
                val state = viewModel.state
                val logger = viewModel.logger
                // A Success must carry a User. Any outcome that is neither Success nor Failure
                // changes nothing.
                if (result is Outcome.Success<*>) {
                    logger.debug(SettingsViewModel::class.java.simpleName, "SettingsSuccessViewState")
                    val user = result.data as User
                    val itemsFactory = viewModel.itemsFactory
                    // The row order is fixed: account header, notifications, newsletter, sync,
                    // five option rows, then the version row. The notifications row also asks the
                    // system whether notifications are enabled.
                    val items = ArrayList<ListItem>()
                    items.add(AccountHeaderItem)
                    val settings = user.settings
                    val notificationsEnabled = settings.notificationsEnabled
                    val systemNotificationsEnabled = itemsFactory.notificationChecker.areEnabled()
                    val emailsEnabled = settings.emailsEnabled
                    val remindersEnabled = settings.remindersEnabled
                    items.add(
                        NotificationsItem(notificationsEnabled, emailsEnabled, systemNotificationsEnabled, remindersEnabled)
                    )
                    items.add(NewsletterItem(settings.newsletterEnabled))
                    items.add(SyncItem(settings.syncEnabled))
                    items.add(OptionItem(HelpCenterOption))
                    items.add(OptionItem(TermsOption))
                    items.add(OptionItem(PrivacyOption))
                    items.add(OptionItem(AboutOption))
                    items.add(OptionItem(LogoutOption))
                    val appVersion = itemsFactory.appVersion
                    // For example, versionName 3.2 with versionCode 45 yields text ending in "v.
                    // 3.2 (45)". A missing account label becomes an empty string.
                    val versionText = "Learnhub v. " + appVersion.versionName + " (" + appVersion.versionCode + ")"
                    val accountLabel = user.accountLabel ?: ""
                    items.add(AppVersionItem(versionText, accountLabel))
                    // The items are stored on the view model before the success state is handed to
                    // state.k.
                    viewModel.settingsItems = items
                    state.k(SettingsSuccessState(items))
                    val syncEnabled = settings.syncEnabled
                    // shouldSync is true only if the sync feature is available and the user's
                    // settings enable sync. runIf receives it together with a DeferredAction built
                    // from the view model with code 2.
                    val shouldSync = viewModel.syncFeature.isAvailable() && syncEnabled
                    runIf(DeferredAction(viewModel, 2), shouldSync)
                    // Profile and subscription loads are zipped and merged by PairCombiner with
                    // code 7. Success results are dropped through IgnoreResult, and errors go to
                    // SettingsErrorHandler. The subscription is kept in the view model's
                    // disposables.
                    val subscription = AsyncResult.zip2(
                        viewModel.profileSource.loadProfile(),
                        viewModel.subscriptionSource.loadSubscription(),
                        PairCombiner(viewModel, 7)
                    ).subscribe(IgnoreResult, SettingsErrorHandler(viewModel))
                    viewModel.disposables.add(subscription)
                } else if (result is Outcome.Failure) {
                    logger.debug(SettingsViewModel::class.java.simpleName, "SettingsErrorViewState")
                    // A failure without a message yields an error state with an empty string.
                    val message = result.error.message ?: ""
                    state.k(SettingsErrorState(message))
                }
            }
            11 -> {
                val result = o as Outcome<*>
                (target as OutcomeRenderer).render(result)
            }
            13 -> {
                val result = o as Outcome<*>
                val viewModel = target as YourPurchasesViewModel
                val state = viewModel.state
                // A Success must carry YourPurchaseData. The final list holds the header, plan
                // rows, purchase rows, footer, extras and an optional USD row, in that order.
                val viewState = if (result is Outcome.Success<*>) {
                    val purchaseData = result.data as YourPurchaseData
                    val builder = viewModel.itemsBuilder
                    val purchases = purchaseData.purchases
                    val empty = purchases.isEmpty()
                    // Users who already have purchases get the purchases footer and plan
                    // description rows. Users with none get the no-purchases footer and plan price
                    // rows.
                    val footer = if (!empty) PurchasesFooter else NoPurchasesFooter
                    val items = arrayListOf<ListItem>(YourPurchasesHeader)
                    val priceFormatter = builder.priceFormatter
                    val plan = purchaseData.plan
                    val planItems = ArrayList<ListItem>()
                    val currency = plan.currency
                    val resources = priceFormatter.resources
                    val period = plan.period
                    val price = plan.price
                    if (!empty) {
                        // Only period ordinals 0 and 1 map to a description string. Any other
                        // period adds no plan row.
                        val textRes: Int? = when (period.ordinal) {
                            0 -> 2131887039
                            1 -> 2131887040
                            else -> null
                        }
                        if (textRes != null) {
                            val text = resources.getString(textRes)
                            planItems.add(PlanDescriptionItem(text))
                        }
                    } else {
                        // Period ordinal 0 shows the full price. Ordinal 1 shows a per-month
                        // figure; for example, a yearly price of 120 is formatted as 10 in the
                        // title and 120 in the subtitle. Other periods add no price row.
                        when (period.ordinal) {
                            0 -> {
                                val title = resources.getFormattedString(
                                    2131887053,
                                    priceFormatter.formatPrice(price, currency)
                                )
                                val subtitle = resources.getString(2131887052)
                                planItems.add(PlanPriceItem(title, subtitle))
                            }
                            1 -> {
                                // Yearly plans also show the per-month price.
                                val title = resources.getFormattedString(
                                    2131887024,
                                    priceFormatter.formatPrice(price / 12, currency)
                                )
                                val subtitle = resources.getFormattedString(
                                    2131887023,
                                    priceFormatter.formatPrice(price, currency)
                                )
                                planItems.add(PlanPriceItem(title, subtitle))
                            }
                        }
                    }
                    items.addAll(planItems)
                    var purchaseItems: List<ListItem>
                    if (!purchases.isEmpty()) {
                        // The title row is added whenever the list is non-empty, even if every
                        // purchase is later skipped.
                        purchaseItems = listOf(PurchasesTitle)
                        // Only purchases with type ordinal 0 and status ordinal 0 or 1 become
                        // rows. Status 2 and type 1 are skipped, and other ordinals throw. isFirst
                        // follows the index in purchases, not among the rows produced.
                        purchases.forEachIndexed { index, purchase ->
                            val isFirst = index == 0
                            when (purchase.type.ordinal) {
                                0 -> when (purchase.status.ordinal) {
                                    0, 1 -> {
                                        purchaseItems = purchaseItems + PurchaseItem(
                                            purchase.image,
                                            purchase.id,
                                            isFirst,
                                            purchase.title,
                                            purchase.date,
                                            purchase.status
                                        )
                                    }
                                    2 -> {}
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                1 -> {}
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    } else {
                        purchaseItems = emptyList()
                    }
                    items.addAll(purchaseItems)
                    items.add(footer)
                    items.addAll(builder.extrasBuilder.build(purchaseData.extras))
                    val localPrice = purchaseData.price
                    // For any currency other than USD, a row pairs the plan price in the plan
                    // currency with purchaseData.price.usdValue formatted as USD.
                    if (localPrice.currency != "USD") {
                        val usdAmount = localPrice.usdValue.toFloat()
                        val localText = priceFormatter.formatPrice(price, currency)
                        val usdText = priceFormatter.formatPrice(usdAmount, "USD")
                        items.add(UsdPriceItem(localText, usdText))
                    }
                    val containsPurchaseItems = YourPurchasesViewModel.containsPurchaseItems(items)
                    YourPurchasesContent(items, containsPurchaseItems)
                } else {
                    // Only Success and Failure are expected. Any other outcome subclass throws.
                    if (result !is Outcome.Failure) {
                        throw NoWhenBranchMatchedException()
                    }
                    YourPurchasesError
                }
                state.k(viewState)
            }
            else -> {
                val result = o as Outcome<*>
                val viewModel = target as RequestViewModel
                // Success needs no action. A Failure sends RequestFailedEvent through the view
                // model's events.
                when (result) {
                    is Outcome.Success<*> -> {}
                    is Outcome.Failure -> viewModel.events.k(RequestFailedEvent)
                }
            }
        }
    }

    override fun onRequestCursorAnchorInfo(
        immediate: Boolean,
        monitor: Boolean,
        includeInsertionMarker: Boolean,
        includeCharacterBounds: Boolean,
        includeEditorBounds: Boolean,
        includeLineBounds: Boolean,
    ) {
        // The controller's members are read, written and called by name through LibraryInternals.
        // All updates happen while holding its lock object, and the !! throws if that lock is
        // null.
        val controller = LibraryInternals.get(target as TextInputServiceAndroid, "cursorAnchorInfoController") as CursorAnchorInfoController
        synchronized(LibraryInternals.get(controller, "lock")!!) {
            LibraryInternals.set(controller, "includeInsertionMarker", includeInsertionMarker)
            LibraryInternals.set(controller, "includeCharacterBounds", includeCharacterBounds)
            LibraryInternals.set(controller, "includeEditorBounds", includeEditorBounds)
            LibraryInternals.set(controller, "includeLineBounds", includeLineBounds)
            // An immediate request is flagged as pending and pushed at once, but only if a text
            // field value is already present. Otherwise only the flag is set.
            if (immediate) {
                LibraryInternals.set(controller, "hasPendingImmediateRequest", true)
                if (LibraryInternals.get(controller, "textFieldValue") != null) {
                    LibraryInternals.call(controller, "updateCursorAnchorInfo")
                }
            }
            // monitorEnabled is written after any immediate update, inside the same lock.
            LibraryInternals.set(controller, "monitorEnabled", monitor)
        }
    }

    /**
     * Passes the whole batch of edit commands to the service's stored onEditCommand function.
     */
    override fun onEditCommands(editCommands: List<EditCommand>) {
        (LibraryInternals.get(target as TextInputServiceAndroid, "onEditCommand") as Function1<Any?, Unit>).invoke(editCommands)
    }

    override fun onImeAction(imeAction: ImeAction) {
        (LibraryInternals.get(target as TextInputServiceAndroid, "onImeActionPerformed") as Function1<Any?, Unit>).invoke(imeAction)
    }

    /**
     * Removes only the first list entry whose weak reference still points to the closing
     * connection, then stops. Entries whose referent is gone, or that point to other connections,
     * stay in the list.
     */
    override fun onConnectionClosed(inputConnection: RecordingInputConnection) {
        val service = target as TextInputServiceAndroid
        val size = (LibraryInternals.get(service, "ics") as MutableList<*>).size
        for (index in 0 until size) {
            if (((LibraryInternals.get(service, "ics") as MutableList<*>)[index] as WeakReference<*>).get() == inputConnection) {
                (LibraryInternals.get(service, "ics") as MutableList<*>).removeAt(index)
                return
            }
        }
    }

    /**
     * Reads the project from the first item of a successful projects outcome and the user name
     * from a successful name outcome. A failed or empty project result sets currentProjectId to
     * "0" and passes a null project. A failed name result passes an empty name.
     */
    override fun combine(currentUserProject: Any?, currentUserName: Any?): Any? {
        val projectResult = currentUserProject as Outcome<*>
        val nameResult = currentUserName as Outcome<*>
        val viewModel = target as ShareProjectViewModel
        val projectSuccess = projectResult as? Outcome.Success<*>
        val project = (projectSuccess?.data as CourseProjects?)?.items?.firstOrNull()
        viewModel.currentProjectId = project?.id ?: "0"
        val nameSuccess = nameResult as? Outcome.Success<*>
        val userName = nameSuccess?.data as String?
        val name = userName ?: ""
        val state = viewModel.state
        val sections = viewModel.buildSections()
        // Items are built from the project, the name and the sections from buildSections, then
        // given to state.k as ProjectsContent.
        val items = viewModel.itemsFactory.build(project, name, sections)
        state.k(ProjectsContent(items))
        return Unit
    }

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        when (kind) {
            // Kind 12 hands the bitmap, null or not, to the BitmapLoadHandler with the extra
            // argument 3.
            12 -> (target as BitmapLoadHandler).deliver(bitmap, 3)
            else -> {
                // Every other kind ignores a null bitmap. A non-null bitmap hides the optional
                // view s, shows and fills the image view p, and calls a() on u when u is set.
                if (bitmap != null) {
                    val controller = target as com.google.android.gms.internal.cast.X_2
                    val placeholder = controller.s
                    if (placeholder != null) {
                        placeholder.setVisibility(4)
                    }
                    val imageView = controller.p
                    imageView.setVisibility(0)
                    imageView.setImageBitmap(bitmap)
                    val listener = controller.u
                    if (listener != null) {
                        listener.a()
                    }
                }
            }
        }
    }

    /**
     * Ignores the success value and finishes the task held by the target's pending PendingTask.
     */
    override fun onSuccess(o: Any?) {
        ((target as TaskCallback).pending as PendingTask<*>).task.finish()
    }
}
