/*
 * Lists study-plan questions from DataRepository.contentAsStudyPlan, falling back to an
 * empty-state message when nothing is shown. onCreateView inflates the data-binding layout,
 * attaches an adapter seeded with empty Content, and applies the empty state before any data
 * arrives. Each non-null emission replaces the adapter data, caches it in content and recomputes
 * emptiness; a null emission is only logged and leaves the previous data on screen. The observer
 * uses viewLifecycleOwner, so it stops when the view is destroyed.
 */
package com.evvolin.usarec.asvab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvolin.usarec.asvab.data.DataRepository
import com.evvolin.usarec.asvab.data.unmanaged.Content
import com.evvolin.usarec.asvab.databinding.FragmentStudyPlanListBinding
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * A fragment representing a list of Items.
 */
class StudyPlanFragment : Fragment() {
    /**
     * Lives on the fragment instance rather than the view, so it outlasts view recreation.
     */
    private var content: Content? = null
    lateinit var binding: FragmentStudyPlanListBinding
    lateinit var adapter: QuestionRecyclerViewAdapter

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.fragment_study_plan_list, container, false)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        adapter = QuestionRecyclerViewAdapter(Content(0, listOf()), true, Analytics.ContentType.StudyPlanLessonSelection)
        binding.list.adapter = adapter

        // On a first creation content is null, giving the "take more challenges" text; on a
        // recreated view the cached content chooses the text.
        setBackground(true, content)

        DataRepository.contentAsStudyPlan.observe(viewLifecycleOwner) { content ->
            if (content != null) {
                adapter.updateData(content, true)
                this.content = content

                // Emptiness comes from the adapter after updating, so it reflects what the list
                // actually holds.
                setBackground((adapter.itemCount == 0), content)
            } else {
                Analytics.Problem.log(Analytics.Problem.Name.Controller, "Content is null in study plan fragment")
            }
        }

        setToolbarTitle(binding.root, getString(R.string.title_study))

        return this.binding.root
    }

    /**
     * A missing view is skipped silently because of the safe call on each lookup.
     */
    private fun setToolbarTitle(rootView: View, title: String) {
        // On phones in landscape we don't have the same collapsing layout and just show the normal toolbar
        if (resources.getBoolean(R.bool.isPhoneInLandscape)) {
            rootView.findViewById<Toolbar>(R.id.toolbar)?.title = title
        } else {
            rootView.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)?.title = title
        }
    }

    private fun setBackground(isEmpty: Boolean, content:Content?) {
        // Only the list visibility changes here; the empty-state text is left as last set.
        if(!isEmpty){
            binding.list.visibility = View.VISIBLE
        } else {
            // NOTE: The content is clearly empty so if content is null or empty, we want the fragment to behave the same
            if (content?.hasScored == true) {
                binding.emptyLayout.studyPlanNoDataText.setText(R.string.text_study_plan_get_more_wrong)
            } else {
                binding.emptyLayout.studyPlanNoDataText.setText(R.string.text_study_plan_take_more_challenges)
            }
            binding.list.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): StudyPlanFragment {
            return StudyPlanFragment()
        }
    }
}
