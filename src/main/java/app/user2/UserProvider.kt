/*
 * Supplies the user settings load as a ValueProvider by delegating to UserRepository.
 */
package app.user2

import app.results.ValueProvider
import domain.user.UserRepository
import io.reactivex.rxjava3.core.Completable as AsyncValue

internal class UserProvider(private val userRepository: UserRepository) : ValueProvider {
    override fun provide(): AsyncValue = userRepository.getUserSettings()
}
