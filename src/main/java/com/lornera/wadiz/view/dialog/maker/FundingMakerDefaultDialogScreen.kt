/*
 * Builds the body of a dialog that invites the user to start a funding project, drawing all its
 * content from `model.data` and `model.nickname`. The screen stacks a greeting title, a
 * horizontally scrolling row of question cards, a create-project button and a caption showing the
 * opening order. None of these composables keeps state of its own. Every click goes up through the
 * shared `uiEvent` callback as an event plus an optional payload: close and create-project send
 * null, while a question card sends the tapped card itself.
 */
package com.lornera.wadiz.view.dialog.maker

import app.ext.parseColor

import app.ui.ext.toDp

import app.ui.theme.medium

import app.ui.theme.regular

import app.ui.theme.bold

import app.ui.theme.appTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.lornera.wadiz.R
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.network.dto.StudioMenuData
import button.ButtonStyles
import app.designsystem.button.ButtonComponent
import app.compose.floating.VerticalAutoScrollPager
import app.ui.theme.ColorPalette
import funding.maker.dialog.FundingMakerDialogComposables
import ui.FundingMakerEvent
import util.FormatUtils

@Composable
internal fun FundingMakerDefaultDialogScreen(
    modifier: Modifier = Modifier,
    model: FundingMakerDialogState.Model,
    uiEvent: (FundingMakerEvent, Any?) -> Unit,
) {
    // Only vertical padding is set here; each child adds its own 24dp horizontal inset, so the
    // card row can scroll edge to edge while its `contentPadding` lines the first card up with the
    // other content.
    Column(
        modifier = modifier
            .padding(vertical = 24.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        FundingMakerDialogTitle(model.data, model.nickname, uiEvent)
        Spacer(modifier = Modifier.height(24.dp))
        QuestionCardPager(model.data, uiEvent)
        Spacer(modifier = Modifier.height(32.dp))
        ButtonComponent(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.dialog_maker_btn_create_project),
            config = ButtonStyles.base()
                .asSolid()
                .asLarge()
                .asMint(),
            onClick = { uiEvent(FundingMakerEvent.CLICK_CREATE_PROJECT, null) }
        )
        Spacer(modifier = Modifier.height(12.dp))
        // `openingOrder` is first turned into a string by `FormatUtils.formatNumber`, and that
        // result fills the format argument of the caption resource.
        Text(
            text = stringResource(
                R.string.dialog_maker_mag_opening_order,
                FormatUtils.formatNumber(model.data.openingOrder)
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = ColorPalette.mediumGrey,
            textAlign = TextAlign.Center,
            style = appTypography.caption1.regular().toDp(),
        )
    }
}

/**
 * Lays out a heading of three stacked lines with the close icon on the right, followed by a fixed
 * message.
 */
@Composable
private fun FundingMakerDialogTitle(data: StudioMenuData, nickname: String?, uiEvent: (FundingMakerEvent, Any?) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // With `weight(1f)`, the text column takes whatever width is left after the 24dp icon
            // and the 16dp gap.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // A null nickname falls back to the default nickname resource, and the same
                // literal suffix is appended in both cases.
                Text(
                    text = (nickname ?: stringResource(id = R.string.default_nickname)) + "님,",
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorPalette.darkSlate,
                    style = appTypography.title5.bold().toDp(),
                )
                // The fixed 30dp height holds one line of `doingMessage` between the two static
                // lines, and because user scrolling is off, the user cannot swipe through the
                // messages; each item is drawn by the shared `textComposable` instance.
                VerticalAutoScrollPager(
                    modifier = Modifier.height(30.dp),
                    items = data.doingMessage,
                    userScrollEnabled = false,
                    textComposable = FundingMakerDialogComposables.instance.textComposable
                )
                Text(
                    text = "해보실래요?",
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorPalette.darkSlate,
                    style = appTypography.title5.bold().toDp(),
                )
            }
            // The clickable modifier is placed before `size`, so the tap and ripple area matches
            // the 24dp icon.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_l),
                contentDescription = "닫기",
                modifier = Modifier
                    .rippleClickable(rippleColor = ColorPalette.darkSlate) {
                        uiEvent(FundingMakerEvent.CLICK_CLOSE, null)
                    }
                    .size(24.dp),
                colorFilter = ColorFilter.tint(ColorPalette.slateGrey)
            )
        }
        Text(
            text = stringResource(R.string.dialog_maker_msg),
            color = ColorPalette.mediumGrey,
            style = appTypography.body1.medium().toDp(),
        )
    }
}

@Composable
private fun QuestionCard(
    card: StudioMenuData.QuestionCard,
    uiEvent: (FundingMakerEvent, Any?) -> Unit
) {
    // The same shape is used for both the ripple and the background, so the press ripple keeps the
    // card's rounded 8dp corners.
    val shape = RoundedCornerShape(8.dp)
    // A card's colour comes from its `backColor` string when present; a null value gives a white
    // card. Each card is a fixed 150dp wide, and the bottom padding (24dp) is larger than the
    // other sides (16dp).
    Column(
        modifier = Modifier
            .rippleClickable(shape = shape, rippleColor = ColorPalette.darkSlate) {
                uiEvent(FundingMakerEvent.CLICK_QUESTION_CARD, card)
            }
            .background(
                color = card.backColor
                    ?.let { Color(color = it.parseColor()) }
                    ?: ColorPalette.white,
                shape = shape
            )
            .width(150.dp)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The icon is loaded asynchronously into a 28dp square, clipped to 4dp corners, with a
        // white background behind it.
        AsyncImage(
            model = card.icon,
            contentDescription = "",
            modifier = Modifier
                .size(28.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(ColorPalette.white),
        )
        // Setting `minLines` and `maxLines` to the same value of 3 gives every card the same
        // height whatever its text length; a null text leaves a blank three-line area, and longer
        // text is cut after three lines.
        Text(
            text = card.text ?: "",
            color = ColorPalette.darkSlate,
            maxLines = 3,
            minLines = 3,
            style = appTypography.body1.bold().toDp(),
        )
    }
}

@Composable
private fun QuestionCardPager(data: StudioMenuData, uiEvent: (FundingMakerEvent, Any?) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // One card is drawn per entry in `questionCards`, keyed by position, and an empty list
        // produces no cards.
        items(data.questionCards) { card ->
            QuestionCard(card, uiEvent)
        }
    }
}
