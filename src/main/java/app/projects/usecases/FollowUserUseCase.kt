package app.projects.usecases

import app.content3.Result
import app.social.data.SocialRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Follows or unfollows a user; the answer is the user's id, or the failure, on the main thread.
 */
class FollowUserUseCase(private val repository: SocialRepository) {

    /** Whom to follow, and whether to follow (true) or unfollow (false) them. */
    data class Params(val userId: String, val follow: Boolean)

    fun execute(params: Params): Single<Result<String>> =
        (if (params.follow) repository.follow(params.userId) else repository.unfollow(params.userId))
            .map<Result<String>> { userId -> Result.Success(userId) }
            .onErrorReturn { error -> Result.Failure(error) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
