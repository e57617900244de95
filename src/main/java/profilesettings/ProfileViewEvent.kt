package profilesettings

import app.profile.state.RegistrationEvent

sealed class ProfileViewEvent : RegistrationEvent {
    data object InvalidInstagramLink : ProfileViewEvent()
    data object InvalidTiktokLink : ProfileViewEvent()
    data object InvalidPersonalSiteLink : ProfileViewEvent()
    data object ProfileSavedSuccessfully : ProfileViewEvent()
    data object ErrorSavingProfile : ProfileViewEvent()
}
