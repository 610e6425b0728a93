package app.codes

import android.Manifest
import android.os.Build

/**
 * Each constant applies to SDK versions from minSdkVersion to maxSdkVersion, both inclusive.
 * Int.MAX_VALUE means there is no upper bound.
 */
enum class PermissionType(
    val permission: String, // 권한 문자열
    val minSdkVersion: Int, // 최소 SDK 버전
    val maxSdkVersion: Int // 최대 SDK 버전
) {
    READ_EXTERNAL_STORAGE(
        Manifest.permission.READ_EXTERNAL_STORAGE, // 외부 저장소 읽기 권한
        Build.VERSION_CODES.JELLY_BEAN, // 최소 SDK 버전: JELLY_BEAN(16)
        Build.VERSION_CODES.S_V2 // 최대 SDK 버전: S_V2(32)
    ),
    READ_MEDIA_IMAGES(
        Manifest.permission.READ_MEDIA_IMAGES, // 미디어 이미지 읽기 권한
        Build.VERSION_CODES.TIRAMISU, // 최소 SDK 버전: TIRAMISU(33)
        Int.MAX_VALUE // 최대 SDK 버전: 최대 값
    ),
    WRITE_EXTERNAL_STORAGE(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, // 외부 저장소 쓰기 권한
        Build.VERSION_CODES.DONUT, // 최소 SDK 버전: DONUT(4)
        Build.VERSION_CODES.P // 최대 SDK 버전: P(28)
    ),
    CAMERA(
        Manifest.permission.CAMERA, // 카메라 권한
        Build.VERSION_CODES.BASE, // 최소 SDK 버전: BASE(1)
        Int.MAX_VALUE // 최대 SDK 버전: 최대 값
    ),
    POST_NOTIFICATIONS(
        Manifest.permission.POST_NOTIFICATIONS, // 알림 게시 권한
        Build.VERSION_CODES.TIRAMISU, // 최소 SDK 버전: TIRAMISU(33)
        Int.MAX_VALUE // 최대 SDK 버전: 최대 값
    );

    /**
     * Storage access switches to READ_MEDIA_IMAGES from API 33, one above READ_EXTERNAL_STORAGE's
     * cap of 32.
     */
    companion object {
        // 필요한 권한 목록 반환
        fun getRequiredPermissions(): Array<String> {
            // CAMERA is always requested. WRITE_EXTERNAL_STORAGE is added only up to API 28, so
            // API 29 and later get CAMERA alone.
            return mutableListOf(CAMERA).apply {
                // SDK 버전이 WRITE_EXTERNAL_STORAGE의 최대 SDK 버전 이하인 경우 WRITE_EXTERNAL_STORAGE 권한을 추가
                if (Build.VERSION.SDK_INT <= WRITE_EXTERNAL_STORAGE.maxSdkVersion) {
                    add(WRITE_EXTERNAL_STORAGE)
                }
            }.map { it.permission }.toTypedArray()
        }

        // 스토리지 접근 권한 반환
        fun getStoragePermission(): String {
            // SDK 버전이 READ_EXTERNAL_STORAGE의 최대 SDK 버전보다 높으면 READ_MEDIA_IMAGES 사용, 아니면 READ_EXTERNAL_STORAGE 사용
            return (if (Build.VERSION.SDK_INT > READ_EXTERNAL_STORAGE.maxSdkVersion)
                READ_MEDIA_IMAGES else READ_EXTERNAL_STORAGE).permission
        }

        // SDK 버전에 맞는 권한 목록 반환
        fun getPermissionsForSdk(): Array<String> {
            val sdkVersion = Build.VERSION.SDK_INT

            // Results follow declaration order. For example, API 30 yields READ_EXTERNAL_STORAGE
            // and CAMERA. On API 33 and later, READ_MEDIA_IMAGES is excluded, leaving CAMERA and
            // POST_NOTIFICATIONS.
            return buildList {
                // enum 값 iteration과 조건문을 사용한 SDK 버전 기반 권한 필터링
                PermissionType.values().forEach { permissionType ->
                    if (permissionType.minSdkVersion <= sdkVersion && sdkVersion <= permissionType.maxSdkVersion &&
                        // READ_MEDIA_IMAGES 권한은 제외
                        permissionType != READ_MEDIA_IMAGES
                    ) {
                        add(permissionType)
                    }
                }
            }.map { it.permission }.toTypedArray()
        }
    }
}
