/*
 * Picks where a queued JSON file lives: each layout gives a directory under the given files
 * directory and a file name. The inventory layout uses one fixed name, while each task gets its
 * own file named from its id.
 */
package app.sync.storage

import java.io.File

sealed interface StorageLayout {

    fun resolveQueueDir(filesDir: File): File
    fun getFileName(): String

    class InventoryStorageLayout : StorageLayout {
        override fun resolveQueueDir(filesDir: File) = File(filesDir, "queue")

        override fun getFileName() = "inventory.json"
    }

    class TaskStorageLayout(val fileId: String) : StorageLayout {
        override fun resolveQueueDir(filesDir: File) = File(File(filesDir, "queue"), "tasks")

        /**
         * The id is used verbatim, so two layouts with the same id resolve to the same file.
         */
        override fun getFileName() = "$fileId.json"
    }

}
