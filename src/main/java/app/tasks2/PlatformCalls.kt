package app.tasks2

import android.os.Build
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import com.facebook.login.widget.ToolTipPopup

/** Lets the back dispatcher hear the platform's back gestures (Android 13 on), as the activity does once created. */
internal fun ComponentActivity.addObserverForBackInvoker(dispatcher: OnBackPressedDispatcher) {
    if (Build.VERSION.SDK_INT >= 33) {
        dispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher)
    }
}

/** Shows the login button's tool tip when the app's settings turn it on and the button is shown. */
internal fun LoginButton.Companion.b(button: LoginButton, settings: FetchedAppSettings) {
    if (settings.nuxEnabled && button.visibility == View.VISIBLE) {
        ToolTipPopup(settings.nuxContent, button).show()
    }
}
