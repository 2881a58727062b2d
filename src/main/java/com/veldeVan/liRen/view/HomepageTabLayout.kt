/*
 * Builds a four-tab bar tied to a ViewPager. The container, image and text arrays are resolved
 * lazily from the inflated layout, and index i in each of them refers to one tab and to page i.
 * setupWithViewPager registers a page listener that restyles the tabs on every selection. It also
 * puts click listeners on the containers that switch pages, then styles tab 0 as selected.
 */
package com.veldeVan.liRen.view

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.veldeVan.liRen.R
import com.veldeVan.liRen.base.listener.BaseOnPageChangeListener

//当选中.点击.或者左右滑动的时候要去联动——其实这个就是ViewPager的内容
class HomepageTabLayout(context: Context, attrs: AttributeSet?):LinearLayout(context,attrs) {
    init {
        inflate(context, R.layout.view_tablayout, this)
    }

    /**
     * A click on container i animates the pager to page i, and the page change listener then
     * restyles the tabs.
     */
    private inner class OnClickListener(private val index:Int,private val viewPager:ViewPager): View.OnClickListener {
        override fun onClick(v: View) {
            viewPager.setCurrentItem(index,true)
        }
    }
    //去拿实体
    private val containers by lazy {
        arrayOf(
            findViewById<LinearLayout>(R.id.view_tabLayout_homepageContainer),
            findViewById<LinearLayout>(R.id.view_tabLayout_breedContainer),
            findViewById<LinearLayout>(R.id.view_tabLayout_serviceContainer),
            findViewById<LinearLayout>(R.id.view_tabLayout_profileContainer)
        )
    }
    private val imgs by lazy {
        arrayOf(
            findViewById<ImageView>(R.id.view_tabLayout_homepageImg),
            findViewById<ImageView>(R.id.view_tabLayout_breedImg),
            findViewById<ImageView>(R.id.view_tabLayout_serviceImg),
            findViewById<ImageView>(R.id.view_tabLayout_profileImg)
        )
    }
    private val texts by lazy {
        arrayOf(
            findViewById<TextView>(R.id.view_tabLayout_homepageText),
            findViewById<TextView>(R.id.view_tabLayout_breedText),
            findViewById<TextView>(R.id.view_tabLayout_serviceText),
            findViewById<TextView>(R.id.view_tabLayout_profileText)
        )
    }
    //未选中的按钮图
    private val imgUnselected by lazy {
        // Indexed by page position: onPageSelected pairs entry i with imgs[i].
        intArrayOf(
            R.mipmap.tab_homepage_unselected,
            R.mipmap.tab_service_unselected,
            R.mipmap.tab_breed_unselected,
            R.mipmap.tab_profile_unselected
        )
    }
    private val imgSelected by lazy {
        intArrayOf(
            R.mipmap.tab_homepage_selected,
            R.mipmap.tab_service_selected,
            R.mipmap.tab_breed_selected,
            R.mipmap.tab_profile_selected
        )
    }

    //色彩
    private val color7 by lazy { ContextCompat.getColor(context, R.color.color7) }
    private val colorPrimary by lazy { ContextCompat.getColor(context, R.color.colorPrimary) }




    //联动第一步
    fun setupWithViewPager(viewPager: ViewPager){
        viewPager.addOnPageChangeListener(object : BaseOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Resets all four tabs to their unselected image, then overrides only the chosen
                // one. For example, position 2 gives four unselected images and then imgs[2] set
                // to imgSelected[2]. Positions outside 0–3 throw on the array access.
                imgs.forEachIndexed { index, imageView ->  imageView.setImageResource(imgUnselected[index])  }
                imgs[position].setImageResource(imgSelected[position])
                //先重置四个文字颜色
                texts.forEach { it.setTextColor(color7) }
                //设置选中项的字体颜色
                texts[position].setTextColor(colorPrimary)
            }
        })

        //点击第二步
        containers.forEachIndexed { index, linearLayout -> linearLayout.setOnClickListener(OnClickListener(index,viewPager)) }
        //默认样式
        imgs[0].setImageResource(imgSelected[0])
        texts[0].setTextColor(colorPrimary)
    }
}
