/*
 * Shows a dismissible disclaimer overlay unless the stored setting from ASVABSettings says it has
 * been turned off. onCreateView checks that setting first and, when it is off, removes the
 * fragment and inflates nothing. Otherwise onViewCreated wires three controls that each remove the
 * fragment through the parent fragment manager, and one of them also saves the opt-out so later
 * launches skip the disclaimer.
 */
package com.evvolin.usarec.asvab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evvolin.usarec.asvab.data.ASVABSettings

class DisclaimerFragment() : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null means no view is created, so onViewCreated never runs and no click
        // listeners are attached.
        if(!ASVABSettings.showDisclaimer(requireContext())) {
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
            return null
        }
        return inflater.inflate(R.layout.fragment_disclaimer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.background)?.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
        view.findViewById<TextView>(R.id.ok)?.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
        view.findViewById<TextView>(R.id.dont_show_again)?.setOnClickListener{
            // The application context is used because the value is saved just before this fragment
            // is removed.
            ASVABSettings.setShowDisclaimerAgain(it.context.applicationContext, false)
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
    }

    /**
     * The focus event is sent each time the fragment resumes, not only on the first display.
     */
    override fun onResume() {
        super.onResume()

        // Send text view focus change to make the Disclaimer text get read first
        view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
