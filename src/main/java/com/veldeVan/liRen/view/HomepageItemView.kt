/*
 * Inflates a fixed item layout into this LinearLayout, reads an image, a title and a description
 * from the XML attributes passed at construction, and shows them in the matching child views.
 */
package com.veldeVan.liRen.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.veldeVan.liRen.R

@SuppressLint("CustomViewStyleable")
class HomepageItemView(context: Context, attrs: AttributeSet?) :LinearLayout(context,attrs){
    init {
       //加载布局
       inflate(context, R.layout.view_homepage_item, this)

        //解析
        val array = context.obtainStyledAttributes(attrs,R.styleable.view)
        // Each lookup gives null when the attribute is not set in XML, so the views then show no
        // image or empty text.
        val img =array.getDrawable(R.styleable.view_image)
        val title =array.getString(R.styleable.view_titleText)
        val description =array.getString(R.styleable.view_descriptionText)
        // The values are copied out first because the typed array must not be read after it is
        // recycled.
        array.recycle()

        //渲染
        findViewById<ImageView>(R.id.view_homepageItem_img).apply { setImageDrawable(img) }
        findViewById<TextView>(R.id.view_homepageItem_title).apply { text = title}
        findViewById<TextView>(R.id.view_homepageItem_description).apply { text = description}
    }
}
