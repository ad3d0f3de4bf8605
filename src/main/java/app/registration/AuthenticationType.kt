package app.registration

import app.analytics.AccountEventStatus

/** The kind of authentication an analytics event reports, sent by its name. */
enum class AuthenticationType { login, sign_up }

/** The kind of authentication that the default analytics destination receives, sent by its name. */
enum class UserAuthenticationType { login, sign_up }

/** The status as the account events send it: its name in lower case. */
val AccountEventStatus.value: String
    get() = name.lowercase()
