package follow.viewmodel

import app.session.reset.UserDependencies
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Fetches the signed-in user again and stores it; emits once that has gone through. */
class RefreshUser(private val dependencies: UserDependencies) {
    fun execute(): Single<Unit> =
        dependencies.userRepository.getUserDataSource()
            .toSingleDefault(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(dependencies.schedulers)
}
