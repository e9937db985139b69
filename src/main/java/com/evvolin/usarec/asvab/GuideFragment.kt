/*
 * Shows the study guide's sections as a list that follows the repository's content. onCreate
 * subscribes to DataRepository.content. It keeps the latest non-null value and passes it to the
 * adapter once one exists. onCreateView builds an adapter from that value and titles whichever
 * toolbar the layout has. Null content is only reported, and the last list stays in place.
 */
package com.evvolin.usarec.asvab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.usarec.asvab.data.DataRepository
import com.evvolin.usarec.asvab.data.unmanaged.Content
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * A fragment presenting a list of Items.
 */
class GuideFragment : Fragment() {
    /**
     * Starts with no sections, so a list drawn before the first delivery has zero rows.
     */
    private var content = Content(0, listOf())
    private lateinit var adapter: GuideRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val observer = Observer<Content?> {
            if (it != null) {
                content = it
                // The adapter is only assigned in onCreateView, so this check keeps an earlier
                // delivery from reading the unset lateinit field.
                if (::adapter.isInitialized) {
                    adapter.updateContent(content)
                }
            } else {
                // Report the missing content as a non-fatal controller problem
                Analytics.Problem.log(Analytics.Problem.Name.Controller, "Content is null")
            }
        }
        DataRepository.content.observe(this, observer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_guide_list, container, false)

        val recyclerView: RecyclerView = view.findViewById(R.id.list)
        // Each newly created view gets its own adapter, seeded with the newest content already
        // held.
        adapter = GuideRecyclerViewAdapter(content)
        with(recyclerView) {
            layoutManager = LinearLayoutManager(this@GuideFragment.context)
            adapter = this@GuideFragment.adapter
        }
        val title = getString(R.string.title_guide)
        setToolbarTitle(view, title)

        return view
    }

    private fun setToolbarTitle(rootView: View, title: String) {
        // The boolean resource picks the toolbar type. The safe calls leave the title unset if
        // that view is absent from the inflated layout.
        val isPhoneInLandscape = resources.getBoolean(R.bool.isPhoneInLandscape)
        if (isPhoneInLandscape) {
            rootView.findViewById<Toolbar>(R.id.toolbar)?.title = title
        } else {
            rootView.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)?.title = title
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = GuideFragment()
    }
}
