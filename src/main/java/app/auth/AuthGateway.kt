package app.auth

import app.info.AppInfo
import app.support2.SupportRequestSender

/**
 * The support-ticket use case of the help screen: tickets go out through [sender], and [appInfo]
 * gives the app version that a ticket reports.
 */
class AuthGateway(val sender: SupportRequestSender, val appInfo: AppInfo)
