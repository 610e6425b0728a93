/*
 * A debug screen that drives contact-sync tests through a view model. The route collects seven
 * view-model flows as Compose State and passes them to the screen, together with the view model's
 * menu items and its onComposeEvent handler. While the user is logged out, the screen shows only a
 * login button. Otherwise it walks the items and draws a switch, a contact generator, a sync panel
 * or a plain button for each one, and the permission state decides which of these appear. Every
 * user action goes back through that single callback as a TestEvent plus a payload: null, a
 * Boolean from the switch, or a list of random SyncDataInfo built by the name and phone generators
 * below.
 */
package com.lornera.wadiz.view.contacts.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import button.ButtonDefaults
import com.lornera.wadiz.network.dto.contacts.SyncDataInfo
import app.designsystem.button.ButtonComponent
import app.filter.SyncResult
import app.ui.theme.Typography
import app.ui.theme.ColorPalette.white as fieldBackground
import app.ui.theme.ColorPalette.snowGrey
import app.ui.theme.ColorPalette.white as switchThumb
import app.ui.theme.ColorPalette.turquoise
import kotlin.random.Random

/**
 * Connects the view model to ContactsTestScreen, which takes only State values, a list and a
 * callback and never touches the view model itself.
 */
@Composable
fun RouteContactsTest(viewModel: ContactsTestViewModel) {

    // The State objects, not their values, are passed down. The reads therefore happen inside
    // ContactsTestScreen, so a new emission on any of these flows recomposes that screen.
    val syncState = viewModel.syncState.collectAsState()
    val progress = viewModel.progress.collectAsState()
    // The switch's checked value comes from loadingFlow, while the visibility gate called
    // osContactsPermission comes from syncAllowedState. Keep this pairing in mind when changing
    // either flow.
    val syncAllowed = viewModel.loadingFlow.collectAsState()
    val osContactsCount = viewModel.contactCountFlow.collectAsState()
    val osInsertContactProgress = viewModel.progressFlow.collectAsState()
    val osContactsPermission = viewModel.syncAllowedState.collectAsState()
    val isLogin = viewModel.loginFlowState.collectAsState()

    // Unlike the flows above, menuItems is not collected. It is read directly each time this route
    // runs.
    val items = viewModel.menuItems

    // The callback is a bound reference, so every event and payload sent below arrives at
    // onComposeEvent unchanged.
    ContactsTestScreen(
        progress = progress,
        syncState = syncState,
        syncAllow = syncAllowed,
        osContactsCount = osContactsCount,
        osInsertContactProgress = osInsertContactProgress,
        osContactsPermission = osContactsPermission,
        isLogin = isLogin,
        testCases = items,
        callbackUiEvent = viewModel::onComposeEvent
    )
}


