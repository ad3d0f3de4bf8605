package app.course4

/** Where the click originated. */
enum class WalletOrigin(val originValue: String) { PROFILE("profile") }
