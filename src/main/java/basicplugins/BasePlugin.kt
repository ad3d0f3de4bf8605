package basicplugins

import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.html.HtmlPlugin

/** The HTML renderer's base plugin: the HTML tags in the text become their spans, by Markwon's HtmlPlugin. */
class BasePlugin : MarkwonPlugin by HtmlPlugin.create()
