/*
 * A Glide bitmap transformation that first center-crops the image to the requested size and then
 * rounds the corners of the crop. equals, hashCode and updateDiskCacheKey all depend on the class
 * id and the radius. Glide therefore reuses a cached result only when the radius is the same.
 */
package com.telnonor.common.widget

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Center-crops the image, then rounds its corners by radius (px).
 */
class CenterCropRoundCornerTransform(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // Rounding after the crop places the corners at the output's edges rather than at the
        // source image's edges.
        return TransformationUtils.roundedCorners(pool, cropped, radius)
    }

    override fun equals(other: Any?): Boolean {
        return other is CenterCropRoundCornerTransform && other.radius == radius
    }

    override fun hashCode(): Int = ID.hashCode() * 31 + radius

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // CHARSET is Glide's UTF-8 key charset; with radius 8, the hashed text is the id followed
        // by "8".
        messageDigest.update((ID + radius).toByteArray(CHARSET))
    }

    companion object {
        private const val ID = "com.telnonor.common.widget.CenterCropRoundCornerTransform"
    }
}
