package org.dalririx.livestream.presentation.view

import android.os.Bundle
import liveargs.LiveEndArgs

/** The end screen of the stream [liveStreamId], whose feedback it asks. */
fun LiveEndFragment.Companion.newInstance(liveStreamId: String): LiveEndFragment = LiveEndFragment().apply {
    arguments = Bundle().apply { putParcelable("LIVE_END_ARG", LiveEndArgs(null, liveStreamId)) }
}
