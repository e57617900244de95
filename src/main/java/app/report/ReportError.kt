/*
 * A failed report outcome that carries its message and prints as Error.
 */
package app.report

data class ReportError(val message: String): ReportResult {

    override fun toString(): String = "Error(message=$message)"
}
