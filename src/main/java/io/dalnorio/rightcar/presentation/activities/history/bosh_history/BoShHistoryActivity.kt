/*
 * Hosts the booking and sharing rental history lists. The view model supplies a list of load
 * types, shown as a horizontal selector, and one-shot flags that tell
 * NavigationBoShHistoryController which list fragment to open. The list fragments call back
 * through the two listener interfaces to open detail screens through activity-result contracts. A
 * true result from either contract makes the controller refresh the matching list. Logout clears
 * auth through the view model and then opens the login screen.
 */
package io.dalnorio.rightcar.presentation.activities.history.bosh_history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.databinding.ActivityBoshHistoryBinding
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.presentation.activities.login.LoginActivity
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationBoShHistoryController
import io.dalnorio.rightcar.presentation.fragments.history.bookings.list.BookingsListFragment
import io.dalnorio.rightcar.presentation.fragments.history.rentals.list.RentalsListFragment
import io.dalnorio.rightcar.utils.adapters.BoShHistoryLoadTypeAdapter
import io.dalnorio.rightcar.utils.adapters.item_decoration.MySpaceItemDecoration
import io.dalnorio.rightcar.utils.request_contracts.BookingHistoryDetailContract
import io.dalnorio.rightcar.utils.request_contracts.SharingHistoryDetailContract
import javax.inject.Inject

class BoShHistoryActivity : BaseActivity(),
    BookingsListFragment.OnFragmentInteractionListener,
    RentalsListFragment.OnFragmentInteractionListener {

    @Inject
    lateinit var navigationController: NavigationBoShHistoryController

    @Inject
    lateinit var viewModelFactory: BoShHistoryViewModelFactory

    lateinit var binding: ActivityBoshHistoryBinding

    private lateinit var viewModel: BoShHistoryViewModel

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var loadTypeAdapter: BoShHistoryLoadTypeAdapter

    /**
     * Both launchers are registered as property initializers, so registration happens during
     * construction, before the activity starts, as the Activity Result API requires.
     */
    private val sharingRentalDetailsLauncher =
        registerForActivityResult(SharingHistoryDetailContract()) { shouldUpdateList ->
            if (shouldUpdateList) {
                navigationController.updateSharingRentals()
            }
        }

    private val bookingRentalDetailsLauncher =
        registerForActivityResult(BookingHistoryDetailContract()) { shouldUpdateList ->
            if (shouldUpdateList) {
                navigationController.updateBookingRentals()
            }
        }

    companion object {
        fun newInstance(context: Context, sourceEvent: String): Intent {
            val intent = Intent(context, BoShHistoryActivity::class.java)

            intent.putExtra("source_event", sourceEvent)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBoshHistoryBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // initViews must run before initViewModels. The loadTypesData observer uses
        // loadTypeAdapter, and touching that lateinit field before it is assigned would throw.
        initViews()

        initViewModels()
    }

    private fun initViews() {
        with(binding.toolbarView) {
            setBackVisible(true)

            setOnBackClickListener {
                onBackPressed()
            }
        }

        linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // The click lambda reads viewModel only when it is called. Clicks need items, and items
        // arrive only through the observer set up after viewModel is assigned.
        loadTypeAdapter = BoShHistoryLoadTypeAdapter(linearLayoutManager) { loadType ->
            viewModel.onLoadTypeAdapterClick(loadType)
        }

        // Gap between selector items, given as 8 and converted to pixels by the toDp extension for
        // this context.
        val spaceInPx = 8.toDp(this)

        val itemDecoration = MySpaceItemDecoration(
            spaceInPx,
            MySpaceItemDecoration.Orientation.HORIZONTAL
        )

        with(binding.loadTypeRV) {
            adapter = loadTypeAdapter

            setHasFixedSize(true)

            layoutManager = linearLayoutManager

            addItemDecoration(itemDecoration)

            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    private fun initViewModels() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(BoShHistoryViewModel::class.java)

        viewModel.loadTypesData.observe(this) {
            // With fewer than two load types, for example 0 or 1, there is nothing to choose
            // between, so the selector is hidden and the adapter is left as it is. With two or
            // more, the adapter gets the data before the list is shown.
            if (it.size < 2) {
                binding.loadTypeRV.changeVisibility(false)
            } else {
                loadTypeAdapter.updateData(it)

                binding.loadTypeRV.changeVisibility(true)
            }
        }

        viewModel.showBookingHistory.observe(this) {
            // The flag is cleared before navigating, so a value that LiveData delivers again later
            // does not open the list a second time. The comparison with == true also treats null
            // as false.
            if (it == true) {
                viewModel.clearShowBookingHistory()

                navigationController.openBookingsListFragment(true)
            }
        }

        viewModel.showSharingHistory.observe(this) {
            if (it == true) {
                viewModel.clearShowSharingHistory()

                navigationController.openSharingRentalsListFragment(true)
            }
        }
    }

    /**
     * The contract inputs match the ids: a String booking id and a Long rental id.
     */
    override fun openBookingViewScreen(bookingId: String) {
        bookingRentalDetailsLauncher.launch(bookingId)
    }

    override fun openRentalDetailFragment(rentalId: Long) {
        sharingRentalDetailsLauncher.launch(rentalId)
    }

    override fun logout() {
        viewModel.clearAuth {
            // The login screen is started only when clearAuth reports success. Otherwise the user
            // stays on this screen.
            if (it) {
                startActivity(LoginActivity.getLoginActivityIntent(this))
            }
        }
    }
}
