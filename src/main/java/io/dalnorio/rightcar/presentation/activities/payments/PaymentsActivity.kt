/*
 * Hosts the payments flow in one container. onCreate places the first fragment only on a fresh
 * start. The fragments then call back through their listener interfaces, either to stack further
 * pages with openOver or to leave. Pages opened with openOver replace the container and go on the
 * back stack, so closeBankPage pops back to the fragment that opened them. Two preference flags
 * are read at the moment of each decision: the wallet flag in onCreate, and the web-view flag when
 * a card is added.
 */
package io.dalnorio.rightcar.presentation.activities.payments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationPaymentsController
import io.dalnorio.rightcar.presentation.fragments.payments.bank_cards.BankCardAddingFragment
import io.dalnorio.rightcar.presentation.fragments.payments.bank_cards.BankCardsFragment
import io.dalnorio.rightcar.presentation.fragments.payments.wallet.WalletFragment
import io.dalnorio.rightcar.presentation.fragments.payments.wallet.secure.Billing3dsFragment
import javax.inject.Inject

/**
 * The payments screen: the wallet when the service has one, otherwise the bank cards (also when
 * opened to add a card). The bank's pages (adding a card, 3-D Secure) open in the app or in the
 * browser as the setup says.
 */
class PaymentsActivity : BaseActivity(),
    BankCardsFragment.OnFragmentInteractionListener,
    BankCardAddingFragment.OnFragmentInteractionListener,
    WalletFragment.OnFragmentInteractionListener {

    companion object {
        /**
         * Only newInstanceForAddCard sets this extra. onCreate reads it once and defaults it to
         * false when it is absent.
         */
        private const val EXTRA_IS_ADD_CARD = "is_add_card"

        fun newInstance(activity: Activity, sourceEvent: String): Intent =
            Intent(activity, PaymentsActivity::class.java).putExtra("source_event", sourceEvent)

        /**
         * Builds on newInstance, so the source_event extra is kept as well.
         */
        fun newInstanceForAddCard(activity: Activity, sourceEvent: String): Intent =
            newInstance(activity, sourceEvent).putExtra(EXTRA_IS_ADD_CARD, true)
    }

    @Inject
    lateinit var navigationController: NavigationPaymentsController

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        // On recreation the fragment manager restores its fragments, so adding one again would
        // stack a second fragment.
        if (savedInstanceState == null) {
            val isAddCard = intent.getBooleanExtra(EXTRA_IS_ADD_CARD, false)
            // Add-card mode wins over the wallet. With the wallet enabled and isAddCard true,
            // BankCardsFragment.newInstance(true) is shown.
            val fragment = if (preferencesHelper.isPaymentsWalletEnabled() && !isAddCard) WalletFragment.newInstance()
            else BankCardsFragment.newInstance(isAddCard)
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        }
    }

    override fun openBankCards() = openOver(BankCardsFragment.newInstance())

    override fun openBankCardAddingPage(url: String) {
        // The browser path starts another activity and leaves this activity's back stack as it is.
        if (preferencesHelper.isBankCardUseWebView()) openOver(BankCardAddingFragment.newInstance(url))
        else startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun open3dsPage(url: String) = openOver(Billing3dsFragment.newInstance(url))

    override fun closeBankPage() {
        // Pops the page most recently added by openOver. With an empty back stack, nothing
        // changes.
        supportFragmentManager.popBackStack()
    }

    override fun logout() {
        navigationController.moveToLoginActivity(this)
    }

    private fun openOver(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }
}
