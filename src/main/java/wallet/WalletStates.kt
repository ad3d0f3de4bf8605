package wallet

/** The wallet has loaded: its progress is hidden. */
typealias WalletReady = plus.wallet.WalletStateLoaded

/** The wallet is still loading: its progress shows. */
typealias WalletLoading = plus.wallet.WalletStateIdle
