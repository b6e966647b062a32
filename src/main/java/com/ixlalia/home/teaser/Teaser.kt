/*
 * Renders one home-screen teaser card and routes its clicks to caller-supplied callbacks through a
 * TeaserViewModel. A tap on the card or on its call-to-action bar calls dispatchTeaserClick, which
 * turns the teaser's CTA value into a TeaserClickEvent and stores it in the view model. Teaser
 * collects that event state, calls the matching callback on the next composition, and then resets
 * the state to Initial so the event is not delivered twice. When isTablet() is true, the layout
 * picks the regular images and larger sizes.
 */
package com.ixlalia.home.teaser

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ixlalia.model.home.CtaType
import com.ixlalia.model.home.CtaValue
import com.ixlalia.model.home.TeaserCta
import com.ixlalia.model.home.TeaserImage
import com.ixlalia.model.home.TeaserImages
import com.ixlalia.model.home.TeaserItem
import com.ixlalia.ui.R
import com.ixlalia.ui.compose.debugPlaceholder
import com.ixlalia.ui.compose.theme.DflColor
import com.ixlalia.ui.compose.theme.DflTheme
import com.ixlalia.ui.compose.util.isTablet
import org.koin.androidx.compose.koinViewModel

@Composable
fun Teaser(
    teaser: TeaserItem,
    onWebViewTeaserClick: (
        teaserId: String,
        url: String,
        isLoginRequired: Boolean,
        ctaType: CtaType,
    ) -> Unit,
    onEvratoTeaserClick: (
        teaserId: String,
        eventId: String,
        isLoginRequired: Boolean,
    ) -> Unit,
) {
    // The view model comes from Koin and holds the click event between the click handler and the
    // next composition.
    val teaserViewModel: TeaserViewModel = koinViewModel()
    // Each new event value causes a recomposition, and that recomposition is what runs the when
    // block below.
    val teaserClickEvent by teaserViewModel.teaserClickEventState.collectAsState()
    // Forward a pending click event to the caller
    when (val event = teaserClickEvent) {
        TeaserClickEvent.Initial -> Unit

        is TeaserClickEvent.EvratoTeaserClickEvent -> {
            onEvratoTeaserClick(
                teaser.id,
                event.eventId,
                teaser.isLoginRequired,
            )
            // Resetting to Initial after the callback stops a later recomposition from firing the
            // same Evrato click again.
            teaserViewModel.onTeaserClickEvent(TeaserClickEvent.Initial)
        }

        is TeaserClickEvent.WebViewTeaserClickEvent -> {
            // The URL is read again from the teaser, not from the event. If the CTA value is not a
            // WebViewCtaValue, the callback gets an empty string.
            val cta = teaser.cta.value as? CtaValue.WebViewCtaValue
            onWebViewTeaserClick(
                teaser.id,
                cta?.url.orEmpty(),
                teaser.isLoginRequired,
                teaser.cta.type,
            )
            teaserViewModel.onTeaserClickEvent(TeaserClickEvent.Initial)
        }
    }

    // The whole card is clickable and sends the same event as the CTA bar below. Each clickable
    // remembers its own interaction source, so their ripples stay separate.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 40.dp)
        .clickable(indication = ripple(),
            interactionSource = remember {
                MutableInteractionSource()
            },
            onClick = { dispatchTeaserClick(teaser, teaserViewModel) })
    ) {
        // Tablets get the regular background image and phones get the compact one.
        val backgroundImage = if (isTablet()) {
            teaser.backgroundImages.regular
        } else {
            teaser.backgroundImages.compact
        }
        // The background fills the Box and is cropped. The bundled fallback image shows when the
        // model is null or loading fails, and debugPlaceholder supplies the placeholder.
        AsyncImage(
            model = backgroundImage.url,
            contentDescription = backgroundImage.description,
            modifier = Modifier.matchParentSize(),
            fallback = painterResource(R.drawable.teaser_fallback_img),
            error = painterResource(R.drawable.teaser_fallback_img),
            placeholder = debugPlaceholder(R.drawable.teaser_fallback_img),
            contentScale = ContentScale.Crop,
        )
        // SpaceBetween combined with a minimum height (840 dp on tablets, 280 dp on phones) pushes
        // the title block to the top and the CTA bar to the bottom when the content is shorter
        // than that height.
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = if (isTablet()) 840.dp else 280.dp)
                .padding(start = 16.dp, end = 16.dp, top = if (isTablet()) 80.dp else 24.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // A null title or subtitle is shown as empty text.
                Text(
                    text = teaser.title ?: "",
                    style = DflTheme.typography.h2,
                    color = DflColor.white,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = teaser.subtitle ?: "",
                    style = DflTheme.typography.body1,
                    color = DflColor.white,
                    modifier = Modifier.padding(bottom = if (isTablet()) 60.dp else 8.dp),
                    textAlign = TextAlign.Center,
                )
                // contentImages is optional. When it is null, contentImage is also null and
                // AsyncImage receives a null model, but it still reserves 240 dp or 80 dp of
                // space.
                val contentImage = teaser.contentImages?.let {
                    if (isTablet()) {
                        it.regular
                    } else {
                        it.compact
                    }
                }
                AsyncImage(
                    model = contentImage?.url,
                    contentDescription = contentImage?.description,
                    placeholder = debugPlaceholder(R.drawable.bl_app_icon_red),
                    modifier = Modifier.size(if (isTablet()) 240.dp else 80.dp),
                    contentScale = ContentScale.Fit,
                )
            }
            // The label is upper-cased for display, and the modifier order matters here. The
            // padding comes before the background, so the 16 dp gaps above and below stay
            // unpainted. The red bar is at least 48 dp high, and wrapContentSize centers the text
            // inside it. The clickable after wrapContentSize covers only the text's own bounds, so
            // a tap elsewhere on the bar reaches the card's clickable, which sends the same event.
            Text(
                text = teaser.cta.text.uppercase(),
                style = DflTheme.typography.interaction,
                color = DflColor.white,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .defaultMinSize(minHeight = 48.dp)
                    .background(DflColor.red)
                    .wrapContentSize()
                    .clickable(interactionSource = remember {
                        MutableInteractionSource()
                    },
                        indication = ripple(),
                        onClick = { dispatchTeaserClick(teaser, teaserViewModel) }),
            )
        }
    }
}

