/*
 * Keeps a user's answer as (option, value) pairs. set replaces the pair for an option that is
 * already present, in place, or appends a new one, and remove drops it.
 */
package co.evrato.sdk.interactkit.models.elements.internal

internal class Answer(internal var answers: ArrayList<Pair<Int, Int>>) {

    operator fun set(option: Int, value: Int) {
        set(Pair(option, value))
    }

    fun set(answer: Pair<Int, Int>) {
        val index = answers.indexOfFirst { it.first == answer.first }
        if (index != -1) {
            answers[index] = answer
        } else {
            answers.add(answer)
        }
    }

    /**
     * Returns a new list with each option index shifted up by one, e.g. (0, 3) becomes (1, 3).
     */
    fun enmasseFormattedAnswers(): ArrayList<Pair<Int, Int>> =
        ArrayList(answers.map { Pair(it.first + 1, it.second) })

    val options: List<Int>
        get() = answers.map { it.first }

    val votes: List<Int>
        get() = answers.map { it.second }

    fun remove(option: Int) {
        val index = answers.indexOfFirst { it.first == option }
        if (index != -1) {
            answers.removeAt(index)
        }
    }

    override fun toString(): String {
        return "Options: $options, Answers: $answers"
    }
}
