package scheduling

import androidx.work.impl.WorkLauncher

/** Schedules work requests; [launcher] starts and stops the work they run. */
class WorkScheduler(val launcher: WorkLauncher)
