package com.evvolin.usarec.asvab.data.unmanaged

/** An answer is a potential answer to a question. */
class Answer constructor(
    /** The managed `_id` (if persisted). */
    val _id: Long?,
    /** The text or short explanation of the answer. */
    val text: String
) {
    /**
     * Because equality ignores `_id`, any answer with empty text equals this blank, persisted or
     * not.
     */
    companion object {
        /** An empty answer, effectively `null`. */
        val blank = Answer(null, "")
    }

    /** Equality between unmanaged `Answer` objects is based entirely on their
     *  text.  Note that the managed `_id` is not considered! */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Answer) return false

        // Two answers with the same text but different `_id` compare equal, so sets and maps keep
        // only one of them.
        if (this.text!=other.text) return false

        return true
    }

    /** The hash value is based entirely on the text of the answer, which
     *  keeps it consistent with `equals()`. */
    override fun hashCode(): Int {
        return text.hashCode()
    }

}
