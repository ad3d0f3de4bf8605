package reactnative

import android.app.Activity

/**
 * Stand-in for the view model of the screens hosted in React Native, which is not part of this
 * build: it only holds the activity it was made for.
 */
class ReactNativeViewModel(val activity: Activity)
