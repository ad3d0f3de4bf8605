package profilestate

/** The profile images' states, under the names the profile callbacks give them. */
typealias EmptyImagesViewState = app.following.state.CopyrightEmptyViewState
typealias ImagesErrorViewState = app.following.state.CopyrightErrorViewState
typealias ImagesLoadedViewState = app.following.state.CopyrightSuccessViewState
