/*
 * Holds a question with its tags, answers and media, and merges freshly parsed questions into what
 * the database already stores. reconcile loads the stored question by identifier or starts from a
 * blank placeholder. It then overwrites the text fields, fills in answers only where none exist,
 * and replaces the tags and media, deleting the old media through mediaDao. unmanaged() turns the
 * result into a plain Question, with answer counts taken from the challengeItems list.
 */
package com.evvolin.usarec.asvab.data.managed

import com.evvolin.usarec.asvab.data.ASVABDatabase
import com.evvolin.usarec.asvab.data.unmanaged.Question
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ManagedQuestion(
  sectionIdentifier: String?,
  identifier: String,
  text: String,
  explanation: String,

  val studyTags: MutableList<ManagedTag>,
  var correctAnswer: ManagedAnswer,
  val incorrectAnswers: MutableList<ManagedAnswer>,
  val media: MutableList<ManagedMedia>,
) : ManagedQuestionCore(sectionIdentifier, identifier, text, explanation) {
  @Transient
  val challengeItems = mutableListOf<ManagedChallengeItem>()

  fun unmanaged(): Question = Question(
    identifier = identifier,
    text = text,
    correctAnswer = correctAnswer.unmanaged(),
    incorrectAnswers = incorrectAnswers.map { it.unmanaged() },
    explanation = explanation,
    studyTags = studyTags.map { it.tag },
    media = media.map { it.unmanaged() },
    numberOfCorrectAnswers = numberOfCorrectAnswers(),
    numberOfIncorrectAnswers = numberOfIncorrectAnswers()
  )

  /**
   * Counts the items whose isCorrect is true. For example, three items with two correct give 2
   * here and 1 from numberOfIncorrectAnswers.
   */
  fun numberOfCorrectAnswers(): Int = challengeItems.map { if (it.isCorrect) 1 else 0 }.sum()
  private fun numberOfIncorrectAnswers(): Int = challengeItems.map { if (!it.isCorrect) 1 else 0 }.sum()

  companion object {
    // A fresh placeholder on every access, since reconcile mutates it.
    private val empty: ManagedQuestion
      get() = ManagedQuestion(
        sectionIdentifier = "",
        identifier = "",
        text = "",
        explanation = "",
        studyTags = mutableListOf(),
        correctAnswer = ManagedAnswer(
          _id = null,
          correctQuestionIdentifier = null,
          incorrectQuestionIdentifier = null,
          text = ""
        ),
        incorrectAnswers = mutableListOf(),
        media = mutableListOf()
      )

    // Mutates and returns either the loaded record or a fresh placeholder; newQuestion is only
    // read here.
    fun reconcile(newQuestion: ManagedQuestion, room: ASVABDatabase): ManagedQuestion {
      val questionData = room.questionDao().getQuestionAndRelatedData(newQuestion.identifier)
        ?: empty

      // Empty text with no _id matches the placeholder's answer, so a question not yet stored gets
      // a correct answer tied to the new identifier. A stored answer keeps its own text.
      if (questionData.correctAnswer.text.isEmpty() && questionData.correctAnswer._id == null) {
        questionData.correctAnswer = ManagedAnswer(
          _id = null,
          correctQuestionIdentifier = newQuestion.identifier,
          incorrectQuestionIdentifier = null,
          text = newQuestion.correctAnswer.text
        )
      }

      questionData.identifier = newQuestion.identifier
      questionData.text = newQuestion.text
      questionData.explanation = newQuestion.explanation

      // Stored incorrect answers are kept unchanged. New ones are added only when none exist, and
      // each is linked back through incorrectQuestionIdentifier.
      if (questionData.incorrectAnswers.isEmpty()) {
        newQuestion.incorrectAnswers.forEach { newAnswer ->
          questionData.incorrectAnswers.add(ManagedAnswer(
            _id = null,
            correctQuestionIdentifier = null,
            incorrectQuestionIdentifier = questionData.identifier,
            text = newAnswer.text
          ))
        }
      }

      // Tags are rebuilt from scratch, each one passed through ManagedTag.reconcile.
      questionData.studyTags.clear()
      newQuestion.studyTags.forEach { tag ->
        questionData.studyTags += ManagedTag.reconcile(tag, room)
      }
      // Old media rows are deleted before the incoming items are attached, and each incoming item
      // is tied to this question's identifier.
      questionData.media.forEach { media -> room.mediaDao().delete(media) }
      questionData.media.clear()
      newQuestion.media.forEach { incomingMedia ->
        val managedMedia = ManagedMedia.reconcile(incomingMedia)
        managedMedia.questionIdentifier = questionData.identifier

        questionData.media += managedMedia
      }

      return questionData
    }
  }
}
