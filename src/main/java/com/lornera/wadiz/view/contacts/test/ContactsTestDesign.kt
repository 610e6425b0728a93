package com.lornera.wadiz.view.contacts.test

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.theme.Typography
import button.Button
import button.ButtonDefaults
import com.lornera.wadiz.network.dto.contacts.SyncDataInfo

/*
 * The design system and sync model under the names the contacts test screen uses: a button's
 * variant is its style, the body text is body1, and a test contact's name and phone are the
 * contact name and mobile number of SyncDataInfo.
 */

internal fun buttonDefaults(): Button = ButtonDefaults.defaultButton

internal fun appTypography(): Typography = app.ui.theme.appTypography

internal fun Typography.body(): TextStyle = body1

@Composable
internal fun ButtonComponent(
    modifier: Modifier,
    text: String,
    variant: Button,
    onClick: () -> Unit,
) = app.designsystem.button.ButtonComponent(
    modifier = modifier,
    text = text,
    style = variant,
    onClick = onClick,
)

internal fun SyncDataInfo(name: String, phone: String): SyncDataInfo =
    SyncDataInfo(contactName = name, mobileNumber = phone)
