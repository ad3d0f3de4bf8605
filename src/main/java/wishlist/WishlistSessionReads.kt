package wishlist

import app.wishlist2.DeleteWishlistUseCase
import domain.user.UserRepository
import io.reactivex.rxjava3.core.Single
import session.auth.SessionManager
import user.User2

/** Whether someone is signed in: the session holds an access token. */
internal fun SessionManager.isLoggedIn(): Boolean = getAccessToken().isNotEmpty()

/** The signed-in user, as the repository loads it. */
@Suppress("UNCHECKED_CAST")
internal fun UserRepository.getUser(): Single<User2> = getUserFlow() as Single<User2>

/** The list to delete, under the name the lists screen reads it by. */
internal val DeleteWishlistUseCase.Params.id: Int get() = listId
