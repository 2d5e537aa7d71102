/*
 * Shows the user's pets in a RecyclerView that ends with an add-pet row. Injection runs in
 * onCreate and the adapter is built in onViewCreated. Each onResume subscribes to the presenter's
 * pet stream and delivers results to the adapter on the main thread, and onPause clears that
 * subscription. Taps on rows are forwarded to the presenter along with the hosting activity.
 */
package com.eltatra.android.ui.home.navbarpets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eltatra.android.R
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.LogManager
import com.eltatra.api.models.Pet

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * A view for the pet list. This fragment receives it's list of pets via the NavBarPetPresenter
 * object.
 */
class NavBarPetFragment : Fragment() {

    @Inject lateinit var presenter: NavBarPetPresenter

    @Inject lateinit var log: LogManager.RemoteLoggerImpl

    @Inject lateinit var roverSchedulers: RoverSchedulers

    private lateinit var adapter: NavBarPetListAdapter

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate so the injected fields exist before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_nav_bar_pet_view, container, false)
    }

    override fun onPause() {
        super.onPause()

        //Here we don't want to dispose of the composite disposable, because we can resume and pets should remain loadable.
        compositeDisposable.clear()
    }

    override fun onResume() {
        super.onResume()

        // The list reloads on every resume, so pets changed on another screen appear when the user
        // returns; onViewCreated has already created the adapter by this point.
        loadList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val countryConfiguration = this.presenter.countryConfiguration
        // A null pet from the callback means the add-pet row was tapped.
        this.adapter = NavBarPetListAdapter(countryConfiguration) { pet: Pet? ->
            presenter.selectionMade(pet, requireActivity()) }

        val petListView = requireView().findViewById<RecyclerView>(R.id.petList)
        petListView.layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.petList).adapter = this.adapter
    }

    /**
     * If the presenter completes empty, updatePets is never called and the adapter keeps its
     * previous list.
     */
    private fun loadList() {
        //This will update my local pet list.
        presenter.getPets()
            .observeOn(roverSchedulers.mainThread())
            .subscribe(adapter::updatePets)
            .disposeBy(compositeDisposable)
    }

    companion object {
        const val TAG = "NavBarPetFragment"
    }


}
