/*
 * Groups file and image helpers used from anywhere through one object. Writes and Glide downloads
 * are queued on a shared IO scope and return at once, and a download's result comes back through a
 * callback on the main scope. Size lookups, directory creation, reads and bitmap decoding run on
 * the caller's thread.
 */
package com.dalrizo.commonbase.sty_utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.dalrizo.commonbase.sty_base.STY_BaseApplication
import com.dalrizo.commonbase.sty_extension.createParentDirs
import com.dalrizo.commonbase.sty_extension.logWarn
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

object STY_FileUtil {
  private val _taskScope = STY_MyCoroutineScope()

  fun getFileSize(path: String): Long {
    val f = File(path)
    // A missing path reports 0, the same as an empty file.
    return if (f.exists()) f.length() else 0
  }

  fun notExistsAndMkdirs(file: File, mkParent: Boolean = false) {
    if (mkParent) {
      // With mkParent the ancestors are created first, working up the path by recursion until an
      // existing parent or the root is reached.
      if (null != file.parentFile && !file.parentFile.exists()) {
        notExistsAndMkdirs(file.parentFile!!, mkParent)
      }
    }
    if (!file.exists()) {
      file.mkdirs()
    }
  }

  fun readFile(fileName: String): String {
    return try {
      val file = File(fileName)
      file.createParentDirs()
      // On an IOException, for instance a missing file, a warning is logged and an empty string is
      // returned.
      file.readText()
    } catch (e: IOException) {
      "$e".logWarn()
      ""
    }
  }

  fun writeFile(fileName: String, content: String) {
    _taskScope.runWithIO { 
      try {
        val file = File(fileName)
        file.createParentDirs()
        // Mode "rwd" writes the content through to the device. Seeking to the current length makes
        // each call append instead of overwrite.
        val randomFile = RandomAccessFile(file, "rwd")
        randomFile.seek(file.length())
        randomFile.write(content.toByteArray())
        randomFile.close()
      } catch (e: IOException) {
        "$e".logWarn()
      }
    }
  }

  private fun getBitmapOption(inSampleSize: Int): BitmapFactory.Options {
    System.gc()
    val options = BitmapFactory.Options()
    options.inPurgeable = true
    options.inSampleSize = inSampleSize
    return options
  }

  fun fileToBitmap(path: String): Bitmap? {
    // A sample size of 2 halves each side, e.g. 2000x1000 decodes to 1000x500. A missing file or
    // one that is no picture gives null, and fileToDrawable then an empty drawable.
    return BitmapFactory.decodeFile(path, getBitmapOption(2))
  }

  fun fileToDrawable(path: String): Drawable {
    val bitmap = fileToBitmap(path)
    return BitmapDrawable(bitmap)
  }

  fun downloadFile(url: String, backCall: (String?) -> Unit) {
    _taskScope.runWithIO {
      try {
        val future = Glide.with(STY_BaseApplication.getInstance())
          .asFile()
          .load(url)
          .submit()

        // Blocks this IO worker until Glide finishes; success and failure are both reported on
        // main.
        val file = future.get()
        _taskScope.runWithMain { 
          backCall.invoke(file.absolutePath)
        }
      } catch (e: Exception) {
        // Any exception thrown by get or by the Glide setup ends up here, and the callback then
        // receives null.
        e.printStackTrace()
        _taskScope.runWithMain {
          backCall.invoke(null)
        }
      }
    }
  }
}
