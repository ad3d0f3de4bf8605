/*
 * Flattens a list of user tasks into display rows, keeping task order. A spacer leads, and each
 * task then adds a header row followed by one content row per content entry. A null list yields an
 * empty result.
 */
package app.course.mappers

import app.course.mapping.runIf
import app.course.rows.SpacerRow
import app.course.rows.UserTaskContentRow
import app.course.rows.UserTaskRow
import app.paging.Labeled
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.UserTask

object UserTaskMappers {

    @JvmField
    val mapper = UserTaskMapper

    object UserTaskMapper : Function1<List<UserTask?>?, List<Labeled>> {

        override fun invoke(tasks: List<UserTask?>?): List<Labeled> {
            val finalList = mutableListOf<Labeled>()
            // A spacer goes first when there is at least one task
            runIf({ finalList.add(SpacerRow()) }, tasks?.size.unboxOrZero() > 0)
            // Null entries in the list still add a UserTaskRow, built from null-safe reads of id,
            // createdAt and user.
            tasks?.forEach { task ->
                finalList.add(
                    UserTaskRow(
                        taskId = task?.id.orEmpty(),
                        createdAt = task?.createdAt,
                        user = task?.user
                    )
                )
                val taskContentRows =
                    task?.content
                        ?.map { content ->
                            UserTaskContentRow(
                                contentId = content.id,
                                url = content.url,
                                text = content.htmlContent
                            )
                        }
                // A task with null content adds only its header row.
                finalList.addAll(taskContentRows.orEmpty())
            }
            return finalList
        }
    }
}
