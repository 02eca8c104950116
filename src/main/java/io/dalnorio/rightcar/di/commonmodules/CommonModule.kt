/*
 * Registers an injector for each listed activity and fragment, so that dagger.android can fill
 * their @Inject fields. Each @ContributesAndroidInjector method generates a subcomponent of
 * AppComponent, plus a map entry from the screen class to that subcomponent's factory. At runtime
 * a screen asks for its injector by class: activities through AndroidInjection, fragments through
 * AndroidSupportInjection. Only BookingRentalActivity adds a module of its own.
 */
package io.dalnorio.rightcar.di.commonmodules

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.dalnorio.rightcar.di.modules.BookingRentalModule
import io.dalnorio.rightcar.presentation.activities.about_service.about_us.AboutUsActivity
import io.dalnorio.rightcar.presentation.activities.about_service.faq.FaqActivity
import io.dalnorio.rightcar.presentation.activities.booking.main.BookingActivity
import io.dalnorio.rightcar.presentation.activities.booking.rental.BookingRentalActivity
import io.dalnorio.rightcar.presentation.activities.camera.CameraDaggerActivity
import io.dalnorio.rightcar.presentation.activities.gallery.GalleryActivity
import io.dalnorio.rightcar.presentation.activities.history.bosh_history.BoShHistoryActivity
import io.dalnorio.rightcar.presentation.activities.history.fines.FinesActivity
import io.dalnorio.rightcar.presentation.activities.history.push_notifications.PushNotificationsActivity
import io.dalnorio.rightcar.presentation.activities.history.sharing_history_details.SharingRentalHistoryActivity
import io.dalnorio.rightcar.presentation.activities.how_to_use.HowToUseActivity
import io.dalnorio.rightcar.presentation.activities.instructions.InstructionsActivity
import io.dalnorio.rightcar.presentation.activities.instructions.InstructionsDebugActivity
import io.dalnorio.rightcar.presentation.activities.insurance.InsuranceActivity
import io.dalnorio.rightcar.presentation.activities.localization.LocalizationActivity
import io.dalnorio.rightcar.presentation.activities.login.LoginActivity
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainCarSharingActivity
import io.dalnorio.rightcar.presentation.activities.main_kick.MainKickActivity
import io.dalnorio.rightcar.presentation.activities.payments.PaymentsActivity
import io.dalnorio.rightcar.presentation.activities.payments.bonuses.BonusesActivity
import io.dalnorio.rightcar.presentation.activities.profile.ProfileActivity
import io.dalnorio.rightcar.presentation.activities.reader.ReaderActivity
import io.dalnorio.rightcar.presentation.activities.registration.RegistrationActivity
import io.dalnorio.rightcar.presentation.activities.rent_start.RentStartActivity
import io.dalnorio.rightcar.presentation.activities.splash.SplashScreenActivity
import io.dalnorio.rightcar.presentation.activities.subscription.SubscriptionActivity
import io.dalnorio.rightcar.presentation.activities.tariffs.TariffsActivity
import io.dalnorio.rightcar.presentation.fragments.about_service.contacts.ContactsFragment
import io.dalnorio.rightcar.presentation.fragments.about_service.faq.FaqFragment
import io.dalnorio.rightcar.presentation.fragments.barcode.qr_find.QrCodeScannerFragment
import io.dalnorio.rightcar.presentation.fragments.booking.create.BookingCreateFragment
import io.dalnorio.rightcar.presentation.fragments.booking.main.BookingMainFragment
import io.dalnorio.rightcar.presentation.fragments.booking.search.BookingSearchFragment
import io.dalnorio.rightcar.presentation.fragments.booking.searchMap.BookingSearchMapFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.commands.CommandBottomSheetFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.documents.DocumentsBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.filters.models.FilterModelsBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.hospital_office_info.OfficeInfoBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.pre_rent_finish.KickSharingPreRentFinishBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.reserve.TariffWarningBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.reserve_agreements.AgreementsBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.station_info.objects.StationObjectsBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.support.SupportBottomSheetFragment
import io.dalnorio.rightcar.presentation.fragments.history.bonuses.list.BonusesListFragment
import io.dalnorio.rightcar.presentation.fragments.history.bookings.list.BookingsListFragment
import io.dalnorio.rightcar.presentation.fragments.history.fines.detail_inner.FineInnerDetailFragment
import io.dalnorio.rightcar.presentation.fragments.history.fines.detail_outer.FineOuterDetailFragment
import io.dalnorio.rightcar.presentation.fragments.history.fines.list.FinesListFragment
import io.dalnorio.rightcar.presentation.fragments.history.notifications_push.detail.PushNotificationDetailFragment
import io.dalnorio.rightcar.presentation.fragments.history.notifications_push.list.PushNotificationsListFragment
import io.dalnorio.rightcar.presentation.fragments.history.rentals.list.RentalsListFragment
import io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_detail.RentalDetailFragment
import io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_invoices.detail.RentalInvoiceDetailFragment
import io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_invoices.list.RentalInvoicesListFragment
import io.dalnorio.rightcar.presentation.fragments.map.multi_rent_cars.MapFragment
import io.dalnorio.rightcar.presentation.fragments.map.multi_rent_kick.MapMultiFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.inspection.ObjectCarSharingRentInspectionFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.stop_photos.ObjectCarSharingRentStopFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.selected_rent.ObjectCarSharingSelectedRentFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_kick_sharing.ObjectsMultiRentFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ObjectCarSharingSelectedInfoFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ObjectKickSharingSelectedInfoFragment
import io.dalnorio.rightcar.presentation.fragments.payments.bank_cards.BankCardsFragment
import io.dalnorio.rightcar.presentation.fragments.payments.bonuses.BonusesFragment
import io.dalnorio.rightcar.presentation.fragments.payments.wallet.WalletFragment
import io.dalnorio.rightcar.presentation.fragments.payments.wallet.secure.Billing3dsFragment
import io.dalnorio.rightcar.presentation.fragments.profile.change_email.ChangeEmailFragment
import io.dalnorio.rightcar.presentation.fragments.profile.profile.ProfileFragment
import io.dalnorio.rightcar.presentation.fragments.profile.profile_management.ProfileManagementFragment
import io.dalnorio.rightcar.presentation.fragments.registration.complex.RegistrationFragment
import io.dalnorio.rightcar.presentation.fragments.rent_start.instructions.RentStartCommonInstructionsFragment
import io.dalnorio.rightcar.presentation.fragments.rent_stop.kick_sharing_rent_stop.CameraKickSharingRentStop
import io.dalnorio.rightcar.presentation.fragments.subscription.SubscriptionFragment
import io.dalnorio.rightcar.presentation.fragments.tariffs.constructor.TariffConstructorFragment

