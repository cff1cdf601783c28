@file:JvmName("Bindings")

package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings

/** The view bindings' lookup of a required child: a missing one is an error naming its id. */
fun <T : View> requireChild(root: View, id: Int): T =
    ViewBindings.findChildViewById(root, id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

/** The view bindings' inflate: [layoutId] inflated for [parent], added to it when [attachToParent]. */
fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): View =
    inflater.inflate(layoutId, parent, false).also { if (attachToParent) parent!!.addView(it) }
