/*
 * Builds a person's text section at runtime as a stack of TextViews. setPerson clears all previous
 * children, adds an optional last-update line, then for each robotext an optional heading view and
 * a body view holding its paragraphs. Every child shares one WRAP_CONTENT LayoutParams instance
 * and paddings computed once at construction.
 */
package com.ixlalia.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ixlalia.Utils
import com.ixlalia.model.person.Person
import com.ixlalia.model.person.Robotext
import com.ixlalia.ui.R
import kotlin.math.roundToInt

class PersonInfoTextView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Values in dp; the pixel fields below pass them through Utils.convertDpToPixel once and
         * round to whole pixels.
         */
        const val PADDING_LEFT_RIGHT = 16f
        const val PADDING_TOP_BOTTOM = 18f
        const val PADDING_BOTTOM_HEADING = 2f
    }

    private val paddingLeftRight = Utils.convertDpToPixel(PADDING_LEFT_RIGHT, getContext()).roundToInt()
    private val paddingTopBottom = Utils.convertDpToPixel(PADDING_TOP_BOTTOM, getContext()).roundToInt()
    private val paddingBottomHeading = Utils.convertDpToPixel(PADDING_BOTTOM_HEADING, getContext()).roundToInt()

    // This single instance is assigned to every child created here, so changing it affects all of
    // them.
    private val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)


    // Adds nothing when robotextGenerationDate is null; otherwise a line of the form "<label>
    // <formatted date>" with padding on all sides.
    private fun appendLastUpdate(person: Person) {
        if (person.robotextGenerationDate != null) {
            val lastUpdateText = TextView(getContext(), null, 0, R.style.Body_Mini_ColorCategory)
            lastUpdateText.layoutParams = layoutParams
            lastUpdateText.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom)
            lastUpdateText.text = String.format("%s %s",
                    getContext().getString(R.string.personPage_lastUpdate_label),
                    person.getFormattedRobotextGenerationDate())

            addView(lastUpdateText)
        }
    }

    // A null entry still produces an empty body view, and an entry with a null heading gets no
    // heading view.
    private fun addRobotexts(robotexts: List<Robotext?>) {
        for (robotext in robotexts) {
            if (robotext?.heading != null) {
                val textViewHeading = TextView(getContext(), null, 0, R.style.Body_Medium_Bold_ColorHeadline)
                textViewHeading.layoutParams = layoutParams
                textViewHeading.setPadding(paddingLeftRight, 0, paddingLeftRight, paddingBottomHeading)
                addView(textViewHeading)
                textViewHeading.text = robotext.heading
            }

            val textViewBody = TextView(getContext(), null, 0, R.style.Body_Medium)
            textViewBody.layoutParams = layoutParams
            textViewBody.setPadding(paddingLeftRight, 0, paddingLeftRight, 0)
            addView(textViewBody)

            // Each paragraph is followed by a newline, so two paragraphs "A" and "B" give "A\nB\n"
            // with a trailing newline; null paragraphs gives an empty body.
            var bodyText = ""

            if (robotext != null) {
                val paragraphs = robotext.paragraphs
                if (paragraphs != null) {
                    for (paragraph in paragraphs) {
                        bodyText += "$paragraph\n"
                    }
                }
            }
            textViewBody.text = bodyText
        }
    }

    fun setPerson(person: Person) {
        // Clearing first makes repeated calls replace the content instead of appending to it.
        removeAllViews()
        appendLastUpdate(person)
        addRobotexts(person.robotext)
    }
}
