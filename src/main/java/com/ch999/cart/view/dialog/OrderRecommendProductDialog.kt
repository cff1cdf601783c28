/*
 * Shows a recommended product in a bottom sheet: a side-scrolling row of square pictures, tag
 * icons in front of the product name, an optional profile line with a tappable link, the price and
 * the SKU name. The constructor fixes the sheet's size and position, wires the views and creates
 * the dialog, so the dialog is ready before any data arrives. bindData fills every view and then
 * shows the dialog, so the same instance can be reused for another product. Tag icons load
 * asynchronously through loadImage, and the name text is rebuilt as each icon arrives.
 */
package com.ch999.cart.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.request.transition.Transition
import com.ch999.cart.R
import com.ch999.cart.databinding.DialogOrderRecommendProductBinding
import com.ch999.cart.databinding.ItemOrderRecommendDialogProductBinding
import com.ch999.cart.model.OrderAddGroupInfoDetailBean
import com.ch999.commonUI.CustomViewDialog
import com.ch999.jiujibase.util.DeviceUtil
import com.ch999.jiujibase.util.JiujiTextUtils
import com.ch999.jiujibase.util.ScreenUtil
import com.ch999.lib.common.extension.dp
import com.ch999.lib.common.extension.getColorRes
import com.ch999.lib.common.extension.openLink
import com.ch999.lib.view.recyclerview.adapter.JiujiViewBindingAdapter
import com.ch999.util.CenterAlignImageSpan
import com.scorpio.mylib.utils.ImageLoadUtils
import app.image.ImageLoaderHelper

class OrderRecommendProductDialog(private val context: Context) : CustomViewDialog(context) {

    private val binding: DialogOrderRecommendProductBinding =
        DialogOrderRecommendProductBinding.inflate(LayoutInflater.from(context))

    private val adapter = ProductImageAdapter()

    /**
     * Each item is square. Phones show 2 items, tablets 4, and the width is divided by columns + 0.5
     * so half of the next item peeks in. The columns * 8 + 10 dp deducted matches the 8dp gaps and
     * 10dp outer margins set in onBindViewHolder. Example: at 3x density on a phone, (1080 - 78) /
     * 2.5 = 400px.
     */
    private val imageWidth by lazy {
        val columns = if (ScreenUtil.isPad()) 4 else 2
        ((context.resources.displayMetrics.let { it.widthPixels - (columns * 8 + 10).dp } / (columns + 0.5))).toInt()
    }

    init {
        // The sheet spans the full screen width and 70% of its height, e.g. 2400px tall gives
        // 1680px.
        context.resources.displayMetrics.let {
            setDialogWidth(it.widthPixels)
            setDialogHeight((it.heightPixels * 0.7).toInt())
        }
        setAnimations(0)
        setGravity(Gravity.BOTTOM)
        setCustomView(binding.root)
        // A transparent highlight stops the click span in the profile line from showing a coloured
        // background when tapped.
        binding.tvProfile.highlightColor = Color.TRANSPARENT
        binding.rvProductImages.adapter = adapter
        binding.ivClose.setOnClickListener(this::onCloseClick)
        binding.btnConfirm.setOnClickListener(this::onConfirmClick)
        create()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    /**
     * A null or empty URL reports null at once. On success, the drawable is scaled to the name
     * text's height and keeps its aspect ratio, e.g. a 90x30 image with 42px text becomes 126x42.
     * A failed load also reports null.
     */
    private fun loadImage(url: String?, callback: (Drawable?) -> Unit) {
        if (url.isNullOrEmpty()) {
            callback(null)
            return
        }
        ImageLoadUtils.loadBitmap(url, object : ImageLoadUtils.Callback<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                val height = binding.tvProductName.textSize.toInt()
                resource.setBounds(
                    0, 0, resource.intrinsicWidth * height / resource.intrinsicHeight, height
                )
                callback(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(null)
            }

        })
    }

