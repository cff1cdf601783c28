/*
 * Wraps ImageLoadUtils calls as nullable ImageView and View extensions for use inside a
 * with(ImageLoaderHelper) scope. Most extensions forward their arguments straight through, only
 * reordering them to the utility's parameter order. Only loadImage adds logic, sending views that
 * are not ImageViews through Glide into their background. The @JvmName functions give the same
 * behavior with the view passed as a parameter.
 */
package app.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.scorpio.mylib.utils.ImageLoadUtils

object ImageLoaderHelper {
    fun ImageView?.loadResId(resourceId: Int) {
        ImageLoadUtils.displayResource(resourceId, this)
    }

    fun ImageView?.loadUri(uri: Uri?) {
        ImageLoadUtils.displayUri(uri, this)
    }

    fun ImageView?.loadUrl(url: String?, placeHolder: Int = ImageLoadUtils.defaultPlaceholder()) {
        ImageLoadUtils.displayImage(url, this, placeHolder)
    }

    fun ImageView?.loadRadius(url: String?, placeHolder: Int = -1, radius: Int = 0) {
        ImageLoadUtils.displayRoundImage(url, radius, placeHolder, this)
    }

    fun ImageView?.loadBitmap(url: String?, target: ImageLoadUtils.LoadCallback<Drawable>?) {
        ImageLoadUtils.displayWithTarget(url, this, target)
    }

    fun ImageView?.loadBase64(base64Str: String?) {
        ImageLoadUtils.displayBase64(this, base64Str)
    }

    fun ImageView?.loadWithSize(url: String, radius: Int = 0, drawable: Int = -1) {
        ImageLoadUtils.displayRounded(this, url, radius, drawable)
    }

    fun ImageView?.loadThumbnail(url: String?, size: Int, drawable: Int) {
        ImageLoadUtils.displaySized(url, drawable, size, this)
    }

    /** An ImageView shows the image; any other view gets it as its background. */
    fun View?.loadImage(url: String?, placeHolder: Int = ImageLoadUtils.defaultPlaceholder()) {
        // A null receiver ends the call with nothing loaded.
        val view = this ?: return
        if (view is ImageView) {
            ImageLoadUtils.displayImage(url, view, placeHolder)
            return
        }
        // Zero or a negative value means no placeholder, so the current background stays until the
        // image arrives.
        if (placeHolder > 0) view.setBackgroundResource(placeHolder)
        // Glide ties the request to the view's lifecycle; the custom target sets the loaded
        // drawable as the background rather than as an image source.
        Glide.with(view).load(url).into(object : CustomViewTarget<View, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            // A failed load or a cleared request leaves the current background as it is, including
            // any placeholder.
            override fun onLoadFailed(errorDrawable: Drawable?) {}

            override fun onResourceCleared(placeholder: Drawable?) {}
        })
    }

    // The plain forms, for callers outside a with(ImageLoaderHelper) scope.
    @JvmName("loadImageInto")
    fun loadImage(view: View?, url: String?, placeHolder: Int = ImageLoadUtils.defaultPlaceholder()) =
        view.loadImage(url, placeHolder)

    /**
     * JvmName keeps these JVM signatures apart from the extension functions, which compile to the
     * same parameter list.
     */
    @JvmName("loadUrlInto")
    fun loadUrl(view: ImageView?, url: String?, placeHolder: Int = ImageLoadUtils.defaultPlaceholder()) =
        view.loadUrl(url, placeHolder)

    @JvmName("loadResIdInto")
    fun loadResId(view: ImageView?, resourceId: Int) = view.loadResId(resourceId)
}
