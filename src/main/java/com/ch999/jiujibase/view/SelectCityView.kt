/*
 * Builds nothing in its constructor: initView adds a tappable title and a list, opens at the
 * province of selectedCityId, and must run before use. path is the stack of chosen areas, its size
 * is the current level, and showLevel redraws the title and list from it. A tap either pushes the
 * area and descends, or finishes with the path plus that area. The title pops a level or, at the
 * top, cancels. Rows whose code equals selectedCityId are drawn red.
 */
package com.ch999.jiujibase.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.commonModel.ProvinceData
import com.ch999.jiujibase.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Area picker: province, then city, then (with [showCounty]) county. Picking the last level gives
 * the listener the levels' names and codes, each joined with ':'. The title goes one level up.
 */
@SuppressLint("ViewConstructor")
class SelectCityView(
    context: Context,
    private val provinces: ArrayList<ProvinceData>,
    selectedNames: String?,
    private var selectedCityId: Int,
    private val showCounty: Boolean,
    showStreet: Boolean,
    showTitle: Boolean
) : LinearLayout(context) {

    interface OnSelectListener {
        fun onSelected(txt: String, dqcode: String)
        fun onCancel()
    }

    private val path = ArrayList<ProvinceData>()
    private val titleView = TextView(context)
    private val adapter = AreaAdapter()
    private var listener: OnSelectListener? = null
    /**
     * When true, finishing a pick moves the red highlight to the picked area; otherwise it stays
     * on the constructor's selectedCityId.
     */
    private var needUpdateSelected = false

    fun initView() {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        titleView.setPadding(padding, padding, padding, padding)
        titleView.setOnClickListener { goUp() }
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Height 0 with weight 1 gives the list all the space below the title.
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(clickedAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
                onAreaClicked(adapter.data[position])
        })
        // Opens at the cities of the province that holds the selected city.
        provinces.firstOrNull { p -> p.children.orEmpty().any { it.code == selectedCityId } }?.let { path.add(it) }
        showLevel()
    }

    fun setNeedUpdateSelected(needUpdateSelected: Boolean) {
        this.needUpdateSelected = needUpdateSelected
    }

    fun setSucessListener(listener: OnSelectListener?) {
        this.listener = listener
    }

    private fun onAreaClicked(area: ProvinceData) {
        // This is the path size at which a tap finishes: 2 with counties (province and city
        // already chosen), else 1.
        val lastLevel = if (showCounty) 2 else 1
        // An area without children finishes early; a province with no cities gives picked =
        // [province].
        if (path.size < lastLevel && !area.children.isNullOrEmpty()) {
            path.add(area)
            showLevel()
            return
        }
        // path + area is a new list, so path is unchanged and the list stays at this level after a
        // pick. Names A and B with codes 1 and 12 reach the listener as "A:B" and "1:12".
        val picked = path + area
        if (needUpdateSelected) {
            selectedCityId = area.code
            // The whole list redraws so that both the old and the new row change colour.
            adapter.notifyDataSetChanged()
        }
        listener?.onSelected(picked.joinToString(":") { it.name.orEmpty() }, picked.joinToString(":") { it.code.toString() })
    }

    private fun goUp() {
        if (path.isEmpty()) {
            listener?.onCancel()
        } else {
            path.removeAt(path.size - 1)
            showLevel()
        }
    }

    private fun showLevel() {
        // A path of [A, B] gives the title "< A B".
        titleView.text = if (path.isEmpty()) "请选择" else "< " + path.joinToString(" ") { it.name.orEmpty() }
        adapter.setList(if (path.isEmpty()) provinces else path.last().children.orEmpty())
    }

    private inner class AreaAdapter :
        BaseQuickAdapter<ProvinceData, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: ProvinceData) {
            holder.setText(android.R.id.text1, item.name)
                .setTextColorRes(android.R.id.text1, if (item.code == selectedCityId) R.color.es_red1 else R.color.font_dark)
        }
    }
}
