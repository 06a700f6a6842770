/*
 * Shrinks photos on disk and loads them at reduced size. loadScaledBitmap reads only the image
 * bounds first, then decodes with a sample size from calculateSampleSize and rotates the result by
 * the EXIF angle. compressUntilSize repeatedly decodes the file and rewrites it as JPEG at falling
 * quality until it fits a byte limit.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

private fun calculateSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    val rawHeight = options.outHeight
    val rawWidth = options.outWidth
    if (rawHeight <= reqHeight && rawWidth <= reqWidth) {
        return 1
    }
    val scaledHeight = rawHeight / reqHeight
    val scaledWidth = rawWidth / reqWidth
    // Example: a raw 4000x3000 image with a requested 1000x1000 gives 3000/1000 = 3 and 4000/1000
    // = 4, so the sample size is 3. The quotients come from integer division and are already
    // whole, so rounding leaves them unchanged.
    return minOf(scaledHeight.toDouble().roundToInt(), scaledWidth.toDouble().roundToInt())
}

private fun isFileOversized(path: String, maxSize: Int): Boolean {
    val file = File(path)
    return file.exists() && file.length() > maxSize
}

private fun getExifRotation(path: String): Int {
    val bytes = File(path).readBytes()
    return ExifUtils.getRotation(bytes)
}

fun decodeBitmap(picPath: String): Bitmap {
    return BitmapFactory.decodeFile(picPath)
}

// 循环降低质量压缩，直到文件不超过目标大小或质量降到 60 及以下
fun compressUntilSize(tempPicPath: String, startQuality: Int, targetSize: Int) {
    var quality = startQuality
    // Quality is lowered before each pass, so starting at 90 an oversized file is rewritten at 80,
    // 70 and 60 at most. A missing file ends the loop at once.
    while (isFileOversized(tempPicPath, targetSize) && quality > 60) {
        quality -= 10
        compressOnce(tempPicPath, quality)
    }
}

// 重新解码图片并按指定质量写回原文件
fun compressOnce(tempPicPath: String, quality: Int) {
    // The bitmap is decoded from the file while the arguments are evaluated, which happens before
    // writeCompressedBitmap deletes that same file.
    writeCompressedBitmap(File(tempPicPath), decodeBitmap(tempPicPath), quality)
}

fun loadScaledBitmap(imagePath: String, reqWidth: Int, reqHeight: Int): Bitmap {
    // 1. 获取图片的宽高信息，但不加载到内存中
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    BitmapFactory.decodeFile(imagePath, options)
    // 2. 计算 inSampleSize
    options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight)
    // 3. 解码实际的位图
    options.inJustDecodeBounds = false  // 现在可以加载图片数据

    val resultBitmap = BitmapFactory.decodeFile(imagePath, options)

    // The whole file is read here, and again inside getExifRotation to get the angle.
    if (ExifUtils.needsRotation(File(imagePath).readBytes())) {
        val rotationAngle = getExifRotation(imagePath)
        return rotateBitmap(resultBitmap, rotationAngle)
    }
    return resultBitmap

}

private fun rotateBitmap(bitmap: Bitmap, angle: Int): Bitmap {
    val matrix = Matrix().apply {
        postRotate(angle.toFloat())
    }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

// 删除旧文件，将位图以 JPEG 格式按指定质量写入文件
fun writeCompressedBitmap(tempPicFile: File, tempBitmap: Bitmap, quality: Int) {
    tempPicFile.delete()
    ByteArrayOutputStream().use { buffer ->
        tempBitmap.compress(Bitmap.CompressFormat.JPEG, quality, buffer)
        FileOutputStream(tempPicFile).use { out ->
            buffer.writeTo(out)
        }
    }
}
