package follow.viewmodel

import app.info.AppInfo
import app.util.supplier.UserPlusRepository
import app.util3.NotificationChannelChecker
import domain.subscription.PlanPricesUseCase
import io.reactivex.rxjava3.core.Single
import remoteconfig.FeatureFlagProvider
import user.User2

/** What the account settings list is built from: the app's version and the system's notification switch. */
class SettingsItemsFactory(val appVersion: AppInfo, val notificationChecker: NotificationChannelChecker)

/** Syncing the settings with the web is offered only while the remote flag [FLAG] is on. */
class SyncFeature(private val flags: FeatureFlagProvider) {
    fun isAvailable(): Boolean = flags.isEnabled(FLAG)

    companion object {
        const val FLAG = "settings_sync"
    }
}

/** The signed-in user, read again after the settings list is shown. */
class ProfileSource(private val users: UserPlusRepository) {
    fun loadProfile(): Single<User2> = users.getUser()
}

/** The user's Plus plans and their prices. */
class SubscriptionSource(private val plans: PlanPricesUseCase) {
    fun loadSubscription() = plans.getPlans()
}
