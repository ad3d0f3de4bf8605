package app.optionsmodel

import app.options.ActionItem

/** The options a sheet offers, in the order it lists them. */
class Options(val actions: List<ActionItem> = emptyList())