@Composable
fun ContactsTestScreen(
    progress: State<Int>,
    syncState: State<SyncResult>,
    syncAllow: State<Boolean>,
    osContactsCount: State<Int>,
    osInsertContactProgress: State<Int>,
    osContactsPermission: State<Boolean>,
    isLogin: State<Boolean>,
    testCases: List<EventWrapper>,
    callbackUiEvent: (TestEvent, Any?) -> Unit
) {
    // The quantity text survives recomposition and starts at "1", so pressing an add button
    // without typing generates one contact. Both add buttons read this same field.
    var testCase by remember { mutableStateOf(TextFieldValue("1")) }

    val scrollState = rememberScrollState()
    // verticalScroll lets a long item list grow past the screen height. spacedBy puts a 16.dp gap
    // between each item and its divider as well as between items.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // While logged out, none of the test items are drawn, and the login button is the only
        // action.
        if (isLogin.value.not()) {
            // The click sends TestEvent.MoveLogin with a null payload through onLoginClick.
            ButtonComponent(
                modifier = Modifier,
                text = "비로그인 상태 : 로그인 하러가기",
                variant = buttonDefaults().asMedium(),
                onClick = { onLoginClick(callbackUiEvent) },
            )
        } else {


            // Items are drawn in list order. Each branch of the when below returns whether it drew
            // anything, and that Boolean decides whether a divider follows.
            for (item in testCases) {

                val event = item.event

                // 항목이 화면에 그려졌을 때만 구분선을 표시
                val shown = when (event) {
                    is TestEvent.Switch -> {
                        // Hidden without permission. The checked state follows syncAllow, not the
                        // toggle value, so the switch moves only when the flow behind syncAllow
                        // emits a new value.
                        if (osContactsPermission.value) {
                            // --- Header 스타일 ---

                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(text = event.testName)
                                Spacer(
                                    modifier = Modifier.width(8.dp)
                                )
                                // Both tracks and all four border slots use turquoise, and both
                                // thumbs share one colour, so on and off differ only by thumb
                                // position.
                                Switch(
                                    checked = syncAllow.value,
                                    onCheckedChange = { onToggleChanged(callbackUiEvent, item, it) },
                                    colors = SwitchDefaults.colors(
                                        checkedTrackColor = turquoise,
                                        uncheckedTrackColor = turquoise,
                                        disabledCheckedBorderColor = turquoise,
                                        disabledUncheckedBorderColor = turquoise,
                                        checkedBorderColor = turquoise,
                                        uncheckedBorderColor = turquoise,
                                        uncheckedThumbColor = switchThumb,
                                        checkedThumbColor = switchThumb,
                                    ),
                                )
                            }
                            // Each branch must end in a Boolean because the when's result is the
                            // divider flag.
                            true
                        } else {
                            false
                        }
                    }

                    is TestEvent.OsInsertRandomContacts -> {
                        if (osContactsPermission.value) {
                            Column {

                                Text(
                                    text = event.testName,
                                    modifier = Modifier.padding(bottom = 8.dp)
                                )

                                Text(
                                    modifier = Modifier.padding(bottom = 4.dp),
                                    text = "현재 os 주소록 : ${osContactsCount.value}" + " 개"
                                )

                                // A progress value from 0 to 99 shows only the percentage text.
                                // Any other value, such as 100 or a negative number, shows the
                                // quantity field and both add buttons instead. For example, 42
                                // shows "생성 진행률 : 42%", while 100 brings the form back.
                                if (osInsertContactProgress.value in 0..99) {
                                    Text("생성 진행률 : " + osInsertContactProgress.value.toString() + "%")
                                } else {
                                    OutlinedTextField(
                                        value = testCase,
                                        onValueChange = { testCase = it },
                                        modifier = Modifier.fillMaxWidth(),
                                        label = {
                                            Text(text = "생성할 수량 입력")
                                        },
                                        textStyle = appTypography().body(),
                                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                        colors = OutlinedTextFieldDefaults.colors(
                                            unfocusedContainerColor = snowGrey,
                                            focusedContainerColor = fieldBackground,
                                        ),
                                    )
                                    Spacer(Modifier.height(16.dp))

                                    // Builds the contact list at click time and sends it as the
                                    // payload with this item's own event. Phones come from
                                    // randomPrefixedPhoneNumber.
                                    ButtonComponent(
                                        modifier = Modifier,
                                        text = "주소록 추가",
                                        variant = buttonDefaults().asMedium(),
                                        onClick = {
                                            val count = testCase.text.toIntOrNull() ?: 1
                                            val list = mutableListOf<SyncDataInfo>()
                                            repeat(count) {
                                                // The count falls back to 1 when the text is blank
                                                // or non-numeric, so "abc" gives one contact and "5"
                                                // gives five. "0" or a negative number makes repeat
                                                // run zero times, so an empty list is sent.
                                                list.add(
                                                    SyncDataInfo(
                                                        name = randomKoreanName(),
                                                        phone = randomPrefixedPhoneNumber(),
                                                    )
                                                )
                                            }

                                            callbackUiEvent(item.event, list)
                                        }
                                    )

                                    // Uses the same event and the same quantity rule as the button
                                    // above. Only the phone source differs (randomPhoneNumber), so
                                    // the receiver can tell the two apart only by the phone
                                    // strings in the payload.
                                    ButtonComponent(
                                        modifier = Modifier.padding(top = 8.dp),
                                        text = "RC 주소록 추가",
                                        variant = buttonDefaults().asMedium(),
                                        onClick = {
                                            val count = testCase.text.toIntOrNull() ?: 1
                                            val list = mutableListOf<SyncDataInfo>()
                                            repeat(count) {
                                                // Each number is picked independently, so one list
                                                // can contain the same number more than once.
                                                list.add(
                                                    SyncDataInfo(
                                                        name = randomKoreanName(),
                                                        phone = randomPhoneNumber(),
                                                    )
                                                )
                                            }

                                            callbackUiEvent(item.event, list)
                                        }
                                    )
                                }
                            }
                            true
                        } else {
                            false
                        }


                    }

                    is TestEvent.Sync -> {
                        // The sync panel is also hidden until the permission state is true.
                        if (osContactsPermission.value) {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                            ) {

                                // Starts the sync by sending this item's event with a null payload
                                // through onItemClick.
                                ButtonComponent(
                                    modifier = Modifier,
                                    text = event.testName,
                                    variant = buttonDefaults().asMedium(),
                                    onClick = { onItemClick(callbackUiEvent, item) },
                                )

                                // --- Progress 영역 ---
                                Text(
                                    text = "현재 상태:",
                                )
                                // Shows the Kotlin class name of the current SyncResult value.
                                // simpleName is null for anonymous classes, and that case falls
                                // back to "unknown".
                                Text(
                                    text = syncState.value::class.simpleName ?: "unknown",
                                )
                                Text(
                                    text = "진행률: ${progress.value}%"
                                )
                                // Progress is treated as a percentage, so 50 becomes 0.5f. The
                                // lambda form reads the state whenever the indicator needs the
                                // current value.
                                LinearProgressIndicator(
                                    progress = { progress.value / 100f },
                                    modifier = Modifier.fillMaxWidth(),
                                    color = turquoise,
                                    trackColor = snowGrey,
                                )
                            }
                            true
                        } else {
                            false
                        }

                    }

                    else -> {
                        // Because && binds tighter than ||, this reads as two cases. The
                        // Permission item appears only while permission is missing, and every
                        // other item appears only while permission is granted. Matching is by
                        // testName against a freshly built TestEvent.Permission(), so any event
                        // with that same name is treated as the permission item.
                        if (event.testName == TestEvent.Permission().testName && !osContactsPermission.value || event.testName != TestEvent.Permission().testName && osContactsPermission.value) {
                            // --- 일반 아이템 스타일 ---

                            ButtonComponent(
                                modifier = Modifier,
                                text = event.testName,
                                variant = buttonDefaults().asMedium(),
                                onClick = { onActionClick(callbackUiEvent, item) },
                            )
                            // The click sends this item's event with a null payload through
                            // onActionClick.
                            true
                        } else {
                            false
                        }

                    }
                }

                // Items skipped by their gate draw neither content nor a divider, so hidden items
                // leave no dividers stacked together.
                if (shown) {
                    HorizontalDivider(thickness = 2.dp)
                }
            }
        }
    }
}

