/*
 * Nullable, settable text, hint, input type and line limit for an input.
 */
package app.dialog.input

interface InputDialogConfig {
    var inputText: CharSequence?
    var inputHint: CharSequence?
    var inputType: Int?
    var maxLines: Int?
}
