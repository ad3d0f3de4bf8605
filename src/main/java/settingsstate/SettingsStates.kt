package settingsstate

/** The settings list's states, under the names the settings callbacks use. */
typealias SettingsErrorState = app.following.state.SettingsErrorViewState
typealias SettingsSuccessState = app.following.state.SettingsSuccessViewState
