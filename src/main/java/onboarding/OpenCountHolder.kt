/*
 * Only holds the MarketingStore it is given, exposed as openCountStorage.
 */
package onboarding

import app.storage4.MarketingStore

class OpenCountHolder(val openCountStorage: MarketingStore)
