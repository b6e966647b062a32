/*
 * Arranges confirm, accept and reject buttons, or any list of buttons, inside a LinearLayout for a
 * TV screen, keeping only the visible ones and sorting them by an order value where a negative or
 * missing value becomes 0. Each layout method removes the buttons from the container and re-adds
 * them in sorted order with fresh LayoutParams and three-line, end-ellipsized text. Each layout
 * method also stores its result in the shared buttonPositions field, which the id getters and
 * height-equalizing methods read, so they reflect whichever layout ran last. Focus neighbors are
 * then wired between the buttons, and height equalization is posted to the container so it runs
 * later, once the views have a measured height.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv

import android.content.res.Resources
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.lansano.otpublishers.headless.ResourceIds
import com.lansano.otpublishers.headless.UI.Helper.FocusHelper
import com.lansano.otpublishers.headless.UI.UIProperty.GeneralUiProperty

/**
 * Helper class to handle button layout logic for OneTrust TV CMP UI.
 *
 * This handles:
 * - Ordering buttons based on their order properties
 * - Adding a divider next to the confirm button when needed
 * - Skipping hidden buttons and linking focus neighbors
 */
object TvButtonLayout {

    /**
     * Holds button view along with its order index
     */
    data class ButtonWithPosition(
        val position: Int,
        val view: Button,
        val isConfirmButton: Boolean
    )

    // List of visible buttons in their correct order with position info
    var buttonPositions: List<ButtonWithPosition> = emptyList()

    /**
     * Layout 3 buttons with optional divider next to the confirm button.
     */
    fun layoutButtonsWithDivider(
        container: LinearLayout,
        confirmButton: Button,
        acceptButton: Button,
        rejectButton: Button,
        closeButton: View,
        divider: View,
        generalVars: GeneralUiProperty?,
        resources: Resources
    ): List<ButtonWithPosition> {
        /**
         * Each Triple holds the order, the button and whether it is the confirm button. Only
         * VISIBLE buttons are collected, so INVISIBLE and GONE ones are both left out.
         */
        val visibleButtons = mutableListOf<Triple<Int, Button, Boolean>>()

        if (confirmButton.visibility == View.VISIBLE) {
            // A null property or a negative order falls back to 0, e.g. order -1 becomes 0 and
            // ties with any button whose order is 0.
            val order = generalVars?.confirmButtonProperty?.order?.takeIf { it >= 0 } ?: 0
            visibleButtons.add(Triple(order, confirmButton, true))
        }

        if (acceptButton.visibility == View.VISIBLE) {
            val order = generalVars?.acceptButtonProperty?.order?.takeIf { it >= 0 } ?: 0
            visibleButtons.add(Triple(order, acceptButton, false))
        }

        if (rejectButton.visibility == View.VISIBLE) {
            val order = generalVars?.rejectButtonProperty?.order?.takeIf { it >= 0 } ?: 0
            visibleButtons.add(Triple(order, rejectButton, false))
        }

        /**
         * The order here comes from TripleIndexComparator, not from sortedBy on the first value as
         * in layoutButtonsFromProperties.
         */
        val sortedButtons = visibleButtons.sortedWith(TripleIndexComparator<Any>())

        /**
         * Written to the shared field before any view work, so getFirstButtonId and
         * getConfirmButtonId see this layout.
         */
        buttonPositions = sortedButtons.map { ButtonWithPosition(it.first, it.second, it.third) }
        /**
         * This is -1 when the confirm button is not visible.
         */
        val confirmButtonIndex = buttonPositions.indexOfFirst { it.isConfirmButton }

        /**
         * True only when the confirm button has a neighbor on both sides, e.g. three buttons with
         * confirm at index 1; index 0, index 2 or -1 give false.
         */
        val confirmInMiddle = confirmButtonIndex > 0 && confirmButtonIndex < buttonPositions.size - 1

        // Show divider only when more than one button is visible and the confirm button is not between the others
        val shouldShowDivider =
            buttonPositions.size > 1 &&
                    !confirmInMiddle

        divider.visibility = if (shouldShowDivider) View.VISIBLE else View.GONE

        // Remove divider and all container buttons
        container.removeView(divider)
        /**
         * The buttons are detached so they can be re-added in sorted order; closeButton is not
         * removed and keeps its place in the container.
         */
        container.removeView(acceptButton)
        container.removeView(rejectButton)
        container.removeView(confirmButton)

        /**
         * The divider spans the full width, takes its height from a dimension resource and has the
         * same bottom margin as the buttons.
         */
        val dividerParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(ResourceIds.dimen.ot_tv_divider_height)
        ).apply {
            bottomMargin = resources.getDimensionPixelSize(ResourceIds.dimen.ot_margin_medium)
        }

        /**
         * addView without an index appends, so the buttons follow any children still in the
         * container.
         */
        buttonPositions.forEachIndexed { index, buttonWithPosition ->
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = resources.getDimensionPixelSize(ResourceIds.dimen.ot_margin_medium)
            }

