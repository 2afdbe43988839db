/*
 * Folder helpers built on File.mkdirs, which creates every missing level in one call.
 */
package com.dalrizo.commonbase.sty_extension

import java.io.File

/** Creates the folders above this file when missing. */
fun File.createParentDirs() {
    // parentFile is null for a bare file name, and then nothing is made.
    parentFile?.mkdirs()
}

object FileExtensions {
    /** Creates the folder when missing. */
    fun createDirIfNeeded(dir: File) {
        if (!dir.exists()) dir.mkdirs()
    }
}
