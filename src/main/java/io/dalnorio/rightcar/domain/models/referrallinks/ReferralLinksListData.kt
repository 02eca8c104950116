package io.dalnorio.rightcar.domain.models.referrallinks

/**
 * The user's referral links with their program, statistic and share texts. No field of it is
 * read yet.
 */
class ReferralLinksListData
