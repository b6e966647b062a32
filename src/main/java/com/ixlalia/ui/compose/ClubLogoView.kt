package com.ixlalia.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ixlalia.ui.R

// A club's logo, loaded from [logoUrl]; the neutral club placeholder shows while loading or on failure.
@Composable
fun ClubLogoView(logoUrl: String, contentDescription: String?) {
    val placeholder = painterResource(id = R.drawable.ic_ranking_list_club_placeholder)
    AsyncImage(
        model = logoUrl,
        contentDescription = contentDescription,
        modifier = Modifier.size(32.dp),
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = ContentScale.Fit
    )
}
