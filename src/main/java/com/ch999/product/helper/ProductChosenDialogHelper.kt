/*
 * Keeps the spec chooser's selection state and rebuilds its rows from that state. setData stores
 * the product, specs and sku list, reads which values arrive already selected, and calls render.
 * The adapters that render creates call back into selectSku or clearSkuSelection, which change the
 * flags and selectedSpecs, recompute selectedSkus and render again. Once the choices pin down one
 * sku, updateSkuSelected records its ppid, writes the chosen values into the dialog and reports
 * them through onSkuSelected. The dialog is built on first use, so the first render creates it.
 */
package com.ch999.product.helper

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ch999.jiujibase.data.ProductSkusBean
import com.ch999.jiujibase.view.widget.AutoFlowLayout
import com.ch999.lib.statistics.StatisticsTracker
import com.ch999.product.R
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.ProductSpecEntity
import com.ch999.product.databinding.ItemProductSpecBinding
import com.ch999.product.databinding.ItemTipsBinding
import listener.InteractionListener

/**
 * The product's spec chooser: one row of tags per spec (SkuSpecAdapter) under the trade-in
 * options (RecoverOptionAdapter), shown in a ChosenDialog.
 */
class ProductChosenDialogHelper(val context: Context) {

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    var interactionListener: InteractionListener? = null
    /** Told the ppid of each sku chosen, and whether it is a diy one. */
    var onSkuSelected: ((String, Boolean) -> Unit)? = null

    /** Set while the trade-in row is built: an option is selected, and its value. */
    var hasSelected = false
    /**
     * render sets this and hasSelected back to false before rebuilding, so they only hold what the
     * latest build of the trade-in row set.
     */
    var selectedValue = false
    val isTradeInMode: Boolean
        get() = hasSelected && selectedValue

    /** standId to detailId of each chosen spec value, and the skus holding all of them. */
    val selectedSpecs = mutableMapOf<Int, Int>()
    /**
     * Rebuilt only by refreshSelectedSkus. With nothing chosen it holds every sku, and it stays
     * empty while the sku list is null.
     */
    val selectedSkus = mutableListOf<ProductSkusBean>()
    /**
     * Written only by updateSkuSelected, so it keeps the last complete choice even when later taps
     * leave several candidates.
     */
    var selectedPpid: String? = null
        private set

    private var entity: DetailNoCacheEntity? = null
    private var specs: List<ProductSpecEntity.SkuBean> = emptyList()
    private var skuList: List<ProductSkusBean>? = null

    val chosenDialog by lazy { ChosenDialog() }
    val popDialog by lazy { PopDialog(context) }

    fun setData(entity: DetailNoCacheEntity?, spec: ProductSpecEntity?, skuList: List<ProductSkusBean>?) {
        this.entity = entity
        this.specs = spec?.sku ?: emptyList()
        this.skuList = skuList
        // Replaces any earlier choice with the selected flags carried by the new data.
        syncSelectedSpecs()
        render()
    }

    fun getCurrentItem(): DetailNoCacheEntity? = entity

    fun showChosenPanel(show: Boolean) {
        if (show) chosenDialog.show() else chosenDialog.dismiss()
    }

    /** Rebuilds every row from the current state. */
    fun render() {
        val container = chosenDialog.llSpecs
        container.removeAllViews()
        hasSelected = false
        selectedValue = false
        val options = entity?.tradeIn?.tradeInOption?.selectRecover
        if (!options.isNullOrEmpty()) {
            val binding = ItemProductSpecBinding.inflate(layoutInflater, container, true)
            binding.tvSpecTitle.text = entity?.tradeIn?.title
            @Suppress("UNCHECKED_CAST")
            val afl = binding.afl as AutoFlowLayout<DetailNoCacheEntity.TradeInBean.tradeInOptionBean.selectRecoverBean>
            @Suppress("UNCHECKED_CAST")
            val bindings = arrayOfNulls<ItemTipsBinding>(options.size) as Array<ItemTipsBinding>
            afl.setAdapter(RecoverOptionAdapter(options, this, afl, binding.root, bindings))
            bindings.forEachIndexed { i, b -> b.root.setOnClickListener { selectRecoverOption(options, i) } }
        }
        specs.forEach { spec ->
            val binding = ItemProductSpecBinding.inflate(layoutInflater, container, true)
            binding.tvSpecTitle.text = spec.title
            val views = arrayOfNulls<View>(spec.list.size)
            @Suppress("UNCHECKED_CAST")
            (binding.afl as AutoFlowLayout<ProductSpecEntity.SkuBean.ListBeanX>)
                .setAdapter(SkuSpecAdapter(spec.list, this, skuList, entity, binding, views, spec.title))
        }
    }

