/*
 * Shows the questions of a finished challenge as a list, each marked correct or incorrect, and
 * opens the explanation for a question when its row is tapped. Rows are bound from ChallengeItem
 * values: the question goes to the data binding, the HTML text is rendered through Theming and
 * faded in, and an accessibility description is built from the plain text. updateData replaces the
 * whole list and redraws every row.
 */
package com.evvolin.usarec.asvab

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.usarec.asvab.data.unmanaged.ChallengeItem
import com.evvolin.usarec.asvab.databinding.ListCellQuestionStudyGuideBinding

class ChallengeItemReviewAdapter(private var items: List<ChallengeItem>) : RecyclerView.Adapter<ChallengeItemReviewAdapter.ReviewViewHolder>() {

    class ReviewViewHolder(val binding: ListCellQuestionStudyGuideBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Stable ids come from getItemId, which lets RecyclerView keep row views matched to items
     * across notifyDataSetChanged.
     */
    init {
        setHasStableIds(true)
    }

    fun updateData(newItems: List<ChallengeItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListCellQuestionStudyGuideBinding.inflate(layoutInflater, parent, false)

        return ReviewViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        // Derived from the hash of the question identifier, so a question keeps its id after
        // updateData. Two items with the same identifier get the same id.
        return items[position].question.identifier.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val item = items[position]
        holder.binding.background.setBackgroundResource(R.color.background_group)
        // Exactly one of the two icons is visible on each row.
        holder.binding.correctIcon.visibility = if (item.isCorrect) View.VISIBLE else View.GONE
        holder.binding.incorrectIcon.visibility = if (item.isCorrect) View.GONE else View.VISIBLE
        // Hidden before loading so that a recycled row never shows the previous question's text.
        // The callback below fades it to full opacity over 100 ms.
        holder.binding.text.alpha = 0f

        holder.binding.apply {
            data = item.question
            isChallenge = true
        }

        // Fade the text in once the HTML has been loaded
        Theming.setupHTMLText(holder.binding.text, item.question.text, R.color.text_primary, R.color.background_group, HTML_LIST_FONT_SIZE) {
            holder.binding.text.animate().alpha(1f).setDuration(100L).start()
        }

        val contentDescriptionStringId = if (item.isCorrect) R.string.text_review_question_list_cell_accessibility_correct else R.string.text_review_question_list_cell_accessibility_incorrect
        // The HTML is turned into plain text so that screen readers read the question rather than
        // markup, and that text is placed into the correct or incorrect string.
        val contentDescription = holder.binding.root.context.getString(contentDescriptionStringId, Theming.textFromHtmlFormattedText(item.question.text))
        holder.binding.touchTarget.contentDescription = contentDescription

        holder.binding.touchTarget.setOnClickListener { view ->
            Analytics.Event.logSelection(item.question.identifier, Analytics.ContentType.ResultsReviewLessonSelection)
            // The tap is logged with the question id before the explanation screen opens with the
            // same id passed as an extra.
            val intent = Intent(view.context, ExplanationActivity::class.java)
            intent.putExtra(ExplanationActivity.EXPLANATION_QUESTION_ID, item.question.identifier)
            view.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }
}
