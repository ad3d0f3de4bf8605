package app.ui

import android.content.Context

/** Sends [url] as text, as [Context.shareText] does, for callers that hand in the context. */
fun shareText(context: Context, url: String?) = context.shareText(url)
