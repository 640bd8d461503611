package com.eldelin.looke.common.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

/**
 * Turns a picked Uri into a file path that File(path) can read.
 */
class URIPathHelper {

    /**
     * A file:// Uri gives its own path. A content:// Uri gives the MediaStore DATA column when that
     * names a readable file; otherwise, and for any other scheme, the content is copied into a
     * file in the cache folder and that file's path is returned, so any provider works. Returns
     * null when the content cannot be opened.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path

        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val dataPath = queryColumn(context, uri, MediaStore.MediaColumns.DATA)
            if (dataPath != null && File(dataPath).canRead()) return dataPath
        }
        return copyToCache(context, uri)
    }

    private fun queryColumn(context: Context, uri: Uri, column: String): String? = try {
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(column)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }
    } catch (e: Exception) {
        // Providers that do not know the column may throw instead of returning no column.
        null
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        // Only the last path part of the display name is kept, so it cannot leave the cache folder.
        val name = (if (ContentResolver.SCHEME_CONTENT == uri.scheme) queryColumn(context, uri, OpenableColumns.DISPLAY_NAME) else null)
            ?.substringAfterLast('/')?.takeIf { it.isNotBlank() }
            ?: "picked_${System.currentTimeMillis()}"
        val file = File(context.cacheDir, name)
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
