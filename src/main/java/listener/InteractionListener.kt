/*
 * Callbacks the chooser makes on its host: action codes, a reminder, and a tips dialog with a link
 * and a button.
 */
package listener

/**
 * What the product chooser asks of the page that hosts it.
 */
interface InteractionListener {
    /** code 2: the chooser was closed. */
    fun onChosenAction(code: Int)

    fun onRemind()

    fun showTipsDialog(title: String, content: String, linkText: String, link: String, buttonText: String)
}