            buttonWithPosition.view.maxLines = 3
            buttonWithPosition.view.ellipsize = TextUtils.TruncateAt.END

            // When confirm is last, the divider goes just above it, e.g. accept, reject, divider,
            // confirm.
            if (shouldShowDivider && confirmButtonIndex == buttonPositions.size - 1) {
                if (index == confirmButtonIndex) {
                    container.addView(divider, dividerParams)
                }
            }

            container.addView(buttonWithPosition.view, params)

            // Add divider after the confirm button when it is not the last one
            if (shouldShowDivider && buttonWithPosition.isConfirmButton && index < buttonPositions.size - 1) {
                // When confirm is first, the divider goes just below it, e.g. confirm, divider,
                // accept, reject.
                container.addView(divider, dividerParams)
            }
        }

        /**
         * closeButton becomes the up neighbor of the top button when it is visible.
         */
        linkFocusNeighbors(buttonPositions, closeButton)

        return buttonPositions
    }

    /**
     * Link focus neighbors for each button.
     */
    fun linkFocusNeighbors(buttons: List<ButtonWithPosition>, backButton: View?) {
        // With no buttons there is nothing to link, and the back button is left untouched.
        if (buttons.isEmpty()) return

        buttons.forEachIndexed { index, buttonWithPosition ->
            val button = buttonWithPosition.view

            when {
                // A single button takes only this branch even though it is also the last one.
                index == 0 -> {
                    // First button
                    button.nextFocusUpId = if (backButton != null && backButton.visibility == View.VISIBLE) {
                        backButton.id
                    } else {
                        // Pointing up at its own id keeps focus on this button when there is no
                        // visible back button.
                        button.id
                    }

                    button.nextFocusDownId = if (buttons.size > 1) {
                        buttons[1].view.id
                    } else {
                        button.id
                    }
                }

                index == buttons.size - 1 -> {
                    // Last button
                    button.nextFocusUpId = buttons[index - 1].view.id
                    // The bottom button points down at itself, so this wiring sends focus no
                    // further down.
                    button.nextFocusDownId = button.id
                }

                else -> {
                    // Middle buttons
                    button.nextFocusUpId = buttons[index - 1].view.id
                    button.nextFocusDownId = buttons[index + 1].view.id
                }
            }

            FocusHelper.setNextFocus(button, button.id)
        }
    }

    /**
     * Get the first button id for initial focus.
     */
    fun getFirstButtonId(): Int {
        // Returns View.NO_ID when no layout has run yet or no button was visible.
        return buttonPositions.firstOrNull()?.view?.id ?: View.NO_ID
    }

    /**
     * Get the confirm button id, or View.NO_ID when it is not shown.
     */
    fun getConfirmButtonId(): Int {
        // After layoutButtonPairs this is always View.NO_ID, since that method marks no button as
        // confirm.
        return buttonPositions.firstOrNull { it.isConfirmButton }?.view?.id ?: View.NO_ID
    }

    /**
     * Equalize button heights to the tallest one.
     */
    fun equalizeButtonHeightsOnLayout() {
        // Heights are only meaningful after layout, hence the posted call; an empty list gives
        // null and returns early. Example: heights 96, 120 and 96 all become 120.
        val targetHeight = buttonPositions.maxOfOrNull { it.view.height } ?: return

        buttonPositions.forEach { buttonWithPosition ->
            val params = buttonWithPosition.view.layoutParams.apply {
                height = targetHeight
            }
            // Assigning layoutParams again makes the view request a new layout with the fixed
            // height.
            buttonWithPosition.view.layoutParams = params
        }
    }

    /**
     * Equalize button heights to the tallest one after laying out button pairs.
     */
    fun equalizeButtonHeights() {
        // Same logic as equalizeButtonHeightsOnLayout; layoutButtonPairs calls it only for the
        // preference center.
        val targetHeight = buttonPositions.maxOfOrNull { it.view.height } ?: return

        buttonPositions.forEach { buttonWithPosition ->
            val params = buttonWithPosition.view.layoutParams.apply {
                height = targetHeight
            }
            buttonWithPosition.view.layoutParams = params
        }
    }

    /**
     * Layout buttons using standardized order from properties:
     * - confirm button property order -> confirm button
     * - accept button property order -> accept button
     * - reject button property order -> reject button
     */
    fun layoutButtonsFromProperties(
        container: LinearLayout,
        confirmButton: Button,
        acceptButton: Button,
        rejectButton: Button,
        generalVars: GeneralUiProperty?,
        resources: Resources
    ): List<ButtonWithPosition> {
        val visibleButtons = mutableListOf<Triple<Int, Button, Boolean>>()

        if (confirmButton.visibility == View.VISIBLE) {
            val order = generalVars?.confirmButtonProperty?.order?.takeIf { it >= 0 } ?: 0
            visibleButtons.add(Triple(order, confirmButton, true))
        }

        if (acceptButton.visibility == View.VISIBLE) {
            val order = generalVars?.acceptButtonProperty?.order?.takeIf { it >= 0 } ?: 0
            visibleButtons.add(Triple(order, acceptButton, false))
        }

        if (rejectButton.visibility == View.VISIBLE) {
            val order = generalVars?.rejectButtonProperty?.order?.takeIf { it >= 0 } ?: 0
            visibleButtons.add(Triple(order, rejectButton, false))
        }

        // sortedBy is stable, so buttons with equal order keep the order confirm, accept, reject
        // in which they were added.
        buttonPositions = visibleButtons
            .sortedBy { it.first }
            .map { ButtonWithPosition(it.first, it.second, it.third) }

        container.removeView(confirmButton)
        container.removeView(acceptButton)
        container.removeView(rejectButton)

        // isFirstRow is true, so the buttons get width 0 and weight 1 and share the row width
        // equally in a horizontal container.
        buttonPositions.forEachIndexed { position, buttonData ->
            val params = createButtonLayoutParams(
                isLast = position == buttonPositions.size - 1,
                isFirstRow = true,
                resources = resources
            )

            buttonData.view.maxLines = 3
            buttonData.view.ellipsize = TextUtils.TruncateAt.END

            // Inserting at the given index places the buttons at the front of the container, ahead
            // of its other children.
            container.addView(buttonData.view, position, params)
        }

        if (buttonPositions.isNotEmpty()) {
            // Down focus points to each button itself, while previous and next go to the neighbors
            // with the ends pointing to themselves. Example A, B, C: A gets previous A and next B,
            // B gets A and C, and C gets B and C.
            buttonPositions.forEachIndexed { index, button ->
                button.view.nextFocusDownId = button.view.id

                FocusHelper.setPreviousFocus(
                    button.view,
                    if (index == 0) {
                        button.view.id
                    } else {
                        buttonPositions[index - 1].view.id
                    }
                )

                FocusHelper.setNextFocus(
                    button.view,
                    if (index == buttonPositions.size - 1) {
                        button.view.id
                    } else {
                        buttonPositions[index + 1].view.id
                    }
                )
            }
        }

        // Posted because button heights are still 0 before the container has been laid out.
        container.post {
            equalizeButtonHeightsOnLayout()
        }

        return buttonPositions
    }

    /**
     * Generic layout for a list of buttons with explicit order.
     */
    fun layoutButtonPairs(
        container: LinearLayout,
        buttons: List<Pair<Button, Int>>,
        isPreferenceCenter: Boolean,
        backButton: Button?
    ) {
        // Negative orders become 0, the sort is stable, and no button is flagged as confirm.
        val visibleButtons = buttons
            .filter { it.first.visibility == View.VISIBLE }
            .map { (button, order) ->
                Triple(order.takeIf { it >= 0 } ?: 0, button, false)
            }
            .sortedBy { it.first }
            .map { ButtonWithPosition(it.first, it.second, false) }

        buttonPositions = visibleButtons

        // Every passed button is removed, including hidden ones, and only the visible ones are
        // added back.
        buttons.forEach { (button, _) ->
            container.removeView(button)
        }

        // isPreferenceCenter is passed as isFirstRow, so the preference center gets a weighted row
        // and other screens get full-width stacked buttons with a bottom margin.
        buttonPositions.forEachIndexed { index, buttonWithPosition ->
            val params = createButtonLayoutParams(
                index == buttonPositions.size - 1,
                isPreferenceCenter,
                container.resources
            )

            buttonWithPosition.view.maxLines = 3
            buttonWithPosition.view.ellipsize = TextUtils.TruncateAt.END

            container.addView(buttonWithPosition.view, index, params)
        }

        if (isPreferenceCenter) {
            container.post {
                equalizeButtonHeights()
            }
        }

        // Up and down neighbors are linked only outside the preference center and only when a back
        // button is given; otherwise focus ids are not changed here.
        if (!isPreferenceCenter && backButton != null) {
            linkFocusNeighbors(buttonPositions, backButton)
        }
    }

    /**
     * In a row, every button except the last gets an end margin, e.g. for three buttons medium,
     * medium, 0. In a stack, each button gets a full width and a bottom margin, including the
     * last.
     */
    fun createButtonLayoutParams(
        isLast: Boolean,
        isFirstRow: Boolean,
        resources: Resources
    ): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            if (isFirstRow) 0 else LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            if (isFirstRow) weight = 1f
            marginStart = 0
            topMargin = 0
            marginEnd =
                if (isFirstRow && !isLast)
                    resources.getDimensionPixelSize(ResourceIds.dimen.ot_margin_medium)
                else
                    0

            bottomMargin =
                if (!isFirstRow)
                    resources.getDimensionPixelSize(ResourceIds.dimen.ot_margin_medium)
                else
                    0

            gravity = Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Does nothing on an empty list, and the result of requestFocus is ignored.
     */
    fun requestInitialFocus(buttons: List<ButtonWithPosition>) {
        if (buttons.isNotEmpty()) {
            buttons.firstOrNull()?.view?.requestFocus()
        }
    }
}
