package extensions

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.makeSceneTransitionBundle

/** The options that animate [sharedElement] into the next screen under the transition name [transitionNameId]. */
fun sceneTransitionBundle(activity: AppCompatActivity, sharedElement: View, transitionNameId: Int): Bundle? =
    activity.makeSceneTransitionBundle(sharedElement, transitionNameId)
