package formats

import android.graphics.Bitmap

/** The format handler of each format index: 0 JPEG, 1 PNG, 3 WEBP; HEIC (2) has none. */
object FormatRegistry {
    @JvmStatic
    val handlers = hashMapOf(
        0 to FormatHandler(Bitmap.CompressFormat.JPEG),
        1 to FormatHandler(Bitmap.CompressFormat.PNG),
        3 to FormatHandler(Bitmap.CompressFormat.WEBP_LOSSY),
    )
}