/**
 * 013, 014 로 시작하는 임의 번호
 */
fun randomPrefixedPhoneNumber(): String {
    // Each prefix is equally likely.
    val prefix = listOf("013", "014").random()
    // The upper bound of nextInt is exclusive, so both parts range from 1000 to 9998 and always
    // have four digits, as in "014-1234-5678".
    val mid = Random.nextInt(1000, 9999)
    val last = Random.nextInt(1000, 9999)
    return "$prefix-$mid-$last"
}

/**
 * rc 주소록 테스트
 */
fun randomPhoneNumber(): String {

    // Entries are returned exactly as written, with no dashes. They differ in length, so these
    // payloads do not share the dashed layout produced by randomPrefixedPhoneNumber.
    val randomPhones = listOf(
        "01000000001", "01000000002", "01000000003", "01000000004", "01000000005",
        "01000000006", "01000000007", "01000000008", "01000000009", "01000000010",
        "01000000011", "01000000012", "01000000013", "01000000014", "01000000015",
        "01000000016", "01000000017", "01000000018", "01000000019", "01000000020",
        "01000000021", "01000000022", "01000000023", "01000000024", "01000000025",
        "01000000026", "01000000027", "01000000028", "01000000029", "01000000030",
        "01000000031", "01000000032", "01000000033", "01000000034", "01000000035",
        "01000000036", "01000000037", "01000000038", "01000000039", "01000000040",
        "01000000041", "01000000042", "01000000043", "01000000044", "01000000045",
        "01000000046", "01000000047", "01000000048", "01000000049", "01000000050", "01000000051",
        "012345678", "01000000053", "01000000054", "01000000055", "01000000056",
        "01000000057", "01000000058", "01000000059", "01000000060", "01000000061",
        "01000000062", "01000000063", "01000000064", "01000000065", "01000000066",
        "01000000067", "01000000068", "01000000069", "01000000070", "01000000071",
        "01000000072", "01000000073", "01000000074", "01000000075", "01000000076",
        "01000000077", "01000000078", "01000000079", "01000000080", "01000000081",
        "01000000082", "01000000083", "01000000084", "01000000085", "012349876",
        "01000000087", "01000000088", "01000000089", "01000000090", "01000000091",
        "01000000092", "01000000093", "01000000094", "01000000095", "01000000096",
        "01000000097", "01000000098", "01000000099", "01000000100", "01000000101",
        "01000000102", "01000000103", "01000000104", "821000000062", "01000000106",
        "01000000107", "01000000108", "01000000109", "821000000021", "01000000111",
        "01000000112", "01000000113", "01000000114", "01000000115", "01000000116",
        "01000000117", "01000000118", "01000000119", "01000000120", "821000000022",
        "01000000122", "01000000123", "01000000124", "01000000125", "01000000126",
        "01000000127", "01000000128", "01000000129", "01000000130", "01000000131",
        "01000000132", "01000000133", "01000000134", "01000000135", "01000000136",
        "01000000137", "01000000138", "01000000139", "01000000140", "01000000141",
        "01000000142", "01000000143", "821000000039", "01000000145", "01000000146",
        "01000000147", "01000000148", "01000000149", "821000000024", "01000000151",
        "01000000152", "01000000153", "01000000154", "01000000155", "821000000014",
        "01023456789", "01000000158"
    )

    // Picks one entry uniformly. The list is rebuilt on every call.
    return randomPhones.random()
}


