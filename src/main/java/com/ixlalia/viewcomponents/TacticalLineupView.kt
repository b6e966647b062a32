/*
 * Shows a pitch background and keeps one child player view per lineup entry, placed at that
 * entry's position on the pitch. setConfigs stores positions given on a 0–100 scale and
 * invalidates the view. Each onDraw scales them to pixels, pushes close players apart, and then
 * diffs the result against placedConfigs to add, remove or update child views. onMeasure measures
 * the children, and onLayout then centres each child on the placed position whose id matches the
 * child's tag. The pitch background can switch between one side and both sides through its
 * transition drawable.
 */
package com.ixlalia.viewcomponents

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.children
import com.ixlalia.match.lineup.Config
import com.ixlalia.model.lineup.Position
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.convertDpToPixel
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * This class handles two main tasks:
 * 1. Displaying a pitch background and adding player views to it.
 * 2. Scaling and animating player views based on the pitch size.
 */
@StabilityInferred(parameters = 0)
class TacticalLineupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Positions here are relative (0–100 on each axis); the pixel versions are built on each draw.
     */
    private var configs: Set<Config> = setOf()

    fun setConfigs(configs: Set<Config>) {
        this.configs = configs
        // Only invalidates; children are synced in onDraw, so new configs take effect on the next
        // draw.
        invalidate()
    }

    var onPlayerClick: ((playerId: String) -> Unit)? = null

    /**
     * Holds the pixel-space configs last synced, and is what onLayout reads to position children.
     */
    private val placedConfigs = mutableSetOf<Config>()
    /**
     * Players closer than this many pixels are pushed apart by resolveOverlaps.
     */
    private val minSpacing = context.convertDpToPixel(40f)
    /**
     * Caps resolveOverlaps so that it stops even if pushing one pair apart keeps creating new
     * overlaps.
     */
    private val maxOverlapPasses = 100

    init {
        setBackgroundResource(R.drawable.pitch_transition)
    }

    // add a player by creating a PlayerItemView with the provided configuration
    private fun addPlayer(config: Config, withScaling: Boolean) {
        placedConfigs.add(config)
        val playerView = PlayerItemView(context = context)
        // The tag carries the id so that findViewWithTag and onLayout can match this view to its
        // config.
        playerView.tag = config.id
        playerView.setConfig(config, withScaling)
        playerView.onClick = ::onPlayerItemClick
        addView(playerView)
    }

    private fun onPlayerItemClick(currentConfig: Config?) {
        // A click with no config is ignored.
        currentConfig?.let { onPlayerClick?.invoke(it.id) }
    }

    private fun removePlayer(config: Config, withScaling: Boolean) {
        placedConfigs.remove(config)
        val view = findViewWithTag<PlayerItemView>(config.id) ?: return
        // Clearing the tag first means that later lookups and onLayout no longer see this view
        // while it hides; it leaves the view group only when the hide action finishes.
        view.tag = null
        view.hideWithAction(withScaling) { removeView(it) }
    }

    private fun updatePlayerView(config: Config) {
        val view = findViewWithTag<PlayerItemView>(config.id) ?: return
        view.setConfig(config, false)
    }

    /**
     * Matches by id, not by equality, so a player whose position changed counts as an update.
     */
    private fun syncPlayers(newConfigs: Set<Config>) {
        val toRemove = placedConfigs.filter { placed -> newConfigs.none { placed.id == it.id } }
        val toAdd = newConfigs.filter { new -> placedConfigs.none { new.id == it.id } }
        val toUpdate = newConfigs.filter { new -> placedConfigs.any { new.id == it.id } }

        // Add and remove are animated only when some players stay, so the first fill of an empty
        // pitch, or a full swap, appears without scaling.
        for (player in toRemove) removePlayer(player, withScaling = toUpdate.isNotEmpty())
        for (player in toAdd) addPlayer(player, withScaling = toUpdate.isNotEmpty())
        for (player in toUpdate) updatePlayerView(player)
    }

    // convert relative (percentage) positions to local pixel positions
    private fun View.scaleToViewport(data: Set<Config>): List<Config> {
        val maxWidth = 100f
        val maxHeight = 100f
        // Pixels per percent, e.g. width 1080 gives 10.8, so x = 50 maps to 540.
        val viewWidth = width / maxWidth
        val viewHeight = height / maxHeight

        // The copies are moved in place by resolveOverlaps before being returned.
        return data.map { config ->
            config.copy(
                position = Position(
                    x = config.position.x * viewWidth,
                    y = config.position.y * viewHeight,
                )
            )
        }.also { resolveOverlaps(it, minSpacing) }
    }

    /**
     * Repeats passes over every unordered pair until a full pass moves nothing, all players share
     * one point, or the pass limit is reached.
     */
    private fun resolveOverlaps(configs: List<Config>, minDistance: Float) {
        var passes = 0
        while (passes++ < maxOverlapPasses) {
            if (configs.isEmpty()) break
            var foundOverlapFreeConfigurations = true
            val firstConfig = configs.first()
            // go through each possible combination of two players and increase the distance between two overlapping players to the minimum spacing.
            with(configs) {
                // If every player is at the same point, the loop stops without separating them.
                if (all { it.position == firstConfig.position }) break
                val permutations = mutableListOf<List<Int>>()
                forEachIndexed { i, c1 ->
                    forEachIndexed { k, c2 ->
                        if (c1 != c2 && !permutations.contains(listOf(i, k).sorted())) {
                            permutations.add(listOf(i, k).sorted())
                            val v1 = PointF(c1.position.x, c1.position.y)
                            val v2 = PointF(c2.position.x, c2.position.y)
                            val n = PointF(v2.x, v2.y)
                            n.offset(-v1.x, -v1.y)
                            val l = n.length()
                            // Coincident players cannot give a direction, so the second one is
                            // nudged 0.1 px right and the next pass splits them.
                            if (l == 0.0f) {
                                c2.position = c2.position.copy(x = c2.position.x + 0.1f)
                                foundOverlapFreeConfigurations = false
                                return@forEachIndexed
                            }
                            if (l + 0.01f >= minDistance) return@forEachIndexed
                            val e = PointF(n.x * 0.5f, n.y * 0.5f)
                            val c = PointF(v1.x, v1.y)
                            c.offset(e.x, e.y)
                            // Both players are set minDistance apart around their midpoint. E.g.
                            // v1 (200,300), v2 (260,300), minDistance 100: n (60,0), l 60, c
                            // (230,300), f ≈ 0.833, p (50,0), so they land at 180 and 280.
                            val f = (minDistance / l) / 2f
                            val p = PointF(n.x * f, n.y * f)
                            // Keeps each moved player at least half the spacing inside the view's
                            // right and bottom edges.
                            val clamp = minDistance / 2f
                            val pos1 = PointF(c.x, c.y)
                            pos1.offset(-p.x, -p.y)
                            pos1.clampToBounds(clamp, right, bottom)
                            c1.position = Position(pos1.x, pos1.y)
                            val negativeF = -f
                            val pos2 = PointF(n.x * negativeF, n.y * negativeF)
                            val pos3 = PointF(c.x, c.y)
                            pos3.offset(-pos2.x, -pos2.y)
                            pos3.clampToBounds(clamp, right, bottom)
                            c2.position = Position(pos3.x, pos3.y)
                            foundOverlapFreeConfigurations = false
                            return@forEachIndexed
                        }
                    }
                }
            }
            // A pass with no moves means every pair is already far enough apart.
            if (foundOverlapFreeConfigurations) break
        }
    }

    private fun PointF.clampToBounds(margin: Float, right: Int, bottom: Int) {
        x = min(max(margin, x), right - margin)
        y = min(max(margin, y), bottom - margin)
    }

    private fun syncPlayers() {
        val scaledData = this@TacticalLineupView.scaleToViewport(configs).toSet()
        syncPlayers(scaledData)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The layout is rebuilt on every draw, so it always uses the current width and height.
        syncPlayers()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        children.forEach { view ->
            placedConfigs.firstOrNull { it.id == view.tag }?.position?.let {
                // The left and top edges are chosen so that the child's centre sits on the config
                // position.
                val availWidth = (it.x - (view.measuredWidth / 2f)).roundToInt()
                val availHeight = (it.y - (view.measuredHeight / 2f)).roundToInt()
                view.layout(
                    availWidth,
                    availHeight,
                    availWidth + view.measuredWidth,
                    availHeight + view.measuredHeight
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // Children are measured with this view's own specs, and this view takes the spec sizes
        // whatever their mode.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    // show full pitch with both sides
    fun showBothPitchSides() {
        (background as? TransitionDrawable)?.startTransition(500)
    }

    // show only one pitch side by resetting the transition drawable
    fun showSinglePitchSide() {
        (background as? TransitionDrawable)?.resetTransition()
    }
}
