/*
 * Describes one tutorial row: Int values for the header, the description and the icon, plus where
 * the icon goes.
 */
package slides

data class TutorialRowItem(
    val headerText: Int,
    val descriptionText: Int,
    val icon: Int,
    val iconPosition: IconPosition
)
