/*
 * Binds each section of a Content to a list cell showing its name. Tapping a cell logs the
 * selection and opens StudyGuideSectionActivity with that section's identifier. Item count and
 * bound positions both come from one sections list, which updateContent replaces as a whole.
 */
package com.evvolin.usarec.asvab

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.usarec.asvab.data.unmanaged.Content

class GuideRecyclerViewAdapter(private var content: Content) :
    RecyclerView.Adapter<GuideRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_cell_guide, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position runs from zero to getItemCount minus one, so it indexes the same list that set
        // the count.
        val section = content.sections[position]
        holder.mContentView.text = section.name
        with(holder.mView) {
            tag = section
            setOnClickListener {
                Analytics.Event.logSelection(
                    section.name,
                    Analytics.ContentType.GuideSectionSelection
                )
                val intent = Intent(context, StudyGuideSectionActivity::class.java)
                intent.putExtra(StudyGuideSectionActivity.SECTION_ID, section.identifier)
                context.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int = content.sections.size

    fun updateContent(newContent: Content) {
        this.content = newContent
        // No diff is computed, so every visible row is rebound from the new list.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContentView: TextView = mView.findViewById(R.id.content)
    }
}
