/*
 * Shows a contact multi-follow screen fed by a paging flow. RouteContactsMultiFollow collects the
 * view model's pager and passes the items, along with the view model's event handler, to
 * MultiFollowMainScreen. That screen picks a loading, empty, error or list layout from the refresh
 * load state and the item count. The list layout shows a header, an adaptive grid of selectable
 * cards and a follow button. Selection is stored in each model's mutable isChecked field, and the
 * derived counts and the header's bulk toggle read it only from the currently loaded snapshot.
 * Every user intent leaves through one action callback as a MultiFollowAction plus an optional
 * payload.
 */
package app.contacts

import app.ui.ext.toDp
import app.ui.theme.appTypography
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.designsystem.button.ButtonComponent
import button.ButtonDefaults
import app.error.ServerErrorComponent as ErrorView
import app.ui.theme.ColorPalette
import coil.compose.AsyncImage
import com.lornera.wadiz.R
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.model.contact.ContactsMultiFollowModel
import com.lornera.wadiz.view.contacts.multifollow.ContactsMultiFollowViewModel

/**
 * Draws a 16dp circular toggle that keeps no state of its own: a click only reports the inverse of
 * checked, and the caller must store it for the look to change.
 */
@Composable
fun CustomCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Box(
        modifier = modifier
            .width(16.dp)
            .height(16.dp)
            .border(
                width = 1.dp,
                color = if (checked) ColorPalette.turquoise else ColorPalette.slateGrey,
                shape = CircleShape
            )
            .background(if (checked) ColorPalette.turquoise else Color.White, CircleShape)
            .clickable { onCheckedChange(!checked) },
        contentAlignment = Alignment.Center
    ) {
        // The white-tinted check icon appears only when checked; when unchecked the circle is a
        // white fill with a slate border.
        if (checked) {
            Image(
                painter = painterResource(id = R.drawable.icon_check),
                contentDescription = "Checked",
                modifier = Modifier.width(10.dp).height(10.dp),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(ColorPalette.white)
            )
        }
    }
}

/**
 * Fills all the space it is given, so inside a Column below the header it takes the remaining
 * height and centres the spinner there.
 */
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
        content = {
            CircularProgressIndicator(color = ColorPalette.turquoise)
        }
    )
}

/**
 * Draws one contact card whose selection is written straight onto item.isChecked; no callback
 * leaves this composable. The border colour follows the value read at composition.
 */
@Composable
fun MultiFollowItem(item: ContactsMultiFollowModel) {
    val isChecked = item.isChecked

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(ColorPalette.charcoal, RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = when (isChecked) {
                    true -> ColorPalette.turquoise
                    false -> ColorPalette.silverGrey
                },
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .rippleClickable(color = ColorPalette.white) { item.isChecked = !isChecked }
    ) {
        Column(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp)
            ) {
                // A null photo URL becomes an empty string, so AsyncImage always gets a model and
                // the grey placeholder and background remain visible.
                UserThumbnail(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = 8.dp),
                    imageUrl = item.photoUrl ?: ""
                )
                // The checkbox writes the value it is handed instead of toggling, but because it
                // hands back the inverse of isChecked, both click paths end in the same state.
                CustomCheckbox(
                    modifier = Modifier.align(Alignment.TopEnd),
                    checked = isChecked,
                    onCheckedChange = { item.isChecked = it }
                )
            }
            Text(
                text = item.nickname ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 4.dp, end = 8.dp),
                color = ColorPalette.white,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography.title6.toDp()
            )
            Text(
                text = stringResource(id = R.string.msisdn_info_format).toString(),
                modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp),
                color = ColorPalette.white,
                textAlign = TextAlign.Center,
                style = appTypography.body1.toDp()
            )
            Text(
                text = item.contactName ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 2.dp, end = 8.dp),
                color = ColorPalette.white,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography.caption1.toDp()
            )
        }
    }
}

/**
 * GridCells.Adaptive(104.dp) fits as many columns of at least 104dp as the width allows. For
 * example, a 360dp width minus 16dp of side padding leaves 344dp, which gives 3 columns of about
 * 114dp. The 56dp bottom padding lets the last row scroll out from under the follow button that
 * ContactsMultiFollowScreen overlays.
 */
@Composable
fun MultiFollowListView(
    modifier: Modifier = Modifier,
    lazyPagingItems: LazyPagingItems<ContactsMultiFollowModel>
) {
    LazyVerticalGrid(
        columns = GridCells.Adaptive(104.dp),
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 56.dp),
    ) {
        items(
            count = lazyPagingItems.itemCount
        ) { index ->
            val item = lazyPagingItems[index]
            // Indexing lazyPagingItems is what lets paging load more pages near the end; a null
            // entry is a placeholder slot and leaves its cell empty.
            item?.let { MultiFollowItem(it) }
        }
    }
}

