/*
 * Event action holding one EventPromoter; toString prints it under the AcceptInvitation label.
 */
package app.eventdetails.nav

import com.evritro.app.common.models.domain.EventPromoter

data class AcceptInvitationAction(
    val promoter: EventPromoter
) : EventAction {
    override fun toString(): String = "AcceptInvitation(promoter=$promoter)"
}
