/*
 * Declares one Koin module that maps a long list of view model types to factory definitions, so
 * each injection or get call builds a new instance. Most entries use the new(::Constructor)
 * helper, which fills each constructor parameter by resolving its type from the Koin graph at
 * creation time, while two entries call constructors directly with get(). Nothing in the module
 * keeps shared state. The order of entries has no effect, because dependencies are looked up only
 * when an instance is requested. The module has to be loaded into Koin together with the modules
 * that define those dependencies.
 */
package com.evritro.app.common.di

import app.auth.AdsViewModel
import com.evritro.app.feature_auth.presenter.email_confirmation.ConfirmEmailVm
import com.evritro.app.feature_coauthors.presenter.session.CoAuthorsPhotosVm
import com.evritro.app.common.firebase.messaging.FirebaseMessagingViewModel
import com.evritro.app.common.presenter.chat.UnreadMessagesViewModel
import com.evritro.app.common.presenter.notifications.SharedNotificationsViewModel
import com.evritro.app.feature_ads.presenter.ads.LoadingFullscreenAdViewModel
import com.evritro.app.feature_ambassadors_choice.presenter.AmbassadorsChoiceVm
import com.evritro.app.feature_auth.presenter.registration.RegistrationViewModel
import com.evritro.app.feature_broadcast.presenter.broadcast.BroadcastViewModel
import com.evritro.app.feature_broadcast.presenter.broadcast.BroadcastVm
import com.evritro.app.feature_broadcast.presenter.participants.AudioStreamPeersVm
import com.evritro.app.feature_chat.presenter.chat.ChatViewModel
import com.evritro.app.feature_chat.presenter.chat_rooms.ChatRoomsVm
import com.evritro.app.feature_comment.presenter.CommentsViewModel
import com.evritro.app.feature_connections.presenter.ambassadors.AmbassadorsListHolderVm
import com.evritro.app.feature_connections.presenter.ambassadors.AmbassadorsSelectorVm
import com.evritro.app.feature_feedback.presenter.report.ReportViewModel
import com.evritro.app.feature_live_streams.presenter.videopager.vm.VideoPagerViewModel
import com.evritro.app.feature_location.presenter.country_selector.CountrySelectorViewModel
import com.evritro.app.feature_main.MainViewModel
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderViewModel
import com.evritro.app.feature_model_release.presenter.document.ModelReleaseDocumentSearchVm
import com.evritro.app.feature_notifications.presenter.NotificationsViewModel
import com.evritro.app.feature_payments.presenter.billing.CurrentUserBillingDetailsViewModel
import com.evritro.app.feature_payments.presenter.payment.PaymentsViewModel
import com.evritro.app.feature_photo_shots.presenter.edit_photo.EditPhotoViewModel
import com.evritro.app.feature_photo_shots.presenter.publish_photo.PublishPhotoVm
import com.evritro.app.feature_photo_shots.presenter.remote_galleries_list.RemoteGalleriesListViewModel
import com.evritro.app.feature_photo_shots.presenter.remote_gallery.RemoteGalleryViewModel
import com.evritro.app.feature_profile.presenter.content_settings.ContentSettingsVm
import com.evritro.app.feature_profile.presenter.dialog.ConfirmDeleteAccountDialogVm
import com.evritro.app.feature_search.presenter.location_search.LocationSearchVm
import com.evritro.app.feature_search.presenter.tag_search.TagSearchVm
import eventsearch.ModelReleaseEventSearchViewModel
import com.evritro.app.feature_coauthors.presenter.photo_sessions.CoAuthorsStreamSessionsVm
import com.evritro.app.talbelor.ui.SinglePostViewModel
import com.evritro.app.feature_profile.presenter.my_profile.MyProfileViewModel
import com.evritro.app.feature_profile.presenter.my_profile_settings.MyProfileSettingsVm
import com.evritro.app.feature_profile.presenter.profile.ProfileVm
import com.evritro.app.feature_promoters.presenter.PromotersVm
import com.evritro.app.feature_search.presenter.user_search.UserSearchVm
import com.evritro.app.feature_stream_events.presenter.event_details.EventDetailsViewModel
import com.evritro.app.feature_stream_events.presenter.private_event_create.CreatePrivateStreamViewModel
import com.evritro.app.feature_stream_events.presenter.public_event_create.CreatePublicStreamViewModel
import com.evritro.app.feature_stream_events.presenter.public_event_lobby.PublicStreamLobbyViewModel
import com.evritro.app.feature_stream_events.presenter.scheduled_event_list.ScheduledEventListViewModel
import com.evritro.app.feature_stream_events.presenter.scheduled_event_update.UpdateScheduledStreamViewModel
import com.evritro.app.feature_tops.presenter.TopsVm
import connections.ConnectionsViewModel
import com.evritro.app.feature_auth.presenter.login.LoginVm
import com.evritro.app.feature_profile.presenter.notification_settings.NotificationSettingsViewModel
import org.koin.core.module.dsl.new
import ads.AdsControlViewModel
import navigation.FeedbackViewModel
import switchenv.BroadcastViewModel as EnvSwitchViewModel
import org.koin.dsl.module
import com.evritro.app.feature_auth.presenter.pass_reset.RequestPasswordChangeVm
import GalraTra.GalraTra
import app.navigation2.PostViewModel
import app.profile.ui2.ProfileGalleryViewModel
import app.diff.SearchViewModel
import com.evritro.app.feature_feedback.presenter.support.ContactSupportViewModel
import userlist.BlackListVm