    private fun selectRecoverOption(options: List<DetailNoCacheEntity.TradeInBean.tradeInOptionBean.selectRecoverBean>, i: Int) {
        options.forEachIndexed { index, option -> option.isSelected = index == i }
        render()
    }

    /** Trade-in mode: chooses value i of its spec and, once one sku holds every choice, that sku. */
    fun selectSku(
        list: List<ProductSpecEntity.SkuBean.ListBeanX>,
        i: Int,
        view: View,
        views: Array<View?>,
        title: String,
        isBackorder: Boolean
    ) {
        val bean = list[i]
        list.forEachIndexed { index, b -> b.selected = index == i }
        views.forEach { setViewSelected(it, it === view) }
        // Keyed by standId, so picking another value of the same spec replaces the earlier one.
        selectedSpecs[bean.standId] = bean.detailId
        refreshSelectedSkus()
        StatisticsTracker.onEvent(
            "changeSku", bean.ppid.toString(), String.format("%s-%s", title, bean.value),
            params = mutableMapOf<String, Any>("outOfStock" to isBackorder)
        )
        val sku = selectedSkus.singleOrNull()
        // A sku is reported only when one candidate is left and every spec has a value. With specs
        // Color and Storage, picking Red makes selectedSpecs size 1 against 2 specs, so nothing is
        // reported even if a single sku holds Red. Picking 128G next makes it 2, and the single
        // match is passed on.
        if (sku != null && selectedSpecs.size == specs.size) {
            updateSkuSelected(sku.ppid.toString(), true, bean.diy)
        }
        render()
    }

    /** Trade-in mode, a value no sku holds with the other choices: it becomes the only choice. */
    fun clearSkuSelection(
        list: List<ProductSpecEntity.SkuBean.ListBeanX>,
        skuList: List<ProductSkusBean>?,
        bean: ProductSpecEntity.SkuBean.ListBeanX
    ) {
        // Flags are cleared in every spec, not only in list, so the tapped value ends up as the
        // sole selected tag.
        specs.forEach { spec -> spec.list.forEach { it.selected = false } }
        list.forEach { it.selected = it === bean }
        selectedSpecs.clear()
        selectedSpecs[bean.standId] = bean.detailId
        this.skuList = skuList ?: this.skuList
        refreshSelectedSkus()
        // This path never calls updateSkuSelected, so selectedPpid and onSkuSelected stay
        // untouched until a later choice completes a sku.
        render()
    }

    /** Puts into [selectedSpecs] the spec values whose tags are selected, and returns those values. */
    private fun syncSelectedSpecs() = specs.flatMap { it.list }.filter { it.selected }.also { selected ->
        selectedSpecs.clear()
        selected.forEach { selectedSpecs[it.standId] = it.detailId }
        refreshSelectedSkus()
    }

    private fun refreshSelectedSkus() {
        selectedSkus.clear()
        // A sku with detailIds 11, 21 and 31 stays for choices 11 and 21 but drops out for choices
        // 11 and 22.
        skuList?.filter { it.detailIds.containsAll(selectedSpecs.values) }?.let { selectedSkus.addAll(it) }
    }

    fun setViewSelected(view: View?, selected: Boolean) {
        view ?: return
        view.isSelected = selected
        view.findViewById<TextView>(R.id.tvItemTitle)?.apply {
            setBackgroundResource(if (selected) R.drawable.product_spec_selected else R.drawable.product_spec_normal)
            setTextColor(ContextCompat.getColor(context, if (selected) R.color.es_red1 else if (isEnabled) R.color.font_dark else R.color.gray_999999))
        }
    }

