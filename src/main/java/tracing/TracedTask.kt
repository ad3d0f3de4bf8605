package tracing

import android.os.Trace
import app.discover.presentation.DiscoverViewModel
import app.logging2.Logger2

class TracedTask : y7.d_2, ua.a_2 {

	val name: String
	/**
	 * Holds a y7.a_2 or a DiscoverViewModel, depending on the constructor. h works only with the
	 * first and run only with the second.
	 */
	val delegate: Any

	constructor(name: String, delegate: y7.a_2) {
		this.name = name
		this.delegate = delegate
	}

	constructor(delegate: DiscoverViewModel, name: String) {
		this.delegate = delegate
		this.name = name
	}

	override fun h(container: y7.r_2): Any? {
		val component = delegate as y7.a_2
		try {
			Trace.beginSection(name)
			return component.f.h(container)
		} finally {
			Trace.endSection()
		}
	}

	override fun run() {
		val viewModel = delegate as DiscoverViewModel
		val message = "saveExcludedAlert($name) :: "
		Logger2.LoggerDefaults.i(viewModel.logger, message, "Success", 4)
	}
}
