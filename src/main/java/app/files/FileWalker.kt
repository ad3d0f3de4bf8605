/*
 * Walks a file tree lazily as a Sequence, yielding the start file and everything below it either
 * before or after each directory's contents. Each iterator keeps a stack of frames, one per open
 * directory or lone file. computeNext asks the top frame for its next entry, pops frames that run
 * dry, and pushes a frame for each subdirectory it meets. A frame returning its own root is the
 * signal to emit that root, so top-down frames emit a directory first and bottom-up frames emit it
 * last.
 */
package app.files

import java.io.File
import java.util.ArrayDeque

class FileWalker(
    val start: File,
    val direction: WalkDirection = WalkDirection.TOP_DOWN,
) : Sequence<File> {
    /**
     * Compared against the stack size, so a directory met when the stack already holds this many
     * frames is emitted as a plain entry and is not descended into.
     */
    val maxDepth: Int = Int.MAX_VALUE

    /**
     * Each call builds a new WalkIterator that starts again from start, so the sequence can be
     * iterated more than once.
     */
    override fun iterator(): Iterator<File> = WalkIterator()

    abstract class WalkFrame(val root: File) {
        abstract fun step(): File?
    }

    abstract class DirectoryFrame(rootDir: File) : WalkFrame(rootDir)

    inner class WalkIterator : AbstractIterator<File>() {
        val stack = ArrayDeque<WalkFrame>()

        /**
         * A start that is neither a directory nor a file, such as a missing path, gives an empty
         * iteration.
         */
        init {
            if (start.isDirectory) {
                stack.push(enterDirectory(start))
            } else if (start.isFile) {
                stack.push(FileFrame(start))
            } else {
                done()
            }
        }

        override fun computeNext() {
            var nextFile: File? = null
            while (true) {
                val top = stack.peek() ?: break
                nextFile = top.step()
                if (nextFile == null) {
                    stack.pop()
                    continue
                }
                // Emit the entry when the frame returned its own root, when it is not a directory,
                // or when the depth limit is hit. Otherwise the subdirectory gets its own frame,
                // and the next pass steps that frame instead.
                if (nextFile == top.root || !nextFile.isDirectory || stack.size >= maxDepth) {
                    break
                } else {
                    stack.push(enterDirectory(nextFile))
                }
            }
            // nextFile is null here only after an empty stack ended the loop, which ends the
            // iteration.
            if (nextFile != null) {
                setNext(nextFile)
            } else {
                done()
            }
        }

        fun enterDirectory(file: File) =
            when (direction) {
                WalkDirection.BOTTOM_UP -> BottomUpDirFrame(file)
                WalkDirection.TOP_DOWN -> TopDownDirFrame(file)
            }

        // Returns the children first and the directory itself last.
        inner class BottomUpDirFrame(rootDir: File) : DirectoryFrame(rootDir) {
            var rootVisited = false
            var children: Array<File>? = null
            var childIndex = 0
            /**
             * Records a null listFiles result so an unreadable directory is not listed again and
             * still yields its root.
             */
            var listFailed = false
            override fun step(): File? {
                if (!listFailed && children == null) {
                    children = root.listFiles()
                    if (children == null) {
                        listFailed = true
                    }
                }
                val cs = children
                return if (cs != null && childIndex < cs.size) {
                    cs[childIndex++]
                } else {
                    if (!rootVisited) {
                        rootVisited = true
                        root
                    } else {
                        null
                    }
                }
            }
        }

        inner class FileFrame(rootFile: File) : WalkFrame(rootFile) {
            var visited = false
            override fun step(): File? =
                if (visited) {
                    null
                } else {
                    visited = true
                    root
                }
        }

        // Returns the directory itself first and its children after it.
        inner class TopDownDirFrame(rootDir: File) : DirectoryFrame(rootDir) {
            var rootVisited = false
            lateinit var children: Array<File>
            var childIndex = 0
            override fun step(): File? {
                if (!rootVisited) {
                    rootVisited = true
                    return root
                } else {
                    if (!::children.isInitialized || childIndex < children.size) {
                        if (!::children.isInitialized) {
                            val files = root.listFiles()
                            if (files == null || files.isEmpty()) {
                                return null
                            } else {
                                children = files
                            }
                        }
                        return children[childIndex++]
                    } else {
                        return null
                    }
                }
            }
        }
    }
}
