package app.ui

import android.app.Activity
import android.view.View

/** The [activity]'s content view, for callers that pass the activity in. */
fun findContentView(activity: Activity): View = activity.findContentView()
