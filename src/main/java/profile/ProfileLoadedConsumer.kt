package profile

import app.profile.model.ProfileResponse
import follow.viewmodel.ProfileViewModel
import io.reactivex.rxjava3.functions.Consumer

/** Shows a profile that was read again on the profile screen of [viewModel]. */
class ProfileLoadedConsumer(private val viewModel: ProfileViewModel) : Consumer<ProfileResponse> {
    override fun accept(response: ProfileResponse) {
        viewModel.onProfileLoaded(response)
    }
}
