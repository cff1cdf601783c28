/*
 * A full-screen gallery that swipes one image at a time. start() packs the URL list, the starting
 * position and the title into the intent. onCreate builds a horizontal RecyclerView in code, and
 * each page fills the screen and loads one URL through ImageLoadUtils. PagerSnapHelper makes each
 * swipe settle on a single page rather than coast between images.
 */
package com.ch999.View

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.scorpio.mylib.utils.ImageLoadUtils

/** Shows images one page each, swiping sideways, opened at the given one. */
class ImageGalleryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing list becomes an empty one, which shows a black screen with no pages.
        val urls = intent.getStringArrayListExtra(EXTRA_URLS).orEmpty()
        val pages = RecyclerView(this)
        pages.setBackgroundColor(Color.BLACK)
        pages.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        pages.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                // Pages that match the parent, together with the snap helper, give one image per
                // screen width; with wrap sizes several images would show at once.
                image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Views are reused as pages scroll, so each bind loads the URL for its current
                // position into whichever ImageView it gets.
                ImageLoadUtils.displayImage(urls[position], holder.itemView as ImageView)
            }

            override fun getItemCount() = urls.size
        }
        PagerSnapHelper().attachToRecyclerView(pages)
        pages.scrollToPosition(intent.getIntExtra(EXTRA_POSITION, 0))
        setContentView(pages)
        // A null or empty title keeps the activity's default title.
        intent.getStringExtra(EXTRA_TITLE)?.takeIf { it.isNotEmpty() }?.let { title = it }
    }

    companion object {
        const val EXTRA_URLS = "imageUrls"
        const val EXTRA_POSITION = "position"
        const val EXTRA_TITLE = "title"

        @JvmStatic
        fun start(context: Context, imageUrls: ArrayList<String>, type: Int, position: Int, title: String?) {
            val intent = Intent(context, ImageGalleryActivity::class.java)
                .putStringArrayListExtra(EXTRA_URLS, imageUrls)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_TITLE, title)
            // Starting an activity from a non-activity context, such as the application, needs a
            // new task, or startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
