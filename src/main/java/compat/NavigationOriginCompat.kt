package compat

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import app.content3.NavigationOrigin

/** The screen a dialog was opened from, as its arguments carry it under NAVIGATION_ORIGIN. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun getNavigationOrigin(arguments: Bundle): NavigationOrigin? =
    arguments.getSerializable("NAVIGATION_ORIGIN", NavigationOrigin::class.java)
