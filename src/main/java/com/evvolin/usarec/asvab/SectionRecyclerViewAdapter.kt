package com.evvolin.usarec.asvab

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.usarec.asvab.data.unmanaged.Content
import com.evvolin.usarec.asvab.databinding.ListCellChallengesBinding

/**
 * A [RecyclerView.Adapter] that can display a [Section].
 *
 */
class SectionRecyclerViewAdapter(
    private var content: Content
) :
    RecyclerView.Adapter<SectionRecyclerViewAdapter.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun updateContent(newContent: Content){
        content = newContent                  //Installing the incoming content
        notifyDataSetChanged()           //Without more finite method to inform view of these changes, simply inform the systemof major changes
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListCellChallengesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // position is always below getItemCount, which reads the same sections list, so this index
        // stays in range.
        val item = content.sections[position]
        holder.binding.setData(item)

        // Captures this row's section, and rebinding the holder replaces the listener, so a
        // recycled row never opens an older section.
        holder.binding.root.setOnClickListener { v ->
            val context = v.context
            val intent = Intent(context, ChallengeChoiceActivity::class.java)
            // This passes the ID of the section so that the ChallengeChoiceActivity can
            // get content pertaining to this particular section.
            intent.putExtra(ChallengeChoiceActivity.SECTION_ID, item.identifier)

            // Analytics receives the section name, not its identifier.
            Analytics.Event.logSelection(item.name, Analytics.ContentType.ChallengeSection)

            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = content.sections.size

    inner class ViewHolder(val binding: ListCellChallengesBinding) : RecyclerView.ViewHolder(binding.root)

}
