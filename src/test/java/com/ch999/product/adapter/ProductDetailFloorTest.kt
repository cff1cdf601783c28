/*
 * Robolectric tests that inflate the product detail floor and package-recommendation bindings and
 * check what the shared holder and the row providers write into those views. The first test calls
 * applyFloorStyle and then applyVisibility on the same holder. Hiding the floor zeroes its margins
 * and height, and showing it again restores the styled margins, so the holder must keep the
 * style's margins apart from the live layout params. The second test passes hand-built items to
 * each provider's convert, either with a binding it inflated itself or with a holder the provider
 * created. It then reads back the text, the spans, the width, the image drawable and the joining
 * "+" sign.
 */
package com.ch999.product.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.lib.view.recyclerview.BindingViewHolder
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.adapter.provider.PackageDividerProvider
import com.ch999.product.adapter.provider.PackageProductProvider
import com.ch999.product.adapter.provider.PackageSummaryProvider
import com.ch999.product.adapter.provider.RecommendPackageAndProvider
import com.ch999.product.data.ProDetailFloorBean
import com.ch999.product.data.RecommendPackageBean
import com.ch999.product.databinding.ItemRecommendPackageDividerBinding
import com.ch999.product.databinding.ItemRecommendPackageProductBinding
import com.ch999.product.databinding.ItemRecommendPackageSummartyBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductDetailFloorTest {
    /**
     * Utils is initialised while the inflater is built, because that happens during construction
     * and so before any binding is inflated in a test.
     */
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication().also { Utils.init(it) })

    private fun holder(): ProDetailBaseHolder<ItemRecommendPackageProductBinding> {
        val binding = ItemRecommendPackageProductBinding.inflate(inflater)
        // Inflating without a parent leaves the root with no layout params, and margins() would
        // fail its cast, so the test gives the root MarginLayoutParams.
        binding.root.layoutParams = ViewGroup.MarginLayoutParams(10, 10)
        // The holder is subclassed anonymously so that only the base holder's margin and
        // visibility logic is exercised.
        return object : ProDetailBaseHolder<ItemRecommendPackageProductBinding>(binding) {}
    }

    /**
     * The margins are returned in left, top, right, bottom order, which is the order of the margin
     * array in ProDetailFloorBean.
     */
    private fun margins(h: ProDetailBaseHolder<*>) = (h.binding.root.layoutParams as ViewGroup.MarginLayoutParams)
        .run { listOf(leftMargin, topMargin, rightMargin, bottomMargin) }

    @Test
    fun floorStyleAndGoneFloorsKeepTheirMarginForVisible() {
        val h = holder()
        // The second argument becomes the margins in that same order, as the next assertion shows,
        // and the styled background is expected to be a RoundButtonDrawable.
        h.applyFloorStyle(ProDetailFloorBean(1, intArrayOf(1, 2, 3, 4), Color.RED, intArrayOf(8, 8, 0, 0)))
        assertEquals(listOf(1, 2, 3, 4), margins(h))
        assertTrue(h.binding.root.background is RoundButtonDrawable)

        // Hiding the floor must collapse it fully, with zero margins and zero height, so it takes
        // no space in the list. The VISIBLE call then brings back 1, 2, 3, 4 from the style.
        h.applyVisibility(View.GONE)
        assertEquals(listOf(0, 0, 0, 0), margins(h))
        assertEquals(0, h.binding.root.layoutParams.height)
        h.applyVisibility(View.VISIBLE)
        assertEquals(listOf(1, 2, 3, 4), margins(h))
        assertEquals(View.VISIBLE, h.binding.root.visibility)
    }

    @Test
    fun packageRows() {
        val summary = ItemRecommendPackageSummartyBinding.inflate(inflater)
        val goods = List(2) { RecommendPackageBean.GoodsBean("$it", null) }
        // The expected prices are worked out from the bean: 199 minus 20 gives the package price
        // of 179, and 199 is kept as the struck-through original price. The count of 2 comes from
        // the two goods.
        PackageSummaryProvider().convert(summary, PackageSummaryItem(RecommendPackageBean("199", "20", goods)))
        assertEquals("共 2 件", summary.tvCount.text.toString())
        assertEquals("套餐价¥179", summary.tvPackagePrice.text.toString())
        val original = summary.tvOriginalPrice.text as Spanned
        assertEquals("原价¥199", original.toString())
        assertTrue(original.getSpans(0, original.length, StrikethroughSpan::class.java).isNotEmpty())

        val divider = ItemRecommendPackageDividerBinding.inflate(inflater)
        // The divider's convert writes a width into existing layout params, so RecyclerView params
        // are set first. The fourth argument, 40, is what ends up as that width.
        divider.root.layoutParams = RecyclerView.LayoutParams(1, 1)
        PackageDividerProvider().convert(divider, PackageDividerItem(Color.WHITE, 2f, 8f, 40))
        assertEquals(40, divider.root.layoutParams.width)

        // The FrameLayout only serves as the parent for onCreateViewHolder.
        val parent = FrameLayout(inflater.context)
        val product = PackageProductProvider()
        val productRow = product.onCreateViewHolder(parent, 0)
        // The picture URL names a file that does not exist, and the assertion expects the image
        // view to hold a solid ColorDrawable rather than a loaded bitmap.
        product.convert(productRow, PackageProductItem(goods[0].copy(picUrl = "file:///none/p.png")))
        // The holder is cast to BindingViewHolder so the test can reach the binding the provider
        // inflated.
        val image = (productRow as BindingViewHolder<*>).viewBinding as ItemRecommendPackageProductBinding
        assertEquals(0xFFE5E5E5.toInt(), (image.ivProduct.drawable as ColorDrawable).color)

        val and = RecommendPackageAndProvider()
        val andRow = and.onCreateViewHolder(parent, 1)
        and.convert(andRow, RecommendPackageAndItem())
        // The joining row is a bare TextView, and its only content is the "+" sign.
        assertEquals("+", (andRow.itemView as TextView).text.toString())
    }
}
