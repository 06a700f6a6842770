/*
 * Resolves three audio cache folders under the app cache directory, creating each on first
 * request, and reuses that same trio to total their size or clear them. Sizes are summed
 * recursively in bytes, then formatted as KB or M text. It also reads an audio file's duration
 * with MediaMetadataRetriever and looks up a MIME type from a path's extension.
 */
package com.tuya.smart.camera.audiomanager.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.webkit.MimeTypeMap
import com.tuya.smart.android.common.utils.FileUtil
import com.tuya.smart.android.common.utils.L
import java.io.File
import java.text.DecimalFormat

object AudioFileUtils {

    private const val TAG = "AudioFileUtils"

    // 录音模块的存储目录
    private const val RECORDER_DIR = "ipcAudio/recorder"

    // 解密的存储目录
    private const val ENCRYPTION_DIR = "ipcAudio/encryption"

    // 下载的存储目录
    private const val DOWNLOAD_DIR = "ipcAudio/download"

    /**
     * 录音的存储目录
     *
     * @param context context
     */
    fun getRecorderDir(context: Context): String {
        // Each directory getter follows the same pattern: it creates the folder if absent, ignores
        // whether mkdirs succeeded, and returns the absolute path either way.
        val appCacheDir = context.applicationContext.cacheDir
        val dir = File(appCacheDir.absolutePath + File.separator + RECORDER_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /**
     * 解密的存储目录
     *
     * @param context context
     */
    fun getEncryptionCacheDir(context: Context): String {
        val appCacheDir = context.applicationContext.cacheDir
        val dir = File(appCacheDir.absolutePath + File.separator + ENCRYPTION_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /**
     * 下载存储目录
     *
     * @param context context
     */
    fun getDownloadCacheDir(context: Context): String {
        val appCacheDir = context.applicationContext.cacheDir
        val dir = File(appCacheDir.absolutePath + File.separator + DOWNLOAD_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /**
     * 清除缓存
     *
     * @param context context
     */
    fun clearCache(context: Context) {
        // Building the array calls the three getters, so the folders are created before being
        // passed to delete.
        val dirArray = getCacheDirArray(context)
        for (dir in dirArray) {
            FileUtil.delete(dir)
        }
    }

    data class AudioFileInfoData(
        var durationMillis: Long = 0
    )

    //根据文件路径获取文件信息，主要包含文件时长，时长单位为ms
    fun getAudioFileInformation(audioFilePath: String?): AudioFileInfoData {
        /**
         * The default of 0 is what callers receive when reading the metadata fails.
         */
        val data = AudioFileInfoData()
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(audioFilePath)
            // A missing duration key falls back to "0", giving 0 ms; an unparseable value throws
            // and is caught below.
            data.durationMillis = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?: "0").toLong()
        } catch (e: Exception) {
            L.i("AudioPlayer", "getAudioFileInformation failed: ${e.message}")
        } finally {
            // Release runs on both success and failure, so the retriever is freed even when
            // setDataSource throws.
            retriever.release()
        }
        L.i("AudioPlayer", "getAudioFileInformation duration is ${data.durationMillis}")
        return data
    }

    /**
     * 获取某个文件夹大小, 单位字节
     *
     * @param file file
     * @return size
     */
    fun getFolderSize(file: File): Long {
        var size = 0L
        // Recurses into subdirectories and adds plain file lengths, so the total counts only file
        // bytes at any depth.
        for (subFile in file.listFiles()) {
            size += if (subFile.isDirectory) {
                getFolderSize(subFile)
            } else {
                subFile.length()
            }
        }
        return size
    }

    /**
     * Sizes under 1 MiB are shown in KB, otherwise in M, with at most two decimals and no trailing
     * zeros. For example, 524288 bytes gives 0.5 MiB, so the KB branch yields "512KB", while
     * 1572864 bytes gives "1.5M".
     */
    private fun formatFileSize(size: Long): String {
        val decimalFormat = DecimalFormat("###.##")
        val fileSize: String
        val megabyte = 1024 * 1024.toFloat()
        val value = size / megabyte
        fileSize = if (value < 1) {
            val kiloByte = size / 1024.toFloat()
            decimalFormat.format(kiloByte.toDouble()) + "KB"

        } else {
            decimalFormat.format(value.toDouble()) + "M"
        }
        return fileSize
    }

    /**
     * 获取相关文件的缓存大小，格式化后的大小
     *
     * @param context context
     * @return 格式化后的大小
     */
    fun getCacheDirSize(context: Context): String {
        // Sums all three cache folders and formats the total once, rather than formatting each
        // folder separately.
        var size = 0L
        val dirArray = getCacheDirArray(context)
        for (dir in dirArray) {
            size += getFolderSize(dir)
        }

        return formatFileSize(size)
    }

    fun getCacheDirSize(dir: String): String {
        val fileDir = File(dir)
        val size = getFolderSize(fileDir)

        return formatFileSize(size)
    }

    /**
     * 获取缓存目录
     * @param context context
     * @return File[]
     */
    private fun getCacheDirArray(context: Context): Array<File> {
        // This order has no effect on the size total, but it sets the order in which clearCache
        // deletes the folders.
        return arrayOf(
            File(getEncryptionCacheDir(context)),
            File(getDownloadCacheDir(context)),
            File(getRecorderDir(context))
        )
    }

    /**
     * 获取文件类型
     * @param file file
     * @return String
     */
    fun getMimeType(file: File): String {
        // Returns an empty string when the path has no extension or the extension has no known
        // MIME mapping.
        var type = ""
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)

        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""

        }
        L.i(TAG, "type:$type")
        return type
    }
}