/**
 * 성과 이름을 임의로 조합한 한글 이름
 */
fun randomKoreanName(): String {
    // Each surname is a single syllable and is picked uniformly.
    val surnames = listOf(
        "김", "이", "박", "최", "정", "강", "조", "윤", "장", "임",
        "오", "신", "권", "황", "안", "송", "류", "전", "홍", "한",
        "유", "금", "고", "성"
    )

    // Several given names appear more than once here, for example "서진" and "서율", so random()
    // returns them more often than names listed once.
    val names = listOf(
        "하늘", "지윤", "수민", "예솔", "태양", "지수", "하영", "현지", "도율", "서원",
        "민영", "윤재", "시안", "예나", "하진", "태수", "서율", "나영", "유아", "다연",
        "민찬", "하윤", "준휘", "서진", "예찬", "서아", "수환", "지후", "은우", "다율",
        "하랑", "민주", "윤찬", "태하", "서진", "지안", "예준", "하윤", "수아", "유민",
        "서연", "지연", "예은", "민재", "지우", "수진", "윤서", "은지", "민수", "서영",
        "예원", "서율", "하은", "준영", "윤수", "은석", "지민", "태윤", "민혁", "하랑",
        "유진", "지환", "수현", "지율", "준혁", "서현", "민준", "윤호", "다현", "지아",
        "서하", "민지", "하율", "준우", "유나", "은율", "태림", "서준", "지온", "하진",
        "예빈", "하연", "준호", "윤지", "승우", "유석", "수빈", "지후", "서진", "태민",
        "지현", "윤하", "유림", "민후", "서원", "하준", "태환", "예지", "승현", "유정",
        "다인", "시우", "현우", "지은", "예성", "지혜", "하성", "준서", "민국", "윤성",
        "서윤", "나윤", "유주", "지한", "태영", "민호", "하민", "서율", "예린", "지환",
        "유진", "승민", "은재", "서하", "민석", "하람", "태진", "다은", "윤영", "서진",
        "지원", "윤주", "민아", "은호", "하늬", "준희", "현준", "다온", "태현", "승아",
        "서율", "은주", "유하", "나은", "지훈", "태준", "민혜", "윤미", "하율", "서율",
        "유연", "다솜", "하윤", "승하", "은비", "준재", "다윤", "현민", "윤아", "지연",
        "서진", "예진", "태율", "유민", "하은", "민재", "승준", "현아", "은지", "민석",
        "윤재", "지영", "민호", "은우", "서영", "다영", "하림", "윤혜", "승희", "현서",
        "지윤", "윤호", "민지", "다은", "지안", "하란", "유리", "준수", "승호", "윤서",
        "지수", "은혜", "하랑", "현우", "태윤", "예서", "지후", "서은", "민서", "유경",
        "현수", "다솜", "서호", "은영", "지혜", "하늘", "다인", "윤지", "민아", "승아",
        "예빈", "현지", "윤석", "서윤", "태원", "지원", "유석", "하영", "승진", "예나",
        "준희", "민지", "지연", "서윤", "예림", "은비", "윤하", "하루", "예진", "태준",
        "다윤", "윤호", "승우", "다연", "승민", "현아", "지하", "서린", "은율", "하빈",
        "혜진", "혜수", "태양", "현우", "다희", "서진", "윤수", "하진", "승호", "민찬",
        "유빈", "다현", "유린", "하율", "승후", "지운", "민수", "태림", "윤아", "윤미",
        "하연", "현준", "지후", "은아", "수민", "하준", "서후", "현서", "윤서", "예솔"
    )



    val surname = surnames.random()
    val middle = names.random()

    // The two parts are joined without a space, so "김" and "하늘" give "김하늘". The same full name can
    // come up on different calls.
    return "$surname$middle"
}

/**
 * onActionClick and onItemClick do the same thing: both forward the item's own event with a null
 * payload. They differ only in which branch calls them.
 */
private fun onActionClick(
    callbackUiEvent: (TestEvent, Any?) -> Unit,
    item: EventWrapper
) {
    callbackUiEvent(item.event, null)
}

/**
 * MoveLogin is created here rather than taken from the menu items, so login still works even
 * though no items are drawn while logged out.
 */
private fun onLoginClick(callbackUiEvent: (TestEvent, Any?) -> Unit) {
    callbackUiEvent(TestEvent.MoveLogin(), null)
}


private fun onItemClick(
    callbackUiEvent: (TestEvent, Any?) -> Unit,
    item: EventWrapper
) {
    callbackUiEvent(item.event, null)
}

/**
 * The payload is the switch state the user asked for. The switch only shows that state once
 * syncAllow reports it.
 */
private fun onToggleChanged(
    callbackUiEvent: (TestEvent, Any?) -> Unit,
    item: EventWrapper,
    isChecked: Boolean,
) {
    callbackUiEvent(item.event, isChecked)
}