    private fun showTagText(tagList: List<String>, productNameTxt: String?) {
        if (tagList.isEmpty()) {
            // Clearing the tag stops pending callbacks of an earlier product from writing here.
            binding.tvProductName.tag = null
            binding.tvProductName.text = productNameTxt
            return
        }
        val spannableBuilder = SpannableStringBuilder()
        binding.tvProductName.tag = spannableBuilder
        val removed = mutableListOf<Int>()
        for ((index, item) in tagList.withIndex()) {
            // each tag gets a six-space placeholder that its image span covers
            spannableBuilder.append("      ")
            loadImage(item) { drawable ->
                if (binding.tvProductName.tag !== spannableBuilder) return@loadImage
                // Each earlier tag whose placeholder was removed shifts this one back by six
                // characters. For example, with tags 0, 1 and 2 where tag 1 failed, tag 2 starts
                // at (2 - 1) * 6 = 6.
                val start = (index - removed.count { it < index }) * 6
                if (drawable != null) {
                    // The span covers five of the six spaces, so the sixth stays as a gap after
                    // the icon.
                    spannableBuilder.setSpan(
                        CenterAlignImageSpan(drawable),
                        start,
                        start + 5,
                        ImageSpan.ALIGN_BASELINE
                    )
                } else {
                    // Without an icon the whole placeholder is dropped, and the index is recorded
                    // so later callbacks shift their start.
                    spannableBuilder.replace(start, start + 6, "")
                    removed.add(index)
                }
                // A fresh builder is used so that appending the name never adds it to the shared
                // tag builder.
                binding.tvProductName.text =
                    SpannableStringBuilder().append(spannableBuilder).append(productNameTxt)
            }
        }
    }

    fun bindData(data: OrderAddGroupInfoDetailBean) {
        adapter.setList(data.pictures)
        // The list returns to the first picture, because a reused dialog may have been scrolled
        // for an earlier product.
        binding.rvProductImages.scrollToPosition(0)
        showTagText(data.tagList, data.productNameTxt)
        val profile = data.profile
        // A null profile, or one whose isDataNotEmpty is false, hides the line.
        if (profile?.isDataNotEmpty() == true) {
            binding.tvProfile.visibility = View.VISIBLE
            val span = SpanUtils.with(binding.tvProfile).append(data.profile.title ?: "")
            val linkText = data.profile.linkText
            // The link part is added only for non-empty link text. Tapping it opens profile.link
            // in red.
            if (linkText?.length ?: 0 > 0) {
                span.append(" ").append(data.profile.linkText!!)
                    .setClickSpan(context.getColorRes(R.color.es_red1), true) {
                        context.openLink(data.profile.link)
                    }
            }
            span.create()
        } else {
            binding.tvProfile.visibility = View.GONE
        }
        binding.tvPrice.text = JiujiTextUtils.formatPriceText("¥" + DeviceUtil.formatPrice(data.price), 18)
        // The quantity text is always added, so a null SKU name shows only " 1件".
        binding.tvSkuName.text = data.skuName.orEmpty() + " 1件"
        // Showing happens here, so bindData is the call that displays the sheet.
        show()
    }

    inner class ProductImageAdapter :
        JiujiViewBindingAdapter<ItemOrderRecommendDialogProductBinding, String>() {

        override fun onCreateViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemOrderRecommendDialogProductBinding {
            val binding = ItemOrderRecommendDialogProductBinding.inflate(inflater, parent, false)
            // Every item is a square whose side is imageWidth, set once when the item view is
            // created.
            binding.root.layoutParams.apply {
                width = imageWidth
                height = imageWidth
            }
            return binding
        }

        override fun onBindViewHolder(
            binding: ItemOrderRecommendDialogProductBinding,
            item: String
        ) {
            ImageLoaderHelper.loadImage(binding.root, item, R.mipmap.default_log)
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The first item gets a 10dp start margin and the rest get 8dp. Only the last item
                // gets a 10dp end margin, which matches the deduction in imageWidth.
                marginStart = if (data.indexOf(item) == 0) 10.dp else 8.dp
                marginEnd = if (data.indexOf(item) == data.size - 1) 10.dp else 0
            }
        }

    }

}
