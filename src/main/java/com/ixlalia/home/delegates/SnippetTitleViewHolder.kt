/*
 * Fills a snippet section header with a title built from a string resource and one format
 * argument. It also sets up a "more" button whose label and click target depend on the snippet
 * type. Table and games snippets show the button and forward a click to the listener with that
 * type. Every other type hides the button and drops its click handler.
 */
package com.ixlalia.home.delegates

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ItemSnippetTitleBinding
import com.ixlalia.home.ForwardButtonClickListener
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.SnippetType
import com.ixlalia.ui.R

class SnippetTitleViewHolder(
        private val binding: ItemSnippetTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun onTableSnippetForwardClick(listener: ForwardButtonClickListener) =
            listener.onForwardButtonClick(SnippetType.TABLE_SNIPPET)

    private fun onGamesSnippetForwardClick(listener: ForwardButtonClickListener) =
            listener.onForwardButtonClick(SnippetType.GAMES_SNIPPET)

    /**
     * Called on every table or games bind, because the holder may be recycled from a row where the
     * button was hidden.
     */
    private fun setupMoreButton(
            buttonTextView: TextView,
            buttonText: String,
            onForwardButtonClick: () -> Unit
    ) {
        buttonTextView.run {
            // Set explicitly to undo the GONE that a previous bind of another snippet type may
            // have left.
            visibility = View.VISIBLE
            text = buttonText
            // The lambda is replaced on each bind, so a click always uses the listener and type
            // from the latest bind.
            setOnClickListener { onForwardButtonClick.invoke() }
        }
    }

    fun bind(
            snippetTitleItemCell: HomeItemCell.SnippetTitle,
            forwardButtonClickListener: ForwardButtonClickListener
    ) {
        // The title is a resource id formatted with arg, so the resource is expected to hold a
        // placeholder for it.
        binding.tvSnippetTitle.text =
                binding.root.context.getString(snippetTitleItemCell.title, snippetTitleItemCell.arg)

        // Only TABLE_SNIPPET and GAMES_SNIPPET get a button; any other value falls to the else
        // branch.
        when (snippetTitleItemCell.snippetType) {
            SnippetType.TABLE_SNIPPET -> {
                setupMoreButton(
                        buttonTextView = binding.btnSnippetMore,
                        buttonText = binding.root.context.getString(R.string.home_tableSnippet_toFullTable),
                        onForwardButtonClick = {
                            onTableSnippetForwardClick(forwardButtonClickListener)
                        }
                )
            }
            SnippetType.GAMES_SNIPPET -> {
                setupMoreButton(
                        buttonTextView = binding.btnSnippetMore,
                        buttonText = binding.root.context.getString(R.string.home_gamesSnippet_toAllGames),
                        onForwardButtonClick = {
                            onGamesSnippetForwardClick(forwardButtonClickListener)
                        }
                )
            }
            else -> binding.btnSnippetMore.run {
                // Hiding the button and clearing its listener stops a recycled holder from keeping
                // the previous row's button and click.
                visibility = View.GONE
                setOnClickListener(null)
            }
        }
    }
}
