/*
 * Shows bottom-sheet error and info dialogs on the host activity's support fragment manager, and
 * starts other screens with a shared slide animation. Each fragment dialog method looks for a
 * fragment already registered under a fixed tag and shows a new instance only when none is found,
 * so repeated calls don't stack copies; two methods skip that check under set conditions.
 * Data-push payloads are sent by subtype either to tagged bottom fragments or to
 * MaterialDialogsHelper dialogs. Most transition methods launch from an Activity passed in as a
 * parameter, not the constructor's activity, and call addAnimationTransition right after
 * startActivity.
 */
package io.dalnorio.rightcar.presentation.base

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.error.Reasons
import io.dalnorio.rightcar.domain.models.inner.FullDescriptionDataSealed
import io.dalnorio.rightcar.extensions.addAnimationTransition
import io.dalnorio.rightcar.presentation.activities.about_service.about_us.AboutUsActivity
import io.dalnorio.rightcar.presentation.activities.about_service.faq.FaqActivity
import io.dalnorio.rightcar.presentation.activities.history.bosh_history.BoShHistoryActivity
import io.dalnorio.rightcar.presentation.activities.history.fines.FinesActivity
import io.dalnorio.rightcar.presentation.activities.history.push_notifications.PushNotificationsActivity
import io.dalnorio.rightcar.presentation.activities.how_to_use.HowToUseActivity
import io.dalnorio.rightcar.presentation.activities.localization.LocalizationActivity
import io.dalnorio.rightcar.presentation.activities.login.LoginActivity
import io.dalnorio.rightcar.presentation.activities.payments.PaymentsActivity
import io.dalnorio.rightcar.presentation.activities.payments.bonuses.BonusesActivity
import io.dalnorio.rightcar.presentation.activities.profile.ProfileActivity
import io.dalnorio.rightcar.presentation.activities.subscription.SubscriptionActivity
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.banner.BannerBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.banner.BannerWithImageBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.internet_connection.InternetConnectionErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.invoices.InvoicesNotPaidErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.not_found_for_reserve.NotFoundObjectErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.payments.BankCardErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.payments.WalletAccountErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.payments.WalletAutoFillUpErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.registration_need.RegistrationErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.undefined.UndefinedReasonsBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.full_description.tdpa.ItemInfoBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.window_info.WindowInfoBottomFragment
import io.dalnorio.rightcar.pushes.DataPushDialogSealed
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper

/**
 * The constructor activity supplies the fragment manager for every dialog, the context for
 * MaterialDialogsHelper and data-push image links, and the launching activity for
 * openMyBookingsScreen only.
 */
open class BaseNavigationController(private val activity: AppCompatActivity) {

    /**
     * Read once at construction, so all tag lookups and show calls work against this one
     * activity's fragments; dialogs shown on another manager are invisible to these checks.
     */
    private val myFragmentManager: FragmentManager = activity.supportFragmentManager

    /**
     * ============= ERRORS ===============================================
     */

    /**
     * Error invoices not paid
     */
    fun openErrorBottomDialogInvoicesNotPaid() {
        val tag = "bottom-invoices_not_paid_error"

        // findFragmentByTag returns null when no fragment with this tag is present, which is the
        // only case in which a new dialog is shown; the same tag-guard pattern repeats in the
        // methods below.
        if (myFragmentManager.findFragmentByTag(tag) == null) {
            InvoicesNotPaidErrorBottomFragment.newInstance().show(myFragmentManager, tag)
        }
    }

    /**
     * Error bank cards not found
     */
    fun openErrorBottomDialogBankCardNotFound() {
        val tag = "bottom-bank_cards_not_found_error"

        if (myFragmentManager.findFragmentByTag(tag) == null) {
            BankCardErrorBottomFragment.newInstance().show(myFragmentManager, tag)
        }
    }

    /** Error Object object not found for reserve */
    fun openErrorBottomDialogObjectNotFound() {
        val tag = "bottom_object_not_found_for_reserve"

        if (myFragmentManager.findFragmentByTag(tag) == null) {
            NotFoundObjectErrorBottomFragment.newInstance().show(myFragmentManager, tag)
        }
    }

    /** Error wallet account not enough */
    fun openErrorBottomDialogWalletAccountNotEnough() {
        val tag = "bottom-wallet_account_not_enough_error"

        if (myFragmentManager.findFragmentByTag(tag) == null) {
            WalletAccountErrorBottomFragment.newInstance().show(myFragmentManager, tag)
        }
    }

    /** Error wallet auto fill-up */
    fun openErrorBottomDialogWalletAutoFillUp() {
        val tag = "bottom-wallet_auto_fill_up_error"

        if (myFragmentManager.findFragmentByTag(tag) == null) {
            WalletAutoFillUpErrorBottomFragment.newInstance().show(myFragmentManager, tag)
        }
    }

