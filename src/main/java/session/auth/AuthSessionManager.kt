/*
 * Keeps the OAuth session: the access and refresh tokens and an expiry value, which are loaded
 * from storage at start, plus subjects for the logged-in and subscribed state. Login, Facebook
 * login and logout all go through saveSession. isEnabled refreshes the tokens under a lock and
 * asks for a forced logout when a refresh is impossible or rejected. The token fields are
 * volatile, so reads outside the lock see the latest save.
 */
package session.auth

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import androidx.work.WorkManager
import app.actions.CacheAction
import app.adapters.CallbackDispatcher
import app.cache.ApolloCache
import app.cache.CacheSet
import app.cache.di.BaseUrlProvider
import app.callbacks2.MultiCallback
import app.core.TaskRunner
import analytics3.EventStreamRegistry
import app.feature.FeatureToggle
import app.misc.ProxyCallback
import app.results.ValueProvider
import app.storage4.KeyValueStorage
import app.work.WorkManagerProvider
import auth.OauthUser
import auth2.AuthErrorParser
import org.dalririx.session.services.AuthService
import retrofit2.HttpException
import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Session manager
 */
class AuthSessionManager(
        val sessionUserProvider: ValueProvider,
        val authService: AuthService,
        val storage: KeyValueStorage,
        val apolloCache: ApolloCache,
        val okHttpCachesProvider: CacheSet,
        val authErrorParser: AuthErrorParser,
        val forceLogoutEventChanges: EventStreamRegistry,
        workManager: WorkManagerProvider
) : SessionManager, BaseUrlProvider, FeatureToggle {

    companion object {
        private const val TOKEN = "TOKEN"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val EXPIRATION = "TOKEN_EXPIRATION"
        private const val FORCE_LOGOUT_EVENT = "FORCE_LOGOUT_EVENT"
        /**
         * SaveTokensAction adds this to the value it is given, so a createdAt of 1000 gives an
         * expirationTime of 8200.
         */
        internal const val TIME_ACCESS_TOKEN_EXPIRATION_THRESHOLD = 2 * 60 * 60 // 2 hours
    }

    @Volatile
    @JvmField
    var accessToken: String = ""

    @Volatile
    @JvmField
    var refreshToken: String = ""

    @JvmField
    val loggedInState = BehaviorSubject.createDefault(false)

    @Volatile
    @JvmField
    var expirationTime: Long = 0

    override fun getAccessToken() = accessToken

    override fun getBaseUrl() = accessToken

    init {
        accessToken = storage.getString(TOKEN)
        refreshToken = storage.getString(REFRESH_TOKEN)
        expirationTime = storage.getLong(EXPIRATION)
        loggedInState.onNext(accessToken.isNotEmpty())
        // Runs the "RefreshSessionWorker" task on the work manager's task executor
        val workManagerImpl = WorkManager.getInstance(workManager.context)
        // Cancels all work queued with this tag on the WorkManager; nothing is enqueued here.
        workManagerImpl.cancelAllWorkByTag("RefreshSessionWorker")
    }

    override fun observeSessionState(): Observable<Boolean> = loggedInState.hide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** The Plus flag of the user last loaded in this session. */
    @JvmField
    val subscribedState = BehaviorSubject.createDefault(false)

    /**
     * Both subjects start at false, so this emits false at once. It stays false while the user is
     * logged out, even if subscribedState holds true, and repeated values are dropped.
     */
    override fun observeIsSubscribed(): Observable<Boolean> =
        Observable.combineLatest(loggedInState, subscribedState) { loggedIn, subscribed -> loggedIn && subscribed }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun updateIsSubscribed(isSubscribed: Boolean) = subscribedState.onNext(isSubscribed)

    /**
     * Runs ProxyCallback, then the cache action with any error ignored, then saveSession with
     * empty tokens, loggedIn true and an expirationTime of 7200. That last step pushes false to
     * loggedInState, because the token is now empty.
     */
    override fun logout(): Completable {
        return Completable.fromAction(ProxyCallback(this))
                .andThen(Completable.fromAction(CacheAction(apolloCache, 1))
                        .onErrorComplete())
                .andThen(saveSession("", "", true, 0))
    }

    /**
     * Refreshes the access token with the refresh token and returns whether a new token is held.
     */
    override fun isEnabled(): Boolean {
        // The token is read before locking so that a thread that waited on the lock can tell
        // whether another thread already refreshed. If A and B both read x and A stores y, B sees
        // that y differs from x and returns true without refreshing again.
        val authToken = accessToken
        synchronized(this) {
            if (authToken.isEmpty() || refreshToken.isEmpty()) {
                forceLogoutEventChanges.emit(FORCE_LOGOUT_EVENT, null)
                return false
            }
            if (authToken == accessToken) {
                try {
                    val response = authService.doRefreshToken(refreshToken, "refresh_token").blockingGet()
                    val createdAt = response.createdAt

                    val accessToken = response.accessToken
                    val refreshToken = response.refreshToken
                    val observer = BlockingMultiObserver<Any>()
                    // The local names shadow the fields, so the response tokens are saved.
                    // loggedIn is false, so loggedInState is left unchanged. blockingGet rethrows
                    // a save failure, which lands in the catch.
                    saveSession(accessToken, refreshToken, false, createdAt)
                            .subscribe(observer)
                    observer.blockingGet()
                    return response.accessToken.isNotEmpty()
                } catch (e: Exception) {
                    // Any failure clears the refresh token, so the next call takes the early
                    // branch, asks for a forced logout and returns false; a 403 or invalid_grant
                    // asks for it at once.
                    refreshToken = ""
                    if (e is HttpException && (e.code() == 403 || authErrorParser.parseAuthError(e) == "invalid_grant")) {
                        forceLogoutEventChanges.emit(FORCE_LOGOUT_EVENT, null)
                    }
                    return false
                }
            }
            return true
        }
    }

    override fun login(user: String, password: String): Single<String> {
        return authService.doOauth(OauthUser(user, password), "password").flatMap { storeSession(it.createdAt, it.accessToken, it.refreshToken) }
    }

    override fun loginWithFacebookToken(accessToken: String): Single<String> {
        return authService.doOauthAccessToken(accessToken, "facebook", "assertion").flatMap { storeSession(it.createdAt, it.accessToken, it.refreshToken) }
    }

    /**
     * The default value is read when this method is called, before saveSession runs, so the Single
     * emits the previous token.
     */
    override fun storeSession(createdAt: Long, accessToken: String, refreshToken: String): Single<String> {
        return saveSession(accessToken, refreshToken, true, createdAt)
                .toSingleDefault(this.accessToken)
    }

    /**
     * The tokens are set before the task and the user reload, and loggedInState is pushed last, so
     * observers see the change only after both steps complete; an error in either step stops the
     * chain.
     */
    fun saveSession(accessToken: String, refreshToken: String, loggedIn: Boolean, expirationTime: Long): Completable {
        return Completable.fromAction(SaveTokensAction(this, accessToken, refreshToken, expirationTime))
                .andThen(Completable.fromAction(TaskRunner(this, 4)))
                .andThen(sessionUserProvider.provide())
                .andThen(Completable.fromAction(UpdateLoggedInStateAction(loggedIn, this)))
    }
}
