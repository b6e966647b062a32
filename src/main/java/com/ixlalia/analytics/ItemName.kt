/*
 * Values for the item_name property of an analytics event. Each object is an EventProperty whose
 * key is "item_name" and whose value is the label passed to its constructor. As the class is
 * sealed, every item name is one of the objects below, and its value is never null.
 */
package com.ixlalia.analytics

/**
 * The name of a navigation item that was clicked.
 */
sealed class ItemName(override val value: String) : EventProperty {
    override val key: String = "item_name"

    data object Profile : ItemName("Profile")
    data object Login : ItemName("Login")
    data object Logout : ItemName("Logout")
    /**
     * Values are the labels as written, spaces included: FavoriteClub sends "Favorite Club".
     */
    data object FavoriteClub : ItemName("Favorite Club")
    data object FollowedClub : ItemName("Followed Club")
    data object PushSettings : ItemName("Push Settings")
    data object DarkMode : ItemName("Dark Mode")
    data object Games : ItemName("Games")
    data object FantasyManager : ItemName("Fantasy Manager")
    data object TvPartner : ItemName("TV Partner")
    data object LegalNotices : ItemName("Legal Notices")
    data object PrivacySettings : ItemName("Privacy Settings")
    data object PrivacyPolicy : ItemName("Privacy Policy")
    data object Imprint : ItemName("Imprint")
    data object TermsOfUse : ItemName("Terms of Use")
    data object Feedback : ItemName("Feedback")
    data object Rating : ItemName("Rating")
    data object Jobs : ItemName("Jobs")
    data object RideSharing : ItemName("Ride Sharing")
    data object Language : ItemName("Language")
}