// Every view model is registered as a factory in the root scope.
val viewModelModule = module {
    // If a constructor parameter has no matching definition, Koin throws when LoginVm (or any
    // other entry) is requested, not when this module is loaded. So a new dependency added to any
    // constructor here needs its own definition in some loaded module.
    factory { new(::LoginVm) }
    factory { new(::RegistrationViewModel) }
    factory { new(::ConfirmEmailVm) }
    factory { new(::RequestPasswordChangeVm) }
    factory { new(::GalraTra) }
    factory { new(::LoadingFullscreenAdViewModel) }
    factory { new(::MainViewModel) }
    factory { new(::MyProfileViewModel) }
    factory { new(::ProfileVm) }
    factory { new(::MyProfileSettingsVm) }
    factory { new(::NotificationSettingsViewModel) }
    factory { new(::CreatePrivateStreamViewModel) }
    factory { new(::CreatePublicStreamViewModel) }
    // This BroadcastViewModel is the feature_broadcast type. The switchenv class with the same
    // simple name is imported under the alias EnvSwitchViewModel and registered separately at the
    // end. Koin keys definitions by class, so the two do not collide.
    factory { new(::BroadcastViewModel) }
    factory { new(::AudioStreamPeersVm) }
    factory { new(::CoAuthorsStreamSessionsVm) }
    factory { new(::RemoteGalleriesListViewModel) }
    factory { new(::EditPhotoViewModel) }
    factory { new(::PublishPhotoVm) }
    factory { new(::UserSearchVm) }
    // Resolves app.diff.SearchViewModel, the imported one. A second, unrelated SearchViewModel
    // from app.search.args is registered a few lines below under its full name.
    factory { new(::SearchViewModel) }
    factory { new(::LocationSearchVm) }
    factory { new(::TagSearchVm) }
    factory { new(::CountrySelectorViewModel) }
    factory { new(::ConnectionsViewModel) }
    // Written out with its package name because the simple name SearchViewModel already refers to
    // the app.diff import. The single get() is resolved from the type of the constructor's one
    // parameter, which Kotlin infers here.
    factory { app.search.args.SearchViewModel(get()) }
    factory { new(::ContactSupportViewModel) }
    factory { new(::ProfileGalleryViewModel) }
    factory { new(::CoAuthorsPhotosVm) }
    factory { new(::CommentsViewModel) }
    factory { new(::TopsVm) }
    factory { new(::AmbassadorsSelectorVm) }
    // AmbassadorsListHolderVm follows the same factory rule, so each request gets a separate
    // instance. Callers that must see the same data have to pass one instance between them rather
    // than each resolving it.
    factory { new(::AmbassadorsListHolderVm) }
    // Each of the three explicit get() calls is filled by the type of the matching ReportViewModel
    // constructor parameter. If a parameter is added or removed there, this call has to be edited,
    // unlike the new(::...) entries, which pick the overload that fits the constructor's arity.
    factory { ReportViewModel(get(), get(), get()) }
    factory { new(::SinglePostViewModel) }
    factory { new(::PostViewModel) }
    factory { new(::NotificationsViewModel) }
    factory { new(::AdsViewModel) }
    factory { new(::ScheduledEventListViewModel) }
    factory { new(::EventDetailsViewModel) }
    factory { new(::UpdateScheduledStreamViewModel) }
    factory { new(::PromotersVm) }
    factory { new(::AmbassadorsChoiceVm) }
    factory { new(::ChatRoomsVm) }
    factory { new(::ChatViewModel) }
    factory { new(::UnreadMessagesViewModel) }
    factory { new(::SharedNotificationsViewModel) }
    // FirebaseMessagingViewModel is also created fresh on every request. Any
    // state kept in their own fields disappears once the holder drops its reference, unless that
    // state lives in an injected dependency.
    factory { new(::FirebaseMessagingViewModel) }
    factory { new(::ModelReleaseDocumentSearchVm) }
    factory { new(::BlackListVm) }
    factory { new(::CurrentUserBillingDetailsViewModel) }
    factory { new(::ModelReleaseProviderViewModel) }
    factory { new(::PublicStreamLobbyViewModel) }
    factory { new(::PaymentsViewModel) }
    factory { new(::VideoPagerViewModel) }
    // Activity-wide holders that MainFrag and the screens share.
    factory { new(::AdsControlViewModel) }
    factory { new(::FeedbackViewModel) }
    // BroadcastVm is a different class from BroadcastViewModel in the same package, so both
    // entries exist side by side as independent factories.
    factory { new(::BroadcastVm) }
    factory { new(::RemoteGalleryViewModel) }
    factory { new(::ContentSettingsVm) }
    factory { new(::ConfirmDeleteAccountDialogVm) }
    factory { new(::ModelReleaseEventSearchViewModel) }
    // EnvSwitchViewModel is only a local alias for switchenv.BroadcastViewModel, so Koin registers
    // and resolves it under that class, distinct from the feature_broadcast BroadcastViewModel
    // entry. The alias adds no new type, so a caller in another file asks for it by its real
    // class.
    factory { new(::EnvSwitchViewModel) }
}
