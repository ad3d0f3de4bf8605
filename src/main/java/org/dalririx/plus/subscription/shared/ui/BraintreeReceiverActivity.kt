/*
 * Reads a class name stored under COMPONENT_NAME_ID and, if it is not blank, retargets the
 * launching intent to that class in this app and starts it. It then closes itself whether or not
 * it forwarded anything.
 */
package org.dalririx.plus.subscription.shared.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import app.storage3.LocalStorageHolder
import org.dalririx.base.presentation.activity.BaseActivity
import org.koin.android.ext.android.inject

internal class BraintreeReceiverActivity : BaseActivity() {

    private val config: LocalStorageHolder by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        config.storage.getString("COMPONENT_NAME_ID").takeIf { it.isNotBlank() }?.let { className ->

            intent.setComponent(ComponentName(this, className))
            // A new Intent copied from the retargeted one is started.
            startActivity(Intent(intent))
        }

        finish()
    }
}
