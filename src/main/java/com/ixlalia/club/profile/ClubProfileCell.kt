/*
 * Lists the closed set of row kinds the club profile can show. ButtonCell and GeneralCell wrap the
 * same GeneralRow type, so only the cell class decides which delegate draws a row.
 */
package com.ixlalia.club.profile

import com.ixlalia.Cell
import com.ixlalia.model.club.GeneralRow
import com.ixlalia.model.club.SocialMediaRow

sealed class ClubProfileCell : Cell() {

    data class TitleCell(val title: String) : ClubProfileCell()

    data class BannerCell(val imageUrl: String) : ClubProfileCell()

    data class GeneralCell(val generalRow: GeneralRow) : ClubProfileCell()

    data class SocialMediaCell(val socialMediaRow: SocialMediaRow) : ClubProfileCell()

    data class ButtonCell(val generalRow: GeneralRow) : ClubProfileCell()

    object SpacerCell : ClubProfileCell()
}