@Composable
fun MultiFollowMainScreen(
    lazyPagingItems: LazyPagingItems<ContactsMultiFollowModel>,
    action: (action: MultiFollowAction, data: Any?) -> Unit
) {
    // Only the refresh state picks the layout; append and prepend states are not read here.
    val refreshState = lazyPagingItems.loadState.refresh
    when {
        // This is a first load with nothing cached yet, so the header is shown above a spinner. A
        // refresh that runs while items already exist falls through to the else branch.
        refreshState is LoadState.Loading && lazyPagingItems.itemCount == 0 -> {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                ContactsMultiFollowHeader(
                    lazyPagingItems = lazyPagingItems,
                    isFollowing = false,
                    action = action
                )
                LoadingIndicator()
            }
        }
        // 결과가 없는 경우
        refreshState is LoadState.NotLoading && lazyPagingItems.itemCount == 0 -> {
            // An empty result shows the empty view alone, without the header.
            ContactsMultiFollowEmpty(action = action)
        }
        refreshState is LoadState.NotLoading && lazyPagingItems.itemCount > 0 -> {
            ContactsMultiFollowScreen(lazyPagingItems = lazyPagingItems, action = action)
        }
        // An error replaces the list whatever the item count is. The error view's retry callback
        // ignores both of its arguments and calls lazyPagingItems.retry().
        refreshState is LoadState.Error -> {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                ContactsMultiFollowHeader(
                    lazyPagingItems = lazyPagingItems,
                    isFollowing = false,
                    action = action
                )
                ErrorView(Modifier.fillMaxSize()) { _, _ -> lazyPagingItems.retry() }
            }
        }
        else -> {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                ContactsMultiFollowHeader(
                    lazyPagingItems = lazyPagingItems,
                    isFollowing = false,
                    action = action
                )
                LoadingIndicator()
            }
        }
    }
}

@Composable
fun RouteContactsMultiFollow(viewModel: ContactsMultiFollowViewModel) {
    // Calling collectAsLazyPagingItems here ties the pager's collection to this composable; the
    // view model's method reference becomes the single action sink for every child.
    val lazyPagingItems = viewModel.pagingFlow.collectAsLazyPagingItems()

    MultiFollowMainScreen(
        lazyPagingItems = lazyPagingItems,
        action = viewModel::onComposeEvent
    )
}

@Composable
fun UserThumbnail(modifier: Modifier = Modifier, imageUrl: String) {
    // A fixed 36dp circle whose silver-grey background shows while the image loads, or when the
    // URL is empty or fails.
    Box(
        modifier = modifier
            .width(36.dp)
            .height(36.dp)
            .clip(CircleShape)
            .background(color = ColorPalette.silverGrey),
        contentAlignment = Alignment.Center
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().clip(CircleShape),
            placeholder = ColorPainter(ColorPalette.silverGrey),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Emits two sibling layouts, a title Row and then a toggle Box, with no wrapping container. It
 * relies on the caller's Column to stack them. The close icon sends DISMISS with null data.
 */
@Composable
fun ContactsMultiFollowHeader(
    lazyPagingItems: LazyPagingItems<ContactsMultiFollowModel>,
    isFollowing: Boolean,
    action: (action: MultiFollowAction, data: Any?) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.slogan_multi_follow).toString(),
            color = ColorPalette.white,
            style = appTypography.title5.toDp(),
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
        )
        Image(
            painter = painterResource(id = R.drawable.icon_nav_close_white),
            contentDescription = "닫기",
            modifier = Modifier
                .align(Alignment.Top)
                .rippleClickable(color = ColorPalette.white) { action(MultiFollowAction.DISMISS, null) }
        )
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 12.dp,
                end = 16.dp
            )
    ) {
        // The label and the action both switch on isFollowing. When it is true, every loaded item
        // is unchecked and ACTION_ALL_CHECKED is sent with false. Otherwise every loaded item is
        // checked and true is sent. Items in pages loaded later keep their own flag.
        Text(
            text = when(isFollowing) {
                true -> stringResource(id = R.string.txt_seleced).toString()
                false -> stringResource(id = R.string.txt_all_select).toString()
            },
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .rippleClickable(color = ColorPalette.white) {
                    lazyPagingItems.itemSnapshotList.items.forEach {
                        it.isChecked = !isFollowing
                    }
                    action(MultiFollowAction.ACTION_ALL_CHECKED, !isFollowing)
                },
            color = ColorPalette.lightGrey,
            style = appTypography.caption1.toDp()
        )
    }
}

@Composable
fun ContactsMultiFollowScreen(
    lazyPagingItems: LazyPagingItems<ContactsMultiFollowModel>,
    action: (action: MultiFollowAction, data: Any?) -> Unit
) {
    // 현재 로드된 항목 중 체크된 항목을 기준으로 파생 상태를 만든다
    val checkedCount by remember {
        // derivedStateOf recomputes only when snapshot state it read during its last run changes.
        // For example, with 5 loaded items of which 2 are checked, checkedCount is 2.
        derivedStateOf {
            lazyPagingItems.itemSnapshotList.items.count { it.isChecked }
        }
    }

    val allChecked by remember {
        // This becomes true as soon as one loaded item is checked, not only when all are. It
        // drives both the header toggle's label and whether the follow button is shown.
        derivedStateOf { checkedCount > 0 }
    }

    val checkedItems by remember {
        derivedStateOf {
            // Filters the same snapshot as checkedCount; the resulting list goes out untyped as
            // the ACTION_FOLLOW payload.
            lazyPagingItems.itemSnapshotList.items.filter { it.isChecked }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 8.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            ContactsMultiFollowHeader(
                lazyPagingItems = lazyPagingItems,
                isFollowing = allChecked,
                action = action
            )

            MultiFollowListView(
                modifier = Modifier.weight(1f),
                lazyPagingItems = lazyPagingItems
            )
        }

        // The button is laid over the bottom of the grid inside the Box rather than placed in the
        // Column, which is why the grid reserves 56dp of bottom padding.
        if (allChecked) {
            // With 2 items checked, checkedCount.toString() is passed as the string resource's
            // format argument, so the label shows "2".
            ButtonComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.btn_selected_follow, checkedCount.toString()),
                style = button.Button(variant = button.ButtonVariant.Solid),
                onClick = {
                    action(MultiFollowAction.ACTION_FOLLOW, checkedItems)
                }
            )
        }
    }
}
