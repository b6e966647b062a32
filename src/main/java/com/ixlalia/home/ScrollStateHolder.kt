/*
 * Stores the layout-manager states of many lists in one map keyed by string, so a row that hosts a
 * nested list can get its position back after being recycled or after the screen is rebuilt.
 * setupRecyclerView attaches a listener that saves the state on every scroll and again when
 * scrolling stops. restoreScrollState applies a stored state, while onSaveInstanceState and the
 * constructor carry the map through a Bundle. Keys that are marked as scrolling are skipped on
 * restore, so a list that is still moving isn't reset.
 */
package com.ixlalia.home

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the scroll positions of nested (horizontal) lists while their rows are recycled and across
 * recreation of the screen: each list is stored under the key its [ScrollStateKeyProvider] gives.
 */
class ScrollStateHolder(savedInstanceState: Bundle? = null) {

    interface ScrollStateKeyProvider {
        fun getScrollStateKey(recyclerView: RecyclerView): String
    }

    /**
     * Two lists whose providers return the same key overwrite each other's entry.
     */
    private val scrollStates = hashMapOf<String, Parcelable>()

    // Lists that are scrolled right now; their state is stored when they come to rest
    private val scrolledKeys = hashSetOf<String>()

    init {
        // Each entry of the nested bundle that reads back as a Parcelable becomes a map entry;
        // null entries are skipped.
        savedInstanceState?.getBundle(STATE_BUNDLE_KEY)?.let { bundle ->
            bundle.keySet().forEach { key ->
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(key)?.let { scrollStates[key] = it }
            }
        }
    }

    fun setupRecyclerView(recyclerView: RecyclerView, keyProvider: ScrollStateKeyProvider) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                saveScrollState(recyclerView, keyProvider)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val key = keyProvider.getScrollStateKey(recyclerView)
                // Idle ends the scroll and stores the final position; dragging or settling marks
                // the key, so restore leaves that list alone in the meantime.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolledKeys.remove(key)
                    saveScrollState(recyclerView, keyProvider)
                } else {
                    scrolledKeys.add(key)
                }
            }
        })
    }

    fun saveScrollState(recyclerView: RecyclerView, keyProvider: ScrollStateKeyProvider) {
        val key = keyProvider.getScrollStateKey(recyclerView)
        // Without a layout manager, or when it returns no state, the earlier entry stays.
        recyclerView.layoutManager?.onSaveInstanceState()?.let { scrollStates[key] = it }
    }

    fun restoreScrollState(recyclerView: RecyclerView, keyProvider: ScrollStateKeyProvider) {
        val key = keyProvider.getScrollStateKey(recyclerView)
        // A list that is still being dragged or flung keeps its own position instead of jumping
        // back to a saved one.
        if (key in scrolledKeys) return
        scrollStates[key]?.let { recyclerView.layoutManager?.onRestoreInstanceState(it) }
    }

    fun resetScrollState(recyclerView: RecyclerView, keyProvider: ScrollStateKeyProvider) {
        // Drops the stored state so a later restore does nothing, then moves the list to its
        // start.
        scrollStates.remove(keyProvider.getScrollStateKey(recyclerView))
        recyclerView.scrollToPosition(0)
    }

    fun onSaveInstanceState(outState: Bundle) {
        val bundle = Bundle()
        // Nesting the states under one key lets the constructor find them again apart from the
        // rest of outState.
        scrollStates.forEach { (key, state) -> bundle.putParcelable(key, state) }
        outState.putBundle(STATE_BUNDLE_KEY, bundle)
    }

    private companion object {
        const val STATE_BUNDLE_KEY = "scroll_state_holder"
    }
}
