package app.util.supplier

import apierror.ErrorMapper
import app.certificates.ItemWrapper
import certificates.CertificatesRepository
import io.reactivex.rxjava3.core.SingleObserver
import org.koin.core.context.GlobalContext
import app.logging2.Logger2
import domain.user.UserRepository
import app.content3.Result
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import rx.applySchedulers
import user.User2
import org.dalririx.user.data.exceptions.UserNotLoggedException
import rx.asIo
import user.UserPreferences
import rx.mapFlow
import session.auth.SessionManager

/**
 * Every stream here except loadUserDescription checks the session token first, then fails or falls
 * back when it is empty.
 */
class UserPlusRepository(
    val repository: UserRepository,
    val session: SessionManager,
    val errorParser: ErrorMapper,
    val logger: Logger2,
) {
    /** The user repository, under the name the splash handler reads. */
    val userRepository: UserRepository get() = repository


    /**
     * true defers to userPlusStatus, which fails when logged out; false emits an empty string
     * instead.
     */
    /** The same as loadUserName, called as a function by the follow lists. */
    operator fun invoke(z: Boolean): Single<String> = loadUserName(z)

    /** The same as loadUserName, as the course player calls it before saving progress. */
    fun execute(z: Boolean): Single<String> = loadUserName(z)

    /**
     * The signed-in user, delivered on the main thread; a missing session or a failed load arrives
     * as a Failure holding the mapped error.
     */
    operator fun invoke(): Single<Result<User2>> =
        Single.just(session.token)
            .filter(NonEmptyFilter)
            .switchIfEmpty(Single.error<String>(UserNotLoggedException))
            .flatMap { repository.userFlow }
            .map<Result<User2>> { user -> Result.Success(user as User2) }
            .onErrorReturn { error -> Result.Failure(errorParser.mapException(error)) }
            .applySchedulers()

    /** The pending Plus credits of the signed-in user (0 on any failure), delivered on the main thread. */
    fun getCredits(): Single<Result<Int>> =
        userPlusFlags.map<Result<Int>> { credits -> Result.Success(credits) }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The signed-in user's course certificates, handed to [observer], which is returned so it can
     * be disposed; a missing session arrives as UserNotLoggedException.
     */
    fun <T : SingleObserver<in List<ItemWrapper>>> getCertificates(observer: T): T =
        Single.just(session.token)
            .filter(NonEmptyFilter)
            .switchIfEmpty(Single.error<String>(UserNotLoggedException))
            .flatMap { GlobalContext.get().get<CertificatesRepository>().items() }
            .applySchedulers()
            .subscribeWith(observer)

    /** The user's id read before a credit pack order (see [loadUserName]), as a stream the order takes the first of. */
    fun loadBalance(z: Boolean): io.reactivex.rxjava3.core.Observable<String> = loadUserName(z).toObservable()

    /**
     * Whether a session is stored; with [z] a missing session fails with UserNotLoggedException
     * instead of giving false.
     */
    fun isLoggedIn(z: Boolean): Single<Boolean> {
        val loggedIn = Single.fromCallable { session.token.isNotEmpty() }
        return if (z) loggedIn.flatMap { if (it) Single.just(true) else Single.error(UserNotLoggedException) } else loggedIn
    }

    fun loadUserName(z: Boolean): Single<String> =
        when (z) {
            true -> userPlusStatus
            // Without a session token there is no user to load.
            false ->
                if (session.token.isEmpty()) {
                    Single.just("")
                } else {
                    repository.userFlow.map(LabelOrEmptyMapper)
                }
        }

    /**
     * Any failure, including a missing session, turns into 0 pending credits.
     */
    val userPlusFlags: Single<Int>
        get() =
            Single.just(session.token)
                .filter(NonEmptyStringFilter)
                .switchIfEmpty(Single.error<String>(UserNotLoggedException))
                .flatMap { repository.userFlow }
                .map(ConvertedValueMapper)
                .onErrorReturn { 0 }
                .asIo()

    /**
     * No onErrorReturn here, so a missing session reaches the subscriber as
     * UserNotLoggedException.
     */
    val userPlusStatus: Single<String>
        get() =
            Single.just(session.token)
                .filter(NonEmptyFilter)
                .switchIfEmpty(Single.error<String>(UserNotLoggedException))
                .flatMap { repository.userFlow }
                .map(TextOrEmptyMapper)
                .asIo()

    /**
     * No token check: the repository is read directly, and its errors go through errorParser.
     */
    val loadUserDescription: Single<String>
        get() =
            repository.userFlow
                .map(DescriptionOrEmptyMapper)
                .mapFlow(errorParser)
                .asIo()

    /**
     * Error mapping runs last, after asIo. The emitted status always has isUserLoggedIn true.
     */
    val userPlusStatusFlow: Single<UserPlusStatus>
        get() =
            Single.just(session.token)
                .filter(NonEmptyStringPredicate)
                .switchIfEmpty(Single.error<String>(UserNotLoggedException))
                .flatMap { repository.userFlow.map(UserPlusStatusMapper) }
                .asIo()
                .mapFlow(errorParser)

    /**
     * Emits isPlus through VALUE_MAPPER, or false on any error, including no session.
     */
    val userEmail: Single<Any>
        get() =
            Single.just(session.token)
                .filter(NonEmptyTextFilter)
                .switchIfEmpty(Single.error<String>(UserNotLoggedException))
                .flatMap { repository.userFlow }
                .map(SwitchMapper.VALUE_MAPPER)
                .onErrorReturn { false }
                .asIo()

    /** Whether the signed-in user has Plus; false when no one is signed in or the load fails. */
    /** Whether the signed-in user is a Plus member, as the Plus landing reads it (false on any failure). */
    fun observeUser(): Single<Boolean> = isPlusUser()

    fun isPlusUser(): Single<Boolean> = userPlusStatusFlow.map { it.isPlus }.onErrorReturn { false }

    /** The same flag as a stream, delivered on the main thread, for the screens that run this repository as a use case. */
    fun execute(): Observable<Boolean> = isPlusUser().observeOn(AndroidSchedulers.mainThread()).toObservable()

    /** The signed-in user's Plus status, as the settings screen reads it. */
    @JvmName("getUserPlusStatusOf")
    fun getUserPlusStatus(): Single<UserPlusStatus> = userPlusStatusFlow

    /** The signed-in user, as the course player reads it. */
    fun getUser(): Single<User2> = repository.userFlow.asIo()

    /** The signed-in user, as the projects tab reads it. */
    fun getCurrentUser(): Single<User2> = getUser()

    /** The session, as the store the purchase state reads the access token from. */
    val tokenStorage: TokenStorage get() = TokenStorage()

    inner class TokenStorage {
        /** The access token, empty when no one is signed in. */
        fun getToken(): String = session.token
    }

    /**
     * The signed-in user for [token] (the session's); its Plus flag is recorded in the session for
     * observeIsSubscribed.
     */
    fun fetchUser(token: String): Single<User2> =
        repository.userFlow.doOnSuccess { user -> session.updateIsSubscribed(user.isPlus == true) }

    /** The signed-in user's preferences. */
    val preferences: Preferences get() = Preferences()

    inner class Preferences {
        /** Loads the signed-in user's preferences. */
        fun load(): Single<UserPreferences> = repository.userFlow.map { it.preferences }.asIo()
    }

    data class UserPlusStatus(
        val isPlus: Boolean,
        val isPlusFreeTrialist: Boolean,
        val isPlusFreeRecently: Boolean,
        val plusPendingCreditsQuantity: Int,
        val isUserLoggedIn: Boolean,
    ) {
        companion object {
            /** No Plus status: nobody signed in, or the user could not be loaded. */
            val NONE = UserPlusStatus(false, false, false, 0, false)
        }
    }

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Whether the signed-in user has Plus, under the name the course content calls: [isPlusUser], delivered on the
     * main thread, where the callers zip it with their other results and post what they build.
     */
    @JvmName("getUserEmailOf")
    fun getUserEmail(): Single<Boolean> = isPlusUser().observeOn(AndroidSchedulers.mainThread())
}
