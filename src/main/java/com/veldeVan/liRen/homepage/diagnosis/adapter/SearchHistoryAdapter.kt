/*
 * Shows search-history strings followed by one extra row that clears them all. Each history row
 * opens ResultActivity with its text and has a delete icon that removes that entry from the list
 * held here. The last row empties the list, calls SearchHistory.clear() and then the
 * onHistoryCleared callback. Assigning data or calling addData redraws the whole list. Binding
 * reads a context captured when a holder is first created.
 */
package com.veldeVan.liRen.homepage.diagnosis.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.SearchHistory
import com.veldeVan.liRen.homepage.diagnosis.ResultActivity

class SearchHistoryAdapter(data: MutableList<String>, val onHistoryCleared: () -> Unit) : RecyclerView.Adapter<SearchHistoryAdapter.Holder>() {
    /**
     * Text of the clear row, also reused in its log message.
     */
    private val CLEAR_HISTORY = "清除历史记录"
    /**
     * Reassigning the list through this setter refreshes every row, so callers need no separate
     * notify call.
     */
    var data: MutableList<String> = data
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Set on each onCreateViewHolder from the parent and read by every bind.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        return Holder(LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.updateWith(position, context)
    }

    // one extra row at the end for the clear-history entry
    override fun getItemCount() = data.size + 1

    /**
     * Appends without checking for duplicates, so a repeated search shows up twice.
     */
    fun addData(newData: String) {
        data.add(newData)
        notifyDataSetChanged()
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val TAG = "SearchHistoryHolder"
        fun updateWith(position: Int, context: Context) {
            // Positions below data.size are history entries; position data.size is the clear row.
            // With three entries the count is 4 and position 3 is the clear row; with none, only
            // the clear row shows.
            if (position < data.size) {
                val history = data[position]
                // Rows are recycled between the two kinds, so gravity, colour and delete-icon
                // visibility are set again on every bind.
                itemView.findViewById<TextView>(R.id.searchHistory).gravity = Gravity.CENTER_VERTICAL
                itemView.findViewById<TextView>(R.id.searchHistory).setTextColor(ContextCompat.getColor(context, R.color.color3))
                itemView.findViewById<TextView>(R.id.searchHistory).text = history
                itemView.findViewById<LinearLayout>(R.id.container).setOnClickListener({
                    ResultActivity.start(context, history)
                    Log.i(TAG, "onClick: search history $history")
                })
                itemView.findViewById<ImageView>(R.id.deleteOne).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.deleteOne).setOnClickListener({
                    // remove deletes the first equal string, so with duplicates an earlier copy
                    // may go instead of the tapped row. Only this list changes; SearchHistory is
                    // not touched here.
                    data.remove(history)
                    notifyDataSetChanged()
                    Log.i(TAG, "onClick: delete search history $history")
                })
            } else {
                itemView.findViewById<TextView>(R.id.searchHistory).text = CLEAR_HISTORY
                itemView.findViewById<TextView>(R.id.searchHistory).gravity = Gravity.CENTER
                itemView.findViewById<TextView>(R.id.searchHistory).setTextColor(ContextCompat.getColor(context, R.color.color7))
                itemView.findViewById<LinearLayout>(R.id.container).setOnClickListener({
                    // clear history
                    data = arrayListOf()
                    notifyDataSetChanged()
                    // The stored history is cleared before the owner is told through
                    // onHistoryCleared.
                    SearchHistory.clear()
                    onHistoryCleared()
                    Log.i(TAG, "onClick: $CLEAR_HISTORY")
                })
                // The clear row has no delete icon.
                itemView.findViewById<ImageView>(R.id.deleteOne).visibility = View.GONE
            }
        }
    }
}