/**
 * The screens' injectors: every activity, and every fragment or sheet with injected fields
 * (`@ContributesAndroidInjector`, each with its own modules such as BookingRentalModule).
 */
@Module
abstract class CommonModule {

    @ContributesAndroidInjector
    abstract fun bindAboutUsActivity(): AboutUsActivity

    @ContributesAndroidInjector
    abstract fun bindBoShHistoryActivity(): BoShHistoryActivity

    @ContributesAndroidInjector
    abstract fun bindBonusesActivity(): BonusesActivity

    @ContributesAndroidInjector
    abstract fun bindBookingActivity(): BookingActivity

    /**
     * BookingRentalModule's bindings exist only inside this activity's subcomponent. The fragment
     * injectors below hang off AppComponent and cannot see them.
     */
    @ContributesAndroidInjector(modules = [BookingRentalModule::class])
    abstract fun bindBookingRentalActivity(): BookingRentalActivity

    @ContributesAndroidInjector
    abstract fun bindCameraDaggerActivity(): CameraDaggerActivity

    @ContributesAndroidInjector
    abstract fun bindFaqActivity(): FaqActivity

    @ContributesAndroidInjector
    abstract fun bindFinesActivity(): FinesActivity

    @ContributesAndroidInjector
    abstract fun bindGalleryActivity(): GalleryActivity

    @ContributesAndroidInjector
    abstract fun bindHowToUseActivity(): HowToUseActivity

    @ContributesAndroidInjector
    abstract fun bindInstructionsActivity(): InstructionsActivity

