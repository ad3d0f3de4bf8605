package app.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** The shared-element transition from [sharedElement] in [activity], in the call form the carousel uses. */
internal fun makeSceneTransitionBundle(activity: AppCompatActivity, sharedElement: View, appViewId: Int) =
    activity.makeSceneTransitionBundle(sharedElement, appViewId)
