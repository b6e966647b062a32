package com.lansano.otpublishers.headless.qrcode

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** Renders links as QR codes on the TV screens (where links can't be opened), with ZXing. */
object OTQRCodeUtils {

    private const val SIZE = 400

    /** Shows [url] as a QR code in [imageView]: [foregroundColor] modules on [backgroundColor] (white when empty). */
    @JvmStatic
    fun renderQrCode(url: String, activity: Activity, backgroundColor: String?, foregroundColor: String, imageView: ImageView?) {
        imageView ?: return
        val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, SIZE, SIZE)
        val background = backgroundColor?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) } ?: Color.WHITE
        val foreground = Color.parseColor(foregroundColor)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix[x, y]) foreground else background
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        activity.runOnUiThread { imageView.setImageBitmap(bitmap) }
    }
}
