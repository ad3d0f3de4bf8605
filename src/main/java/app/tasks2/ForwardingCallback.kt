package app.tasks2

import android.util.Log
import android.view.Display

import androidx.constraintlayout.widget.ConstraintLayout

import app.mycourses.actions.TrackTabSelectedAction
import app.ui.setClickDelegate
import components.Container
import components.InstanceFactory
import components.QualifiedKey
import kotlin.Function1
import mapping.DoubleMapper

import com.google.android.material.tabs.TabLayout
import com.google.firebase.perf.FirebasePerfRegistrar

import org.dalririx.mycourses.presentation.views.MyCoursesDownloadsFragment

public class ForwardingCallback(@JvmField val target: Any?) : InstanceFactory, DoubleMapper, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

    override fun register(registry: Container): Any? =
            FirebasePerfRegistrar.b(target as QualifiedKey?, registry)

    fun updateRefreshRate(display: Display?) {
        val filter = target as CrashReportFilter
        if (display != null) {
            // For a 60 Hz display the period is 16_666_666 ns, and the offset at 80% is 13_333_332
            // ns.
            val sampledRefreshPeriodNs = (1E9 / display.refreshRate).toLong()
            filter.refreshPeriodNs = sampledRefreshPeriodNs
            filter.refreshOffsetNs = filter.refreshPeriodNs * 80L / 100L
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both fields get Long.MIN_VALUE + 1 instead of a measured value.
            filter.refreshPeriodNs = -9223372036854775807L
            filter.refreshOffsetNs = -9223372036854775807L
        }
    }

    /**
     * The target's result must be a Number or the cast throws.
     */
    override fun invokeDouble(d: Double): Double =
            ((target as Function1<Any?, Any?>).invoke(d) as Number).toDouble()

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as MyCoursesDownloadsFragment
        // Only positions 0 and 1 have labels; any other tab gets a null label.
        val label = when (position) {
            0 ->
                fragment.getString(2131886896)
            1 ->
                fragment.getString(2131886897)
            else ->
                null
        }

        tab.setText(label)
        tab.view.setClickDelegate(fragment.requireBinding().rootView as ConstraintLayout, TrackTabSelectedAction(position, fragment))
    }
}
