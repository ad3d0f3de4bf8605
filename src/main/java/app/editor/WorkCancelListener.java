/*
 * When the cancellation signal fires, resets the task runner's tracker, drops its pending value
 * and commits the runner with the merge-if-possible strategy.
 */
package app.editor;

import tasks.TaskRunner;

import strategy.MergeStrategy;

import android.os.CancellationSignal;

public final class WorkCancelListener implements CancellationSignal.OnCancelListener {
    public final ViewExtensionsKt task;
    public WorkCancelListener(ViewExtensionsKt task) {
        this.task = task;
    }
    @Override
    public final void onCancel() {
        TaskRunner taskRunner = this.task.taskRunner;
        final int i = ViewExtensionsKt.FLAGS;
        final MergeStrategy mergeStrategy = MergeStrategy.MergeIfPossible;
        // Both resets run before the commit, so the commit works on the cleared state.
        taskRunner.state.tracker.reset();
        taskRunner.state.pending = null;
        TaskRunner.commit(taskRunner, mergeStrategy);
    }
}
