/*
 * Lays out TextViews supplied by a Callback in horizontal rows stacked vertically, starting a new
 * row when a row's measured width exceeds a limit. setCallback must precede setup, which rebuilds
 * every row: each item is created, added to the current row, updated, then measured, and moved to
 * a fresh row if it overflowed.
 */
package com.veldeVan.liRen.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.debug

/**
 * 简单输出标签 View
 */
class TagView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), AnkoLogger {

    init {
        orientation = LinearLayout.VERTICAL
    }

    /**
     * Row that receives new items; replaced by a fresh row whenever an item overflows.
     */
    private var currentContainer: LinearLayout? = null
    private var extraSpace = 0
    private var widthLimit = 0

    fun setup(): Unit {
        debug("setup()")

        val callback = this.callback ?: throw NullPointerException("setup() 之前必须先 setCallback(Callback)")
        // Clears earlier rows so calling setup again rebuilds instead of appending.
        removeAllViews() // clear itself
        val itemCount = callback.getItemCount()
        widthLimit = callback.getWidthLimit()
        extraSpace = callback.getTextSpace()
        if (itemCount > 0) {
            currentContainer = generateChildContainer()
            for (i in 0..itemCount - 1) {
                val itemView = callback.getItemView(i)
                currentContainer!!.addView(itemView)
                // Updating before the width check lets the measurement use the item's final text.
                callback.updateItemView(itemView, i)
                checkWidthLimit(itemView)
            }
        }
    }

    private fun generateChildContainer(): LinearLayout {
        debug("generate new child container")
        val child = LinearLayout(context)
        child.orientation = LinearLayout.HORIZONTAL
        child.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        this.addView(child)
        return child
    }

    /** 当前行总宽度超过上限时，把 itemView 移到新的一行 */
    private fun checkWidthLimit(itemView: TextView) {
        val container = currentContainer!!
        // Sums each child's text width plus extraSpace, truncating per child: widths 40.4 and 30.6
        // with extraSpace 10 give 50 + 40 = 90, so with widthLimit 80 the newer item wraps.
        val childrenWidthSum = (0..container.childCount - 1).map { container.getChildAt(it) as TextView }
                .map { it.paint.measureText(it.text.toString()) }
                .sumBy { (it + extraSpace).toInt() }
        if (childrenWidthSum > widthLimit) {
            debug("warp line before : ${itemView.text}")
            currentContainer!!.removeView(itemView)
            currentContainer = generateChildContainer()
            currentContainer!!.addView(itemView)
        }
    }

    private var callback: Callback? = null

    /**
     * Returns this so setup() can be chained.
     */
    fun setCallback(callback: Callback): TagView {
        this.callback = callback
        return this
    }

    interface Callback {
        companion object {
            private val DENSITY = Resources.getSystem().displayMetrics.density

            /**
             * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
             */
            protected fun dp2px(dp: Float): Int = (DENSITY * dp + 0.5f).toInt()
        }

        /** 表示需要显示的 Item 总数 */
        fun getItemCount(): Int

        /** 用来将一个动态生成的 Item 视图插入到布局中 */
        abstract fun getItemView(i: Int): TextView

        /**
         * 用来更新一个动态生成的 ItemView
         *
         * @param itemView ItemView
         * @param i 下标
         */
        abstract fun updateItemView(itemView: TextView, i: Int)

        /**
         * 一行内所有 Item 的总宽度上限
         */
        fun getWidthLimit(): Int

        /**
         * 单个 Text 的左右边界 padding+margin
         */
        fun getTextSpace(): Int
    }
}
