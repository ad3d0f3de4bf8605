package work

import java.util.concurrent.Executor

/** A task together with the executor it is to run on. */
class TaskHolder(val executor: Executor, val task: Runnable)
