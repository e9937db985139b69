package com.evvolin.usarec.asvab.data.unmanaged

/** Questions are shared across multiple challenges.  Questions can be
 *  mastered, after which they are only used to fill up challenges. */
class Question constructor(
    /** The unique identifier of the question. */
    val identifier: String,
    /** The question that is asked of the user.  This need not be in English. */
    val text: String,
    /** The correct answer to the question. */
    val correctAnswer: Answer,
    /** A list of other incorrect answers that will be mixed with the correct
     *  answer. */
    val incorrectAnswers: List<Answer>,
    /** A description of the answer to the question. */
    val explanation: String,
    /** Tags that will offer references back to topics covered in study sessions. */
    val studyTags: List<String>,
    /** Images, videos, or other audio-video assets that might be included in
     *  conjunction with the question and / or its answers. */
    val media: List<Media>,
    /** The number of times that the question has been correctly answered when posed to the user. */
    var numberOfCorrectAnswers: Int? = null,
    /** The number of times that the question has been incorrectly answered when posed to the user. */
    var numberOfIncorrectAnswers: Int? = null
) {

    /**
     * The strict `>` against a threshold of 2 means three correct answers are needed for mastery.
     * `isMastered` and `numberOfAnswers` are set at construction, so later changes to the counts
     * do not update them.
     */
    companion object {
        /** For the purpose of splitting questions into mastered and unmastered
         *  groups, we need to decide how many correct answers will be required. */
        private const val masteryThreshold = 2
        /** An empty placeholder question. */
        val blank = Question(
            identifier="",
            text="",
            correctAnswer = Answer.blank,
            incorrectAnswers = listOf<Answer>(),
            explanation="",
            studyTags = listOf<String>(),
            media = listOf<Media>(),
            numberOfCorrectAnswers=0,
            numberOfIncorrectAnswers=0
        )
    }

    /** The number of answers to the question. */
    val numberOfAnswers: Int = (numberOfCorrectAnswers?:0) + (numberOfIncorrectAnswers?:0)
    /** The question has already been answered correctly a few times. */
    val isMastered: Boolean = (numberOfCorrectAnswers?:0)>masteryThreshold

    /** Equality between unmanaged `Question` objects is based entirely on their
     *  property values. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Question) return false

        if (this.identifier!=other.identifier) return false
        if (this.text!=other.text) return false
        // `Answer` equality compares text only. The incorrect-answer lists must match in order.
        if (this.correctAnswer!=other.correctAnswer) return false
        if (this.incorrectAnswers!=other.incorrectAnswers) return false
        if (this.explanation!=other.explanation) return false
        if (this.studyTags!=other.studyTags) return false
        if (this.media!=other.media) return false
        // The counts are mutable and take part in equality and hashing. Changing them while the
        // question sits in a hash set or map key makes it unfindable.
        if (this.numberOfCorrectAnswers!=other.numberOfCorrectAnswers) return false
        if (this.numberOfIncorrectAnswers!=other.numberOfIncorrectAnswers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31*result + text.hashCode()
        result = 31*result + correctAnswer.hashCode()
        result = 31*result + incorrectAnswers.hashCode()
        result = 31*result + explanation.hashCode()
        result = 31*result + studyTags.hashCode()
        result = 31*result + media.hashCode()
        // A null count hashes like 0. `equals` still tells null from 0 apart, which is allowed
        // because equal objects keep equal hashes.
        result = 31*result + (numberOfCorrectAnswers?:0)
        result = 31*result + (numberOfIncorrectAnswers?:0)
        return result
    }

}