    /**
     * Registered unconditionally, so this activity can be injected in every build type, not only
     * debug builds.
     */
    @ContributesAndroidInjector
    abstract fun bindInstructionsDebugActivity(): InstructionsDebugActivity

    @ContributesAndroidInjector
    abstract fun bindInsuranceActivity(): InsuranceActivity

    @ContributesAndroidInjector
    abstract fun bindLocalizationActivity(): LocalizationActivity

    @ContributesAndroidInjector
    abstract fun bindLoginActivity(): LoginActivity

    /**
     * MainCarSharingActivity and MainKickActivity each have their own subcomponent, so nothing
     * unscoped is shared between them.
     */
    @ContributesAndroidInjector
    abstract fun bindMainCarSharingActivity(): MainCarSharingActivity

    @ContributesAndroidInjector
    abstract fun bindMainKickActivity(): MainKickActivity

    @ContributesAndroidInjector
    abstract fun bindPaymentsActivity(): PaymentsActivity

    /**
     * ProfileActivity and ProfileFragment are injected separately. An unscoped dependency
     * requested by both yields two distinct instances.
     */
    @ContributesAndroidInjector
    abstract fun bindProfileActivity(): ProfileActivity

    @ContributesAndroidInjector
    abstract fun bindPushNotificationsActivity(): PushNotificationsActivity

    @ContributesAndroidInjector
    abstract fun bindReaderActivity(): ReaderActivity

    @ContributesAndroidInjector
    abstract fun bindRegistrationActivity(): RegistrationActivity

    @ContributesAndroidInjector
    abstract fun bindRentStartActivity(): RentStartActivity

    @ContributesAndroidInjector
    abstract fun bindSharingRentalHistoryActivity(): SharingRentalHistoryActivity

    @ContributesAndroidInjector
    abstract fun bindSplashScreenActivity(): SplashScreenActivity

    @ContributesAndroidInjector
    abstract fun bindSubscriptionActivity(): SubscriptionActivity

    @ContributesAndroidInjector
    abstract fun bindTariffsActivity(): TariffsActivity

    /**
     * The support-fragment entries start here. The dialog and bottom-sheet fragments are injected
     * the same way as plain fragments, since they are support Fragment subclasses handled by
     * AndroidSupportInjectionModule.
     */
    @ContributesAndroidInjector
    abstract fun bindAgreementsBottomDialogFragment(): AgreementsBottomDialogFragment

    @ContributesAndroidInjector
    abstract fun bindBankCardsFragment(): BankCardsFragment

    @ContributesAndroidInjector
    abstract fun bindBilling3dsFragment(): Billing3dsFragment

    @ContributesAndroidInjector
    abstract fun bindBonusesFragment(): BonusesFragment

    @ContributesAndroidInjector
    abstract fun bindBonusesListFragment(): BonusesListFragment

    @ContributesAndroidInjector
    abstract fun bindBookingCreateFragment(): BookingCreateFragment

    @ContributesAndroidInjector
    abstract fun bindBookingMainFragment(): BookingMainFragment

    @ContributesAndroidInjector
    abstract fun bindBookingSearchFragment(): BookingSearchFragment

    @ContributesAndroidInjector
    abstract fun bindBookingSearchMapFragment(): BookingSearchMapFragment

    @ContributesAndroidInjector
    abstract fun bindBookingsListFragment(): BookingsListFragment

    /**
     * The injector is keyed by the class itself, so the bound type must match exactly the class
     * that calls AndroidSupportInjection.
     */
    @ContributesAndroidInjector
    abstract fun bindCameraKickSharingRentStop(): CameraKickSharingRentStop

    @ContributesAndroidInjector
    abstract fun bindChangeEmailFragment(): ChangeEmailFragment

    @ContributesAndroidInjector
    abstract fun bindCommandBottomSheetFragment(): CommandBottomSheetFragment

    @ContributesAndroidInjector
    abstract fun bindContactsFragment(): ContactsFragment

    @ContributesAndroidInjector
    abstract fun bindDocumentsBottomDialogFragment(): DocumentsBottomDialogFragment

