package settings

import androidx.lifecycle.MutableLiveData
import app.logging2.Logger2
import base.BaseViewModel

/** A setting was saved. */
object SettingsSaved

/** A setting could not be saved. */
object SettingsSaveFailed

/** Saving a setting failed with [message]. */
data class SettingsError(val message: String)

/** The download quality setting's view model: a failed change shows on [errorState]. */
class DownloadQualitySettingsViewModel(val logger: Logger2) : BaseViewModel() {
    val errorState = MutableLiveData<SettingsError>()
}
