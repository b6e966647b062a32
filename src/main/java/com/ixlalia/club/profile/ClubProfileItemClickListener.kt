/*
 * Callbacks for taps on the three clickable cell kinds in the club profile list.
 */
package com.ixlalia.club.profile

interface ClubProfileItemClickListener {

    fun onGeneralItemClick(generalCell: ClubProfileCell.GeneralCell)
    fun onButtonItemClick(buttonCell: ClubProfileCell.ButtonCell)
    fun onSocialMediaItemClick(socialMediaCell: ClubProfileCell.SocialMediaCell)
}
