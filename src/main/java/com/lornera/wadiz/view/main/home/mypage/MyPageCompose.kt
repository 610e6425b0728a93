/*
 * Renders parts of the My page in Compose: a colored promotional banner, a card with a login or
 * logout button, and a menu list made of title, menu-row and spacer entries. MyWadizMenuList walks
 * its list in order and hands each entry to MyWadizMenuTitle, MyWadizMenu or a fixed-height
 * Spacer, so list order is on-screen order. Clicks leave through callbacks carried on the models
 * (onClick, clickAction) or through the uiEvent lambda with a bridge action. Beyond remembered
 * interaction sources and one flag read from ScreenStateHolder, these composables hold no state of
 * their own.
 */
package com.lornera.wadiz.view.main.home.mypage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.toImpressionTraceModel
import com.lornera.wadiz.model.mypage.MyPageBannerModel
import com.lornera.wadiz.model.mypage.MyWadizLogoutModel
import com.lornera.wadiz.model.mypage.MyWadizMenu
import com.lornera.wadiz.model.mypage.MyWadizMenu.MyPageMenuModel
import com.lornera.wadiz.model.mypage.MyWadizMenu.MyPageSpacerModel
import com.lornera.wadiz.model.mypage.MyWadizMenu.MyPageTitleModel
import com.lornera.wadiz.view.main.home.mypage.supporter.SupporterClickEvent
import button.ButtonDefaults
import app.designsystem.button.ButtonComponent
import app.bridge.BridgeActions
import app.ui.ext.toDp
import app.events.listImpression
import app.ui.base.ScreenStateHolder
import app.ui.theme.appTypography
import app.ui.theme.bold
import app.ui.theme.medium
import app.ui.theme.regular
import app.ui.theme.ColorPalette

@Composable
fun MyWadizBannerCard(
    modifier: Modifier = Modifier,
    model: MyPageBannerModel
) {
    // A null backgroundColor falls back to Color(0), which Compose reads as ARGB zero, a fully
    // transparent background.
    val bgColor = model.backgroundColor
    // Remembered so the same source survives recomposition and the ripple state stays tied to this
    // row.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here: the impression is tracked on the full-width row, and because
    // background comes before clickable, the ripple is drawn on top of the banner color.
    Row(
        modifier = modifier.fillMaxWidth().listImpression(
            // Reports banner impressions for analytics
            model.toImpressionTraceModel(MyPageImpressionGaTag().promotion("view").promotionAreaName("MY2"))
        ).background(Color(bgColor ?: 0)).clickable(
            interactionSource = interactionSource,
            indication = ripple(color = ColorPalette.darkSlate),
            onClick = { model.onClick() }
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column whatever width is left after the fixed 110dp image and
        // its 8dp end padding. On a 360dp-wide row, that leaves 242dp, of which 50dp is padding.
        Column(modifier = Modifier.padding(start = 40.dp, end = 10.dp).weight(1f)) {
            // A null subCopy is shown as empty text. Both lines are cut to one line with an
            // ellipsis, so long copy never pushes the row taller.
            Text(
                text = model.subCopy ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.text_white),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography.caption1.regular().toDp()
            )
            Text(
                text = model.mainCopy,
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                color = colorResource(id = R.color.text_white),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography.caption1.bold().toDp()
            )
        }
        // Crop scales the image to fill the whole 110 by 72dp box and trims what overflows.
        // mainCopy doubles as its accessibility description.
        AsyncImage(
            model = model.imageUrl,
            contentDescription = model.mainCopy,
            modifier = Modifier.padding(end = 8.dp).width(110.dp).height(72.dp),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun MyWadizLogoutCard(
    model: MyWadizLogoutModel,
    uiEvent: (BridgeActions, Any?) -> Unit
) {
    // When this flag is true, the button shows the logout label, and when it is false, it shows
    // the login label. In both cases the click sends the same CLICK_LOGOUT event with a null
    // payload.
    val logout = ScreenStateHolder.flagState.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 40.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole title row, icon included, appears only when the model has a title. The icon
        // inside it is optional on its own.
        model.title?.let {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally)
            ) {
                model.imageResId?.let {
                    Image(
                        imageVector = ImageVector.vectorResource(id = it),
                        contentDescription = model.title
                    )
                }
                Text(
                    text = model.title ?: "",
                    color = ColorPalette.slateGrey,
                    style = appTypography.caption1.regular()
                )

            }
        }
        // spacedBy(16.dp) on the column puts 16dp between the title row and this button. When
        // there is no title, the button is the only child.
        ButtonComponent(
            text = if (logout) stringResource(id = R.string.mypage_logout_false) else stringResource(id = R.string.mypage_login),
            style = ButtonDefaults.defaultButton.asLarge().asGray().asOutline(),
            onClick = { uiEvent.invoke(SupporterClickEvent.CLICK_LOGOUT, null) })
    }
}

@Composable
fun MyWadizMenu(model: MyPageMenuModel) {
    // Each menu row keeps its own remembered source for its ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column {
        // clickable comes before padding, so the touch and ripple area covers the padded 16dp
        // margins too. A null link is passed to clickAction as an empty string.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = ColorPalette.darkSlate),
                    onClick = { model.clickAction(model.link ?: "") }
                )
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            model.imageResId?.let {
                Image(
                    imageVector = ImageVector.vectorResource(id = it),
                    contentDescription = model.title.toString(),
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(ColorPalette.slateGrey)
                )
            }
            // weight(1f) lets the title fill the gap, which pushes the chevron to the row's right
            // edge.
            Text(
                text = model.title ?: "",
                modifier = Modifier.weight(1f),
                color = ColorPalette.slateGrey,
                style = appTypography.body1.medium().toDp()
            )
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.icon_24_chevron_right),
                contentDescription = model.title.toString(),
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(ColorPalette.silverGrey)
            )
        }
        // A 1dp divider follows every menu row, including the last one in a group.
        HorizontalDivider(thickness = 1.dp, color = ColorPalette.snowGrey)
    }
}

@Composable
fun MyWadizMenuList(list: List<MyWadizMenu>) {
    Column {
        // Because this when is a statement, an entry that matches none of the three types renders
        // nothing.
        list.forEach {
            when (it) {
                is MyPageTitleModel -> {
                    MyWadizMenuTitle(it.title ?: "")
                }
                is MyPageMenuModel -> {
                    MyWadizMenu(it)
                }
                is MyPageSpacerModel -> {
                    // The model's space value is used directly as dp, so a space of 12 gives a
                    // 12dp gap.
                    Spacer(modifier = Modifier.height(it.space.dp))
                }
            }
        }
    }
}

@Composable
fun MyWadizMenuTitle(title: String) {
    // The 40dp top padding sets each section title apart from the rows above it, and the 8dp
    // bottom padding keeps it close to its own rows.
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 8.dp),
        color = ColorPalette.slateGrey,
        style = appTypography.body1.bold().toDp()
    )

}
