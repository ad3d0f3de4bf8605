/*
 * On cancellation, clears the selection manager's preview range and then its highlight range by
 * setting each to TextRange.EMPTY. A null manager skips both steps, and a null token skips the
 * step that reads it.
 */
package app.editor;

import app.textfield.CancelToken;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import text.platform.TextRange;

public final class RequestCancelListener implements CancellationSignal.OnCancelListener {
    public final TextFieldSelectionManager request;


    public RequestCancelListener(TextFieldSelectionManager tf) {
        this.request = tf;
    }


    @Override
    public final void onCancel() {
        TextFieldSelectionManager tf = this.request;
        if (tf != null) {
            CancelToken job = tf.cancelToken;
            if (job != null) {
                job.setPreviewRange(TextRange.EMPTY);
            }
            // The token is read from the field again, so the highlight reset applies to whatever
            // token the field holds after the preview reset.
            CancelToken job2 = tf.cancelToken;
            if (job2 != null) {
                job2.setHighlightRange(TextRange.EMPTY);
            }
        }
    }
}