/**
 * Maps the teaser's CTA value to a click event. A WebView value carries the teaser id, URL, login
 * flag and CTA type, while an Evrato value carries only its event id. The function only stores the
 * event in the view model; the callbacks run when Teaser next composes.
 */
private fun dispatchTeaserClick(
    teaser: TeaserItem,
    teaserViewModel: TeaserViewModel,
) {
    when (val teaserCtaVal = teaser.cta.value) {
        is CtaValue.WebViewCtaValue -> {
            teaserViewModel.onTeaserClickEvent(
                TeaserClickEvent.WebViewTeaserClickEvent(
                    id = teaser.id,
                    url = teaserCtaVal.url,
                    isLoginRequired = teaser.isLoginRequired,
                    ctaType = teaser.cta.type,
                )
            )
        }

        is CtaValue.EvratoCtaValue -> teaserViewModel.onTeaserClickEvent(
            TeaserClickEvent.EvratoTeaserClickEvent(
                eventId = teaserCtaVal.eventId,
            ))
    }
}

/**
 * Preview of a teaser with a WebView CTA, no content images and no-op callbacks.
 */
@Preview
@Composable
fun TeaserPreview() {
    Teaser(
        TeaserItem(
            "",
            false,
            "Headline Lorem",
            "Subline Lorem Ipsum Dolor Sit",
            TeaserImages(
                TeaserImage("", ""),
                TeaserImage("", "")
            ),
            null,
            TeaserCta(
                "Some Text",
                type = CtaType.WEBVIEW,
                CtaValue.WebViewCtaValue("", "")
            )
        ),
        { _, _, _, _ -> },
        { _, _, _ -> },
    )
}