    /** Error registration */
    fun openErrorBottomDialogRegistration(
        onClickListener: View.OnClickListener?,
        onDialogDismissListener: View.OnClickListener? = null
    ) {
        val tag = "bottom-registration_need_error"

        if (myFragmentManager.findFragmentByTag(tag) == null) {
            RegistrationErrorBottomFragment.newInstance(
                onClickListener,
                onDialogDismissListener
            ).show(myFragmentManager, tag)
        }
    }

    /** Error with undefined reasons */
    fun openErrorBottomDialogUndefinedReasons(
        reasons: Reasons?,
        onDialogDismissListener: View.OnClickListener? = null
    ) {
        val tag = "bottom-undefined_reasons_error"

        // The || lets a non-null reasons open a new dialog even while one with this tag is already
        // shown. Example: a first call with null shows one dialog; a second call with reasons set
        // adds a second instance under the same tag.
        if (myFragmentManager.findFragmentByTag(tag) == null || reasons != null) {
            UndefinedReasonsBottomFragment.newInstance().apply {
                // With null reasons the fragment gets no reasons, only the dismiss listener.
                reasons?.let { setResultReasons(it) }
                setOnDialogBottomDismissListener(onDialogDismissListener)
                show(myFragmentManager, tag)
            }
        }
    }

    /** Error with undefined reason message */
    fun openErrorBottomDialogUndefinedReason(
        resultMessage: String,
        onDialogDismissListener: View.OnClickListener? = null
    ) {
        // Same tag as openErrorBottomDialogUndefinedReasons, so a dialog opened by either method
        // blocks this one until it is gone.
        val tag = "bottom-undefined_reasons_error"

        if (myFragmentManager.findFragmentByTag(tag) == null) {
            UndefinedReasonsBottomFragment.newInstance().apply {
                setResultMessage(resultMessage)
                setOnDialogBottomDismissListener(onDialogDismissListener)
                show(myFragmentManager, tag)
            }
        }
    }

    /** Error Object internet connection failed */
    fun openErrorBottomDialogInternetConnection(
        onClickListener: View.OnClickListener?,
        onDialogDismissListener: View.OnClickListener? = null
    ) {
        val tag = "bottom_object_internet_connection_error"

        if (myFragmentManager.findFragmentByTag(tag) == null) {
            InternetConnectionErrorBottomFragment.newInstance(
                onClickListener,
                onDialogDismissListener
            ).show(myFragmentManager, tag)
        }
    }

    /**
     * ============= COMMON DIALOGS =======================================
     */

    /** WindowInfo screen */
    fun openBottomWindowInfo(title: String, content: String) {
        val tag = "bottom-location-window_info"

        // When both title and content are blank the tag check is bypassed, so a new instance is
        // shown even if one already exists; otherwise only one at a time.
        if (myFragmentManager.findFragmentByTag(tag) == null || (title.isBlank() && content.isBlank())) {
            WindowInfoBottomFragment.newInstance(title, content).show(myFragmentManager, tag)
        }
    }

    /**
     * Item full info model (TDPA)
     */
    fun openItemFullInfoBottomDialog(fullDescriptionDataSealed: FullDescriptionDataSealed) {
        // This tag has no "bottom" prefix, unlike the other bottom dialogs; any lookup by tag
        // elsewhere must use it exactly as written.
        val tag = "item_full_info"

        if (myFragmentManager.findFragmentByTag(tag) == null) {
            ItemInfoBottomDialogFragment.newInstance(fullDescriptionDataSealed).show(
                myFragmentManager,
                tag
            )
        }
    }

    /**
     * DataPush Dialog
     */
    fun openDataPushDialog(dataPushDialogSealed: DataPushDialogSealed?) {
        // A null payload returns without showing anything.
        dataPushDialogSealed ?: return

        // The full-screen and center subtypes go through MaterialDialogsHelper with no tag check,
        // so each call shows another dialog; the two bottom subtypes use their own tags and are
        // shown at most once at a time.
        when (dataPushDialogSealed) {
            is DataPushDialogSealed.DataPushType0FullScreen -> {
                // This call and the center case below pass the constructor activity, not an
                // Activity parameter, as the dialog host.
                MaterialDialogsHelper.createAndShowDataPushFullScreenDialog(
                    activity,
                    dataPushDialogSealed.title,
                    dataPushDialogSealed.content,
                    dataPushDialogSealed.buttonText,
                    dataPushDialogSealed.getImageFullLink(activity) ?: "",
                    wrapInScrollView = false,
                    isCancelable = true,
                    action = {}
                )
            }

            is DataPushDialogSealed.DataPushType1Bottom -> {
                // Type 1 and type 2 use different tags, so a type 1 banner and a type 2 banner can
                // be shown at the same time.
                val tag = "bottom_data_push_dialog_type_1"

                if (myFragmentManager.findFragmentByTag(tag) == null) {
                    BannerBottomFragment.newInstance(dataPushDialogSealed).show(
                        myFragmentManager,
                        tag
                    )
                }
            }

            is DataPushDialogSealed.DataPushType2BottomWithImage -> {
                val tag = "bottom_data_push_dialog_type_2"

                if (myFragmentManager.findFragmentByTag(tag) == null) {
                    BannerWithImageBottomFragment.newInstance(dataPushDialogSealed).show(
                        myFragmentManager,
                        tag
                    )
                }
            }

            is DataPushDialogSealed.DataPushType3Center -> {
                // isAutoDismiss is set here but the full-screen dialog above takes no such
                // argument; both pass an empty action, so the button runs no extra code.
                MaterialDialogsHelper.createAndShowSimpleAlertDialog(
                    activity,
                    dataPushDialogSealed.title,
                    dataPushDialogSealed.content,
                    dataPushDialogSealed.buttonText,
                    isCancelable = true,
                    isAutoDismiss = true,
                    action = {}
                )
            }
        }
    }

