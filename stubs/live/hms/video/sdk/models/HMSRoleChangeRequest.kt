// Stand-in for 100ms's HMSRoleChangeRequest: another peer asks the local peer to take a role.
package live.hms.video.sdk.models

import live.hms.video.sdk.models.role.HMSRole

data class HMSRoleChangeRequest(
    val requestedBy: HMSPeer?,
    val suggestedRole: HMSRole,
)
