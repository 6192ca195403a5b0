package com.zalteno.base.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once scrolling down brings the last row into view while more can be loaded.
 */
abstract class RecyclerViewEndlessScroll : RecyclerView.OnScrollListener() {

    abstract fun onLoadMore()

    abstract fun canLoadMore(): Boolean

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1 && canLoadMore()) {
            onLoadMore()
        }
    }
}
