package formats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.OutputStream

/**
 * Compresses an image file to one bitmap format: decoded at the sample size, scaled down so that
 * it keeps at least the target sides, rotated, and written at the quality.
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
        result.compress(format, quality, outputStream)
    }
}
