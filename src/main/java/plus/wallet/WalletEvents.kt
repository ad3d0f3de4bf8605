package plus.wallet

/** The wallet's loading started. */
typealias StartLoading = WalletActionRefresh

/** The wallet's loading ended. */
typealias FinishLoading = WalletActionDismiss

/** The Plus subscription changed: the wallet's settings are loaded again. */
typealias LoadWalletSettings = WalletStateLoaded

/** The gifts could not be loaded: the wallet hands over to its settings. */
typealias OpenWalletSettings = WalletStateIdle
