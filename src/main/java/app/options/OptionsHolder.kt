package app.options

import app.optionsmodel.Options

/** Holds the options a sheet offers, once they are set. */
class OptionsHolder {
    var options: Options? = null
}
