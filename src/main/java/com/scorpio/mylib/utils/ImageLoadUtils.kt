/*
 * Loads images through Glide with a few shared options: an optional placeholder, rounded corners,
 * a fixed size, a completion callback, base64 data, or a target without a view. Every view-based
 * method returns at once for a null view and binds the request to that view with Glide.with(view).
 * loadBitmap instead uses the application, so its load follows the application's lifetime rather
 * than a screen's.
 */
package com.scorpio.mylib.utils

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.ch999.lib.common.provider.JiujiContextProvider
import ch999.app.UI.R

/** The app's image loading over Glide. A placeholder id of 0 or -1 means none. */
class ImageLoadUtils {

    /** Receives the image of [displayWithTarget] once it is shown, or null when it failed. */
    fun interface LoadCallback<T> {
        fun onLoaded(resource: T?)
    }

    /** A load without a view: [onResourceReady] gets the image, [onLoadFailed] a failure. */
    abstract class Callback<T> : CustomTarget<T>() {
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    companion object {

        /**
         * displayImage uses this when no placeholder is passed.
         */
        @JvmStatic
        fun defaultPlaceholder(): Int = R.drawable.img_placeholder

        /**
         * Only a positive id is applied, as both placeholder and error image, so any negative id
         * also loads with neither.
         */
        private fun <T> RequestBuilder<T>.placeholderOf(resId: Int): RequestBuilder<T> =
            if (resId > 0) placeholder(resId).error(resId) else this

        /**
         * Radius is in pixels, as RoundedCorners takes it; 0 or below leaves the image
         * square-cornered.
         */
        private fun <T> RequestBuilder<T>.roundedBy(radius: Int): RequestBuilder<T> =
            if (radius > 0) transform(RoundedCorners(radius)) else this

        @JvmStatic
        fun displayResource(resourceId: Int, view: ImageView?) {
            view ?: return
            // No placeholder or error image is set for resource and Uri loads.
            Glide.with(view).load(resourceId).into(view)
        }

        @JvmStatic
        fun displayUri(uri: Uri?, view: ImageView?) {
            view ?: return
            Glide.with(view).load(uri).into(view)
        }

        @JvmStatic
        @JvmOverloads
        fun displayImage(url: String?, view: ImageView?, placeHolder: Int = defaultPlaceholder()) {
            view ?: return
            Glide.with(view).load(url).placeholderOf(placeHolder).into(view)
        }

        /**
         * display and loadImage are plain aliases of displayImage with the default placeholder.
         */
        @JvmStatic
        fun display(url: String?, view: ImageView?) = displayImage(url, view)

        @JvmStatic
        fun loadImage(url: String?, view: ImageView?) = displayImage(url, view)

        @JvmStatic
        fun displayRoundImage(url: String?, radius: Int, placeHolder: Int, view: ImageView?) {
            view ?: return
            Glide.with(view).load(url).placeholderOf(placeHolder).roundedBy(radius).into(view)
        }

        /**
         * Same as displayRoundImage with the arguments reordered.
         */
        @JvmStatic
        fun displayRounded(view: ImageView?, url: String, radius: Int, drawable: Int) =
            displayRoundImage(url, radius, drawable, view)

        @JvmStatic
        fun displaySized(url: String?, drawable: Int, size: Int, view: ImageView?) {
            view ?: return
            // override(size) requests the same size for width and height.
            Glide.with(view).load(url).placeholderOf(drawable).override(size).into(view)
        }

        @JvmStatic
        fun displayWithTarget(url: String?, view: ImageView?, target: LoadCallback<Drawable>?) {
            view ?: return
            // Both listener methods return false, so Glide still sets the image or error drawable
            // on the view itself; the callback only observes the outcome.
            Glide.with(view).load(url).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, t: Target<Drawable>?, isFirstResource: Boolean
                ): Boolean {
                    target?.onLoaded(null)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, t: Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    target?.onLoaded(resource)
                    return false
                }
            }).into(view)
        }

        /** [base64Str] may carry a "data:image/...;base64," prefix. */
        @JvmStatic
        fun displayBase64(view: ImageView?, base64Str: String?) {
            view ?: return
            // Invalid base64 throws inside runCatching and leaves bytes null, and Glide is still
            // called with that value.
            val bytes = runCatching {
                // substringAfter returns the whole string when the marker is absent, so plain
                // base64 without a prefix works too.
                Base64.decode(base64Str.orEmpty().substringAfter("base64,"), Base64.DEFAULT)
            }.getOrNull()
            Glide.with(view).load(bytes).into(view)
        }

        @JvmStatic
        fun loadBitmap(url: String?, callback: Callback<Drawable>) {
            // The caller's Callback receives onResourceReady or onLoadFailed directly.
            Glide.with(JiujiContextProvider.getApplication()).load(url).into(callback)
        }
    }
}
