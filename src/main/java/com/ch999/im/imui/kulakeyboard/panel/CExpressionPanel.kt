/*
 * Emoticon panel for the keyboard panel library: it inflates a paged emoticon view and a toolbar
 * and links them, so paging to another page set highlights its toolbar button and tapping a button
 * switches page set. Its height follows the keyboard height plus 22dp, and setAdapter fills both
 * views.
 */
package com.ch999.im.imui.kulakeyboard.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.ch999.im.imui.databinding.ImViewFuncEmoticonBinding
import com.ch999.im.imui.kulakeyboard.adapter.PageSetAdapter
import com.ch999.im.imui.kulakeyboard.data.PageEntity
import com.ch999.im.imui.kulakeyboard.data.PageSetEntity
import com.ch999.im.imui.kulakeyboard.utils.EmoticonsHolder
import com.ch999.im.imui.kulakeyboard.widget.EmoticonsFuncView
import com.ch999.im.imui.kulakeyboard.widget.EmoticonsToolBarView
import com.freddy.kulakeyboard.library.c_2

import dimen.DensityUtil
import keyboard.KeyboardHeightUtil

class CExpressionPanel : LinearLayout, c_2, EmoticonsFuncView.OnIndicatorListener, EmoticonsToolBarView.OnToolBarItemClickListener {
  /**
   * Set in the constructor; later code dereferences it with !!.
   */
  private var binding: ImViewFuncEmoticonBinding? = null
  /**
   * One instance, so every reset posts the same Runnable.
   */
  private val expressionPanelInvisibleRunnable = Runnable { hideExpressionPanel() }

  constructor(context: Context): this(context, null)
  constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
    // Attaching to this view makes the inflated layout its children.
    binding = ImViewFuncEmoticonBinding.inflate(LayoutInflater.from(context), this, true)
    initView()
  }

  private fun initView() {
    orientation = VERTICAL
    bindListeners()
  }

  private fun bindListeners() {
    binding?.emoticonsFuncView?.setOnIndicatorListener(this)
    binding?.emoticonsToolBarView?.setOnToolBarItemClickListener(this)
  }

  private fun hideExpressionPanel() {
    visibility = GONE
  }

  override fun onPageSetChanged(pageSetEntity: PageSetEntity<out PageEntity<*>>?) {
    // Selects the toolbar button matching the page set's uuid; a null page set throws.
    binding!!.emoticonsToolBarView.setToolBtnSelect(pageSetEntity!!.uuid)
  }

  override fun onPageChanged(oldPosition: Int, newPosition: Int, pageSetEntity: PageSetEntity<out PageEntity<*>>?) {
  }

  override fun onToolBarItemClick(pageSetEntity: PageSetEntity<out PageEntity<*>>?) {
    binding!!.emoticonsFuncView.setCurrentPageSet(pageSetEntity)
  }

  override fun onPageSelected(position: Int, pageSetEntity: PageSetEntity<*>?) {

  }

  override fun getPanelHeight(): Int {
    // keyboard height plus a 22dp margin
    return KeyboardHeightUtil.getKeyboardHeight(context) + DensityUtil.dp2px(context, 22.0f)
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    // On every visibility change, hiding included, the size is reset to full width and the current
    // keyboard-derived height.
    val layoutParams = layoutParams
    if (layoutParams != null) {
      layoutParams.width = LayoutParams.MATCH_PARENT
      layoutParams.height = panelHeight
      setLayoutParams(layoutParams)
    }
    // Only hiding is reported to the shared emoticon adapter.
    if (visibility == GONE) {
      EmoticonsHolder.emoticonsAdapter?.setPanelHidden(true)
    }
  }

  override fun reset() {
    // hide the panel on the next loop of the message queue
    postDelayed(expressionPanelInvisibleRunnable, 0L)
  }

  fun setAdapter(pageSetAdapter: PageSetAdapter?) {
    // Toolbar items follow the adapter's page-set order; a null adapter adds none but is still
    // passed to the paged view.
    pageSetAdapter?.getPageSetEntityList()?.forEach {
      binding!!.emoticonsToolBarView.addToolItem(it)
    }
    binding!!.emoticonsFuncView.setAdapter(pageSetAdapter)
  }
}
