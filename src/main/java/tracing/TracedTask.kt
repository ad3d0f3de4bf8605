package tracing

import android.os.Trace
import app.discover.presentation.DiscoverViewModel
import app.logging2.Logger2
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import io.reactivex.rxjava3.functions.Action

class TracedTask : ComponentFactory<Any?>, Action {

	val name: String
	/**
	 * Holds a Component or a DiscoverViewModel, depending on the constructor. h works only with the
	 * first and run only with the second.
	 */
	val delegate: Any

	constructor(name: String, delegate: Component<*>) {
		this.name = name
		this.delegate = delegate
	}

	constructor(delegate: DiscoverViewModel, name: String) {
		this.delegate = delegate
		this.name = name
	}

	override fun create(container: ComponentContainer): Any? {
		val component = delegate as Component<*>
		try {
			Trace.beginSection(name)
			return component.factory.create(container)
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
