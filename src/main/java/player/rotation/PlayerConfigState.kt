package player.rotation

import androidx.lifecycle.MutableLiveData

/**
 * The player screen's configuration state: [rotationMode] is the rotation mode the screen follows
 * (observed by the player screen, set when a landscape screen locks its rotation).
 */
class PlayerConfigState {
    val rotationMode = MutableLiveData<RotationMode>()
}
