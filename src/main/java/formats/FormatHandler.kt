package formats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.OutputStream

/**
 * Compresses an image file to one bitmap format: decoded at the sample size, scaled down so that
 * it keeps at least the target sides, rotated, and written at the quality. With keepExif the
 * output keeps the source's EXIF attributes, less those of its sizes and layout, and is marked
 * upright when it was rotated here.
 */
class FormatHandler(private val format: Bitmap.CompressFormat) {

    fun compress(
        context: Context,
        path: String,
        outputStream: OutputStream,
        minWidth: Int,
        minHeight: Int,
        quality: Int,
        rotation: Int,
        keepExif: Boolean,
        inSampleSize: Int,
        numberOfRetries: Int,
    ) {
        val options = BitmapFactory.Options()
        options.inSampleSize = inSampleSize
        val bitmap = BitmapFactory.decodeFile(path, options) ?: throw IllegalArgumentException("Cannot decode $path")
        val scale = minOf(bitmap.width.toFloat() / minWidth, bitmap.height.toFloat() / minHeight).coerceAtLeast(1f)
        val matrix = Matrix()
        matrix.postScale(1 / scale, 1 / scale)
        matrix.postRotate(rotation.toFloat())
        val result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (!keepExif) {
            result.compress(format, quality, outputStream)
            return
        }
        val source = ExifInterface(path)
        val temp = File.createTempFile("compressed", null, context.cacheDir)
        try {
            temp.outputStream().use { result.compress(format, quality, it) }
            val exif = ExifInterface(temp.path)
            for (tag in copiedTags) source.getAttribute(tag)?.let { exif.setAttribute(tag, it) }
            if (rotation != 0) {
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
            }
            exif.saveAttributes()
            temp.inputStream().use { it.copyTo(outputStream) }
        } finally {
            temp.delete()
        }
    }

    private companion object {
        val layoutTags = Regex("WIDTH|IMAGE_LENGTH|DIMENSION|THUMBNAIL|INTERCHANGE|STRIP|ORF_|RW2_")
        val copiedTags = ExifInterface::class.java.fields
            .filter { it.name.startsWith("TAG_") && !it.name.contains(layoutTags) }
            .map { it.get(null) as String }
    }
}
