package app.team

import app.deeplink.InputFormatter
import com.lornera.wadiz.model.startup.TeamMemberModel

/*
 * Names MemberEditFragment and TeamMemberViewModel use for members that stand under other names.
 */

/**
 * The three required-input flags of the form (name, position, role), which the fragment sets as the
 * fields are edited: the view model's first three input flags, in its declaration order.
 */
internal val TeamMemberViewModel.nameEntered get() = facebookFieldVisible
internal val TeamMemberViewModel.positionEntered get() = instagramFieldVisible
internal val TeamMemberViewModel.roleEntered get() = twitterFieldVisible

/** A link field's check: a well-formed http(s) URL, or nothing at all where [emptyAllowed]. */
internal fun isValidUrl(url: String, emptyAllowed: Boolean): Boolean =
    (emptyAllowed && url.isEmpty()) || InputFormatter.isValidUrl(url)

/** The member model under the parameter names the fragment builds it with. */
internal fun TeamMemberModel(
    corpNo: Long,
    memberNo: Int? = null,
    type: String?,
    name: String?,
    position: String?,
    role: String?,
    educations: List<String>?,
    careers: List<String>?,
    adminType: String?,
    userName: String?,
    userId: Long?,
    facebookUrl: String?,
    instagramUrl: String?,
    twitterUrl: String?,
    photoId: Long?,
    photoUrl: String?,
) = TeamMemberModel(
    corpNo = corpNo,
    memberNo = memberNo,
    type = type,
    name = name,
    position = position,
    role = role,
    educationList = educations,
    careerList = careers,
    adminType = adminType,
    userName = userName,
    userId = userId,
    facebookUrl = facebookUrl,
    instagramUrl = instagramUrl,
    twitterUrl = twitterUrl,
    profilePhotoId = photoId,
    profilePhotoUrl = photoUrl,
)
