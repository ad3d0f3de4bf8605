package app.observers

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.PostEditorBinding
import org.dalririx.progress.ProgressView

/** The editor's loading view, shown while its content loads. */
internal val PostEditorBinding.loadingView: ProgressView
    get() = progress

/** The editor's list of text and image rows. */
internal val PostEditorBinding.editorView: RecyclerView
    get() = list
