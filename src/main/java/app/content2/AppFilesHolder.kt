/*
 * Pairs an AppInfo with an AppStorageDirs so both can be passed around together.
 */
package app.content2

import app.info.AppInfo
import app.downloads3.AppStorageDirs

internal class AppFilesHolder(val appInfo: AppInfo, val copyFileHelper: AppStorageDirs)
