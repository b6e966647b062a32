/*
 * Turns a keyed section of profile rows into cells for the club profile list. The key decides
 * which rows are kept and how they are mapped, and a non-empty result is framed by a title and a
 * spacer.
 */
package com.ixlalia.model.club

import com.ixlalia.club.profile.ClubProfileCell
import com.ixlalia.model.home.BaseItem

data class Section(
    val key: String,
    val rows: List<BaseItem>,
) : BaseItem() {
    fun toClubProfileCells(): List<ClubProfileCell> {
        // Each branch keeps only rows of one class: the social media section keeps SocialMediaRow
        // items, and every other key keeps GeneralRow items.
        val cells = if (this.key == "clubProfile_sectionTitle_socialMedia") {
            rows.filterIsInstance<SocialMediaRow>().map { ClubProfileCell.SocialMediaCell(it) }
        } else if (this.key == "clubProfile_sectionTitle_stadium") {
            rows.filterIsInstance<GeneralRow>()
                .map {
                    // An image row must hold at least one value, because its first value is the
                    // banner URL.
                    when (it.type) {
                        "image" -> ClubProfileCell.BannerCell(imageUrl = it.value.first())
                        "call-to-action" -> ClubProfileCell.ButtonCell(generalRow = it)
                        else -> ClubProfileCell.GeneralCell(generalRow = it)
                    }
                }
        } else {
            rows.filterIsInstance<GeneralRow>()
                .map { ClubProfileCell.GeneralCell(generalRow = it) }
        }
        // When no row matches, the section yields nothing, not even its title; two matching rows
        // give four cells.
        return if (cells.isNotEmpty()) {
            buildList {
                add(ClubProfileCell.TitleCell(title = this@Section.key))
                addAll(cells)
                add(ClubProfileCell.SpacerCell)
            }
        } else {
            emptyList()
        }
    }
}