    /**
     * Transitions
     */

    fun openProfileActivity(activity: Activity) {
        // Unlike the move methods, this starts the profile screen without addAnimationTransition,
        // so the default transition applies.
        activity.startActivity(ProfileActivity.getProfileScooterIntent(activity))
    }

    fun moveToSubscriptionActivity(activity: Activity, sourceEvent: String) {
        // sourceEvent is handed to the target's factory unchanged; this class never reads it.
        activity.startActivity(SubscriptionActivity.newInstance(activity, sourceEvent))
        // The animation is applied to the same activity that just called startActivity, with
        // slide-in and slide-out resources shared by every move method below.
        activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
    }


    /** Открываем класс B-o-Sh history screen */
    fun moveToTheBoShHistoryScreen(activity: Activity, sourceEvent: String){
        // Launches the same BoShHistoryActivity as openMyBookingsScreen; the difference is which
        // activity it starts from.
        activity.startActivity(BoShHistoryActivity.newInstance(activity,  sourceEvent))
        activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
    }



    /** Открываем класс PushNotificationsHistory screen */
    fun moveToThePushNotificationsHistoryFragment(activity: Activity, sourceEvent: String){
     activity.startActivity(PushNotificationsActivity.newInstance(activity,  sourceEvent))
     activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
    }



    /** Открываем экран "Мои бронирования" */
    fun openMyBookingsScreen(sourceEvent: String){
        // Uses the constructor activity rather than a parameter, so it can only launch from the
        // activity this controller was built with.
        activity.startActivity(BoShHistoryActivity.newInstance(activity, sourceEvent))
        activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
    }


    /** Открываем экран "Оплата" (главный) */
    fun moveToPaymentsMainScreen(activity: Activity, sourceEvent: String){
        activity.startActivity(PaymentsActivity.newInstance(activity, sourceEvent))
        activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
    }


    /**
     * Same start-then-animate order as the other move methods, here with BonusesActivity.
     */
    fun moveToBonusesActivity(activity: Activity,  sourceEvent: String) {
        activity.startActivity(BonusesActivity.newInstance(activity, sourceEvent))
        activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
    }


    /** Открываем класс HowToUseScreen */
    fun moveToTheHowToUseActivity(activity: Activity, sourceEvent: String){
        activity.startActivity(HowToUseActivity.newInstance(activity, sourceEvent))
        activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
    }


    /** Открываем класс FaqScreen */
    fun moveToTheFaqActivity(activity: Activity, sourceEvent: String){
        activity.startActivity(FaqActivity.newInstance(activity, sourceEvent))
        activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
    }


    /** Открываем класс AboutUs screen */
   fun moveToTheAboutUsActivity(activity: Activity, sourceEvent: String){
       activity.startActivity(AboutUsActivity.newInstance(activity, sourceEvent))
        activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
   }


    /** Открываем класс FinesScreen */
    fun moveToFinesActivity(activity: Activity, sourceEvent: String){
        // Same start-then-animate order, with FinesActivity and the passed sourceEvent.
        activity.startActivity(FinesActivity.newInstance(activity, sourceEvent))
        activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
    }



/** Открываем класс Localization Screen */
   fun moveToLocalizationActivity(activity: Activity){
      // LocalizationActivity takes no sourceEvent, unlike the other move methods.
      activity.startActivity(LocalizationActivity.newInstance(activity))
      activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
   }


    /**
     * Open Login Activity
     */
    fun moveToLoginActivity(activity: Activity, isFinishThis: Boolean = false) {
        // Login is started without addAnimationTransition, so the default transition applies.
        activity.startActivity(
            LoginActivity.getLoginActivityIntent(
                activity
            )
        )
        // finish is called after startActivity, so when isFinishThis is true the calling activity
        // is removed and back from login won't return to it; the default false keeps it on the
        // back stack.
        if (isFinishThis) activity.finish()
    }
}
