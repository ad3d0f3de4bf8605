package app.misc

import Q4.U_2
import Q4.W_2
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.plus.PlusScreenShown
import app.plus.subscription.PlusSubscriptionViewModel
import java.util.concurrent.Executor

class DelegatingAction(val target: Any): L5.l_2.a_2,
	y7.d_2, W4.a_2.d_2, BottomNavigationView.b_2, D6.h_2, ua.a_2 {
	override fun a(p: Long): Long {
		val timer = target as W4.o_2
		// Multiplying before dividing keeps integer precision: p = 2,000,000 with e = 48,000 gives
		// 96,000 before the bounds 0 and j - 1 are applied.
		return L5.E_2.l(p * timer.e / 1000000L,
			0L, timer.j - 1L)
	}

	override fun e(p: Any?): Task<*> {
		val migrationHelper = target as u8.f_2
		val snapshotTask = migrationHelper.c.b()
		val cacheTask = migrationHelper.d.b()
		// Both tasks are requested before they are combined, and the follow-up is given
		// migrationHelper.b.
		return Tasks.f(snapshotTask, cacheTask).g(
			migrationHelper.b, u8.e_2(migrationHelper, snapshotTask, cacheTask))
	}

	override fun h(componentContainer: y7.r_2): Any {
		val context = componentContainer.a(Context::class.java)
		val logger = componentContainer.a(t7.e_2::class.java).d()
		val breadcrumbs = componentContainer.e(y7.q_2.a(V7.d_2::class.java))
		val publisher = componentContainer.d(t8.f_2::class.java)
		// The executor is looked up with target as its key, so target must be a y7.q_2.
		return V7.c_2(context, logger, breadcrumbs, publisher,
			componentContainer.b(target as y7.q_2) as Executor)
	}

	override fun invoke(p0: Any?) {
		val listener = p0 as W_2.b_2
		val viewModel = target as U_2
		listener.S(viewModel.e, viewModel.l)
	}

	override fun run() {
		val subscriptionViewModel = target as PlusSubscriptionViewModel
		subscriptionViewModel
			.mutableEvents
			.k(PlusScreenShown)
	}
}