    fun updateSkuSelected(ppid: String, isSelected: Boolean, diy: Boolean) {
        if (!isSelected) return
        // Values are read back from the flags, so the description lists them in spec order, not in
        // tap order. For example, chosen "Red" and "128G" give "已选：Red 128G".
        val selected = syncSelectedSpecs()
        selectedPpid = ppid
        chosenDialog.choiceDscUpdater("已选：" + selected.joinToString(" ") { it.value })
        onSkuSelected?.invoke(ppid, diy)
    }

    /** The extra text after a spec value (first) and the tip under it (second), or empty texts. */
    fun getSkuTexts(specValue: String, entity: DetailNoCacheEntity?): Pair<String, String> {
        // The first entry whose value is a prefix of specValue wins, so with entries "12" then
        // "128G", the value "128G Red" matches "12". Null or empty values are skipped, since an
        // empty prefix would match everything.
        val bean = entity?.skuTexts?.firstOrNull { !it.value.isNullOrEmpty() && specValue.startsWith(it.value) }
        return Pair(bean?.text ?: "", bean?.tips ?: "")
    }

    /** Bold when selected; a title wider than the flow layout is cut, with the more icon shown. */
    fun updateSkuFlow(binding: ItemTipsBinding, selected: Boolean, flowLayout: AutoFlowLayout<*>, measuredWidth: Int = 0) {
        val tv = binding.tvItemTitle
        tv.paint.isFakeBoldText = selected
        if (measuredWidth <= 0) return
        val full = measuredWidth + tv.paddingLeft + tv.paddingRight
        val max = flowLayout.width - flowLayout.paddingLeft - flowLayout.paddingRight
        // The title is cut only when the flow's inner width is positive and below the full width.
        // For example, text 300 plus padding 20 and 20 gives 340; a flow 330 wide with padding 10
        // and 10 leaves 310, so the title is set to 310 and the more icon shows. A flow not yet
        // laid out gives 0 or less, so the title keeps its full width.
        val cut = max in 1 until full
        tv.layoutParams.width = if (cut) max else full
        tv.maxLines = 1
        tv.ellipsize = TextUtils.TruncateAt.END
        binding.ivMoreSpecName.visibility = if (cut) View.VISIBLE else View.GONE
    }

    /** Shows the whole text of a cut spec title. */
    fun showSpecTips(tv: TextView, iv: ImageView) {
        Toast.makeText(context, tv.text, Toast.LENGTH_SHORT).show()
        iv.setImageResource(R.mipmap.comment_down_arrow_up)
    }

    inner class ChosenDialog : Dialog(context) {
        val llSpecs: LinearLayout
        val choiceDscUpdater: ChoiceDscUpdater
        var promotionDialog: AlertDialog? = null
            private set

        init {
            setContentView(R.layout.dialog_product_chosen)
            llSpecs = findViewById(R.id.llSpecs)
            choiceDscUpdater = ChoiceDscUpdater(findViewById(R.id.tvChoiceDsc))
            findViewById<View>(R.id.tvClose).setOnClickListener {
                ChosenCloseAction(interactionListener, { dismiss() }, this@ProductChosenDialogHelper).invoke()
            }
        }

        /** Type 2333: opened from the chooser, which hides meanwhile and comes back after. */
        fun showPromotionDialogByChosen(type: Int, content: String?) {
            // Other types, or a chooser not on screen, just open the alert and leave the chooser
            // alone. hide() keeps the chooser's rows, so the dismiss listener can show it again
            // without a render.
            val fromChosen = type == 2333 && isShowing
            if (fromChosen) hide()
            promotionDialog = AlertDialog.Builder(context)
                .setTitle("促销")
                .setMessage(content ?: "")
                .setPositiveButton("知道了", null)
                .setOnDismissListener { if (fromChosen) show() }
                .show()
        }
    }

    class PopDialog(context: Context) : Dialog(context) {
        val webView = WebView(context)

        init {
            setContentView(webView)
        }

        fun loadUrl(url: String?) {
            // A null or empty URL neither loads a page nor shows the dialog.
            if (url.isNullOrEmpty()) return
            webView.loadUrl(url)
            show()
        }
    }
}
