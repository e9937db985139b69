/*
 * Holds one section's questions and saved challenges, wires them into a linked object graph when
 * constructed, and derives progress statistics from that graph. The init block sorts questions by
 * identifier and, when both questions and challenges exist, points each challenge item at its
 * question, each result at its answer, and each challenge at this section. unmanaged and
 * unmanagedAsStudyPlan copy the section into a Section along with completed-challenge counts per
 * kind, the longest correct streak and the best score. reconcile merges newly delivered content
 * into the stored record and deletes questions that were dropped.
 */
package com.evvolin.usarec.asvab.data.managed

import com.evvolin.usarec.asvab.data.ASVABDatabase
import com.evvolin.usarec.asvab.data.Scoring
import com.evvolin.usarec.asvab.data.unmanaged.Section
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ManagedSection(contentID: Long?, identifier: String, name: String, icon: String, about: String, questionsPerQuickChallenge: Int, questionsPerTimedChallenge: Int, secondsPerTimedChallenge: Int,
                     val questions: MutableList<ManagedQuestion>,
                     val challenges: List<ManagedChallenge>?)
    : ManagedSectionCore(contentID, identifier, name, icon, about, questionsPerQuickChallenge, questionsPerTimedChallenge, secondsPerTimedChallenge)
{

    override fun toString(): String {
        return "ManagedSection("+super.toString()+" questions=$questions, challenges=$challenges)\n"
    }

    init {
        if (questions.size > 1) {
            questions.sortBy { it.identifier }
        }
        // Linking runs only when both lists have entries; otherwise item.question and
        // result.answer stay unset. Because of the !! calls, every answer needs an _id, and every
        // item's questionIdentifier and every result's answerID must match something in this
        // section, or construction throws.
        if (questions.isNotEmpty() && !challenges.isNullOrEmpty()) {
            val questionLookup: HashMap<String, ManagedQuestion> = hashMapOf()
            val answerLookup: HashMap<Long?, ManagedAnswer> = hashMapOf()

            questions.forEach {
                questionLookup[it.identifier] = it

                it.incorrectAnswers.forEach { answer ->
                    answerLookup[answer._id!!] = answer
                }
                answerLookup[it.correctAnswer._id!!] = it.correctAnswer
            }

            challenges.forEach { challenge ->
                challenge.items.forEach {
                    val question = questionLookup[it.questionIdentifier]!!
                    it.question = question
                    // Each item is added to its question's challengeItems, which the study-plan
                    // selection below reads.
                    it.question.challengeItems.add(it)

                    if (it.result != null) {
                        val answer = answerLookup[it.result?.answerID]!!
                        it.result!!.answer = answer
                    }

                    // This links the answer back to the result, so the link runs both ways.
                    it.result?.answer?.challengeResult = it.result
                }

                challenge.section = this
            }
        }
    }

    fun unmanaged(): Section {
        return Section(identifier, name, icon, about, questionsPerQuickChallenge, questionsPerTimedChallenge, secondsPerTimedChallenge,
                questions.map { it.unmanaged() },
                getNumberOfChallengesCompletedFor(ChallengeType.Quick),
                getNumberOfChallengesCompletedFor(ChallengeType.Timed),
                mostContiguousCorrectAnswers(),
                highScore())
    }

    private fun getNumberOfChallengesCompletedFor(kind: ChallengeType): Int {
        // A null challenges list counts as 0.
        return challenges?.filter { it.kind == kind }?.size ?: 0
    }

    /**
     * Challenges are visited in order of end, and the items inside each one in reverse list order.
     * For example, challenges with items [correct, wrong] then [correct, correct] are read as
     * wrong, correct, correct, correct, so current ends at 3 and so does longest.
     */
    fun mostContiguousCorrectAnswers(): Int {
        val sortedChallenges = challenges?.sortedBy { it.end }
        var longest = 0
        if (sortedChallenges != null) {
            // the running streak carries over from one challenge to the next
            var current = 0
            for (challenge in sortedChallenges) {
                for (item in challenge.items.reversed()) {
                    if (item.isCorrect) {
                        current++
                    } else {
                        current = 0
                    }
                    if (current > longest) {
                        longest = current
                    }
                }
            }
        }
        return longest
    }

    private fun highScore(): Int {
        // maxOrNull gives null for an empty list, so 0 is returned when there are no challenges.
        return challenges?.map { Scoring.score(it) }?.maxOrNull() ?: 0
    }

    fun unmanagedAsStudyPlan(): Section {
        return Section(identifier, name, icon, about, questionsPerQuickChallenge, questionsPerTimedChallenge, secondsPerTimedChallenge,
                unmanagedMostRecentlyIncorrectlyAnsweredQuestions().map { it.unmanaged() },
                getNumberOfChallengesCompletedFor(ChallengeType.Quick),
                getNumberOfChallengesCompletedFor(ChallengeType.Timed),
                mostContiguousCorrectAnswers(),
                highScore())
    }

    // questions whose most recent answer was incorrect
    private fun unmanagedMostRecentlyIncorrectlyAnsweredQuestions(): List<ManagedQuestion> {
        // A LinkedHashSet keeps the order of questions.
        val result = LinkedHashSet<ManagedQuestion>()
        for (question in questions) {
            // sortedBy puts null result times first, so after the reversal the newest answered
            // item comes first and unanswered items come last.
            val items = question.challengeItems.sortedBy { it.result?.time }.reversed()
            if (items.isNotEmpty() && !items.first().isCorrect) {
                result.add(question)
            }
        }
        return result.toList()
    }

    companion object {
        /**
         * Starts from the stored section, or from an empty one with a null contentID when nothing
         * is stored, then overwrites its descriptive fields. Questions are replaced by the
         * reconciled new ones in delivery order, because init does not run again to sort them. The
         * stored challenges are kept unchanged.
         */
        fun reconcile(newSection : ManagedSection, room : ASVABDatabase) : ManagedSection {
            val sectionAndRelatedData = with (room.sectionDao()) {
                getSectionAndRelatedData(newSection.identifier)
            } ?: ManagedSection(null, "", "","", "",0,0,0,
                        mutableListOf(), null)

            sectionAndRelatedData.identifier = newSection.identifier
            sectionAndRelatedData.name = newSection.name
            sectionAndRelatedData.about = newSection.about
            sectionAndRelatedData.icon = newSection.icon
            sectionAndRelatedData.questionsPerQuickChallenge = newSection.questionsPerQuickChallenge
            sectionAndRelatedData.questionsPerTimedChallenge = newSection.questionsPerTimedChallenge
            sectionAndRelatedData.secondsPerTimedChallenge = newSection.secondsPerTimedChallenge

            val oldQuestionIDs = sectionAndRelatedData.questions.map{ it.identifier }.toMutableList()
            sectionAndRelatedData.questions.clear()

            // sync questions
            for (question in newSection.questions) {
                // sync the essential details...
                val outgoingQuestion = ManagedQuestion.reconcile(question, room)

                sectionAndRelatedData.questions.add(outgoingQuestion)

                // The IDs left after this loop are the ones missing from the new delivery.
                oldQuestionIDs.remove(outgoingQuestion.identifier) // updated, not removed
            }

            // we have potentially dropped some questions from the previous content delivery, so
            // we should delete all related information as well.
            for (questionID in oldQuestionIDs) {
                // this question is no longer part of the section.  Delete it.
                room.questionDao().deleteQuestion(questionID)
            }

            return sectionAndRelatedData
        }
    }

}