    @ContributesAndroidInjector
    abstract fun bindFaqFragment(): FaqFragment

    @ContributesAndroidInjector
    abstract fun bindFilterModelsBottomDialogFragment(): FilterModelsBottomDialogFragment

    @ContributesAndroidInjector
    abstract fun bindFineInnerDetailFragment(): FineInnerDetailFragment

    @ContributesAndroidInjector
    abstract fun bindFineOuterDetailFragment(): FineOuterDetailFragment

    @ContributesAndroidInjector
    abstract fun bindFinesListFragment(): FinesListFragment

    @ContributesAndroidInjector
    abstract fun bindKickSharingPreRentFinishBottomFragment(): KickSharingPreRentFinishBottomFragment

    /**
     * MapFragment and MapMultiFragment are distinct keys. Registering one does not cover the
     * other.
     */
    @ContributesAndroidInjector
    abstract fun bindMapFragment(): MapFragment

    @ContributesAndroidInjector
    abstract fun bindMapMultiFragment(): MapMultiFragment

    @ContributesAndroidInjector
    abstract fun bindObjectCarSharingRentInspectionFragment(): ObjectCarSharingRentInspectionFragment

    @ContributesAndroidInjector
    abstract fun bindObjectCarSharingRentStopFragment(): ObjectCarSharingRentStopFragment

    @ContributesAndroidInjector
    abstract fun bindObjectCarSharingSelectedInfoFragment(): ObjectCarSharingSelectedInfoFragment

    @ContributesAndroidInjector
    abstract fun bindObjectCarSharingSelectedRentFragment(): ObjectCarSharingSelectedRentFragment

    @ContributesAndroidInjector
    abstract fun bindObjectKickSharingSelectedInfoFragment(): ObjectKickSharingSelectedInfoFragment

    @ContributesAndroidInjector
    abstract fun bindObjectsMultiRentFragment(): ObjectsMultiRentFragment

    @ContributesAndroidInjector
    abstract fun bindOfficeInfoBottomDialogFragment(): OfficeInfoBottomDialogFragment

    @ContributesAndroidInjector
    abstract fun bindProfileFragment(): ProfileFragment

    @ContributesAndroidInjector
    abstract fun bindProfileManagementFragment(): ProfileManagementFragment

    @ContributesAndroidInjector
    abstract fun bindPushNotificationDetailFragment(): PushNotificationDetailFragment

    @ContributesAndroidInjector
    abstract fun bindPushNotificationsListFragment(): PushNotificationsListFragment

    @ContributesAndroidInjector
    abstract fun bindQrCodeScannerFragment(): QrCodeScannerFragment

    @ContributesAndroidInjector
    abstract fun bindRegistrationFragment(): RegistrationFragment

    @ContributesAndroidInjector
    abstract fun bindRentStartCommonInstructionsFragment(): RentStartCommonInstructionsFragment

    @ContributesAndroidInjector
    abstract fun bindRentalDetailFragment(): RentalDetailFragment

    @ContributesAndroidInjector
    abstract fun bindRentalInvoiceDetailFragment(): RentalInvoiceDetailFragment

    @ContributesAndroidInjector
    abstract fun bindRentalInvoicesListFragment(): RentalInvoicesListFragment

    @ContributesAndroidInjector
    abstract fun bindRentalsListFragment(): RentalsListFragment

    @ContributesAndroidInjector
    abstract fun bindStationObjectsBottomDialogFragment(): StationObjectsBottomDialogFragment

    @ContributesAndroidInjector
    abstract fun bindSubscriptionFragment(): SubscriptionFragment

    @ContributesAndroidInjector
    abstract fun bindSupportBottomSheetFragment(): SupportBottomSheetFragment

    @ContributesAndroidInjector
    abstract fun bindTariffConstructorFragment(): TariffConstructorFragment

    @ContributesAndroidInjector
    abstract fun bindTariffWarningBottomDialogFragment(): TariffWarningBottomDialogFragment

    /**
     * Entries are kept alphabetical within activities and within fragments, which makes a missing
     * or duplicate screen easy to spot when adding one.
     */
    @ContributesAndroidInjector
    abstract fun bindWalletFragment(): WalletFragment
}
