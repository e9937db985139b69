/*
 * Flattens the content's sections into one row list and binds each row to a question cell. Binding
 * resets the cell to its default look and hands the question to data binding. It then fills the
 * cell with the question's HTML text, which fades in from the setupHTMLText callback, and sets a
 * tap to open the explanation screen for that question. updateData swaps in new content and a new
 * study-plan flag, then redraws every row.
 */
package com.evvolin.usarec.asvab

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.usarec.asvab.data.unmanaged.Content
import com.evvolin.usarec.asvab.data.unmanaged.Question
import com.evvolin.usarec.asvab.databinding.ListCellQuestionStudyGuideBinding

/**
 * One row per question of the content's sections, in their order, with its attempts and correct
 * answers. isStudyPlan is true for the study plan, whose questions were all last answered
 * incorrectly, so each row shows the incorrect mark; a guide section's rows show no mark.
 */
class QuestionRecyclerViewAdapter(
    content: Content,
    private var isStudyPlan: Boolean,
    private val contentType: Analytics.ContentType
) : RecyclerView.Adapter<QuestionRecyclerViewAdapter.QuestionViewHolder>() {

    class QuestionViewHolder(val binding: ListCellQuestionStudyGuideBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Sections are flattened in their order. With sections of 3 and 2 questions there are 5 rows,
     * and position 3 is the first question of the second section.
     */
    private var questions: List<Question> = content.sections.flatMap { it.questions }

    fun updateData(content: Content, isStudyPlan: Boolean) {
        questions = content.sections.flatMap { it.questions }
        this.isStudyPlan = isStudyPlan
        // Every row is redrawn, because both the list and the mark shown on each row may have
        // changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
        QuestionViewHolder(ListCellQuestionStudyGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questions[position]
        // Holders are reused for other positions, so the background, both icons and the text
        // opacity are set again on each bind.
        holder.binding.background.setBackgroundResource(R.color.background_group)
        holder.binding.correctIcon.visibility = View.GONE
        holder.binding.incorrectIcon.visibility = if (isStudyPlan) View.VISIBLE else View.GONE
        // The text starts invisible and the callback passed to setupHTMLText fades it in over 100
        // ms, so a reused row does not show stale text at full opacity meanwhile.
        holder.binding.text.alpha = 0f
        holder.binding.apply {
            data = question
            isChallenge = false
        }
        Theming.setupHTMLText(holder.binding.text, question.text, R.color.text_primary, R.color.background_group, HTML_LIST_FONT_SIZE) {
            holder.binding.text.animate().alpha(1f).setDuration(100L).start()
        }
        // The description is plain text taken from the HTML, so a screen reader does not read
        // markup.
        holder.binding.touchTarget.contentDescription = Theming.textFromHtmlFormattedText(question.text)
        // The listener captures the question bound to this row, logs the selection, then opens the
        // explanation screen with that question's identifier.
        holder.binding.touchTarget.setOnClickListener { view ->
            Analytics.Event.logSelection(question.identifier, contentType)
            val intent = Intent(view.context, ExplanationActivity::class.java)
            intent.putExtra(ExplanationActivity.EXPLANATION_QUESTION_ID, question.identifier)
            view.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = questions.size
}
