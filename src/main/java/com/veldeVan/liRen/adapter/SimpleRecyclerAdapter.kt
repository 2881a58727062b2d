/*
 * Adapter for lists that need no holder class. Each row inflates the one layout, and each bind
 * calls the mapper with the row view, its item and its position. setData replaces the list and
 * rebinds every row.
 */
package com.veldeVan.liRen.adapter

import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Shows a list whose rows all use one layout. The mapper fills a row's view from its item and
 * position.
 */
open class SimpleRecyclerAdapter<T>(
        @LayoutRes private val layout: Int,
        private var data: List<T> = ArrayList(),
        private val mapper: (View, T, Int) -> Unit
) : RecyclerView.Adapter<SimpleRecyclerAdapter.Holder>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setData(data: List<T>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The holder adds nothing to the view, so the mapper finds child views on itemView itself.
        mapper(holder.itemView, data[position], position)
    }

    override fun getItemCount(): Int = data.size
}
