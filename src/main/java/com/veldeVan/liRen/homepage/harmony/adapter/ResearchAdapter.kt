package com.veldeVan.liRen.homepage.harmony.adapter

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.veldeVan.liRen.R
import com.veldeVan.liRen.adapter.SimpleRecyclerAdapter
import com.veldeVan.liRen.homepage.harmony.pojo.ResearchInfo
import com.veldeVan.liRen.util.gone
import com.veldeVan.liRen.util.hide
import com.veldeVan.liRen.util.show

/**
 * Answers go into params under "item_<n>" with n one-based. For example, the question at index 0
 * is stored as "item_1". A later choice or edit for the same question replaces the earlier value.
 */
class ResearchAdapter(data: MutableList<ResearchInfo>, params: MutableMap<String, String>)
    : SimpleRecyclerAdapter<ResearchInfo>(R.layout.item_research, data, { itemView, src, index ->

    val TAG = ResearchAdapter::class.java.simpleName
    itemView.findViewById<TextView>(R.id.question).text = src.question
    // Questions without preset answers are answered as free text
    if (src.answer0.length > 0) {
        // A recycled row may have shown a free-text question: the choices show again and the text
        // field goes.
        itemView.findViewById<EditText>(R.id.editText).gone()
        val rdo0 = itemView.findViewById<RadioButton>(R.id.rdo0)
        rdo0.show()
        rdo0.text = src.answer0
        rdo0.setOnClickListener {
            Log.d(TAG, "item_${index + 1}:${src.answer0}")
            params.put("item_${index + 1}", src.answer0)
        }
        val rdo1 = itemView.findViewById<RadioButton>(R.id.rdo1)
        rdo1.show()
        rdo1.text = src.answer1
        rdo1.setOnClickListener {
            Log.d(TAG, "item_${index + 1}:${src.answer1}")
            params.put("item_${index + 1}", src.answer1)
        }
        val rdo2 = itemView.findViewById<RadioButton>(R.id.rdo2)
        rdo2.show()
        rdo2.text = src.answer2
        rdo2.setOnClickListener {
            Log.d(TAG, "item_${index + 1}:${src.answer2}")
            params.put("item_${index + 1}", src.answer2)
        }
        // An empty answer3 means only three preset choices are offered for this question.
        if (src.answer3.length != 0) {
            val rdo3 = itemView.findViewById<RadioButton>(R.id.rdo3)
            rdo3.show()
            rdo3.text = src.answer3
            rdo3.setOnClickListener {
                Log.d(TAG, "item_${index + 1}:${src.answer3}")
                params.put("item_${index + 1}", src.answer3)
            }
        } else {
            itemView.findViewById<RadioButton>(R.id.rdo3).hide()
        }
    } else {
        // Free-text questions drop all four radio buttons and show the editText instead.
        itemView.findViewById<RadioButton>(R.id.rdo0).gone()
        itemView.findViewById<RadioButton>(R.id.rdo1).gone()
        itemView.findViewById<RadioButton>(R.id.rdo2).gone()
        itemView.findViewById<RadioButton>(R.id.rdo3).gone()
        val editText = itemView.findViewById<EditText>(R.id.editText)
        editText.show()
        // The watcher stores the text after every change, so params keeps the latest typed value.
        // Clearing the field stores an empty string. A recycled row drops the watcher of the
        // question it showed before, kept in the field's tag.
        editText.removeTextChangedListener(editText.tag as TextWatcher?)
        editText.tag = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                Log.d(TAG, "item_${index + 1}:${s}")
                params.put("item_${index + 1}", s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }
        editText.addTextChangedListener(editText.tag as TextWatcher)
    }
})
