/*
 * A successful report outcome that carries its id and prints as OnReportedSuccessfully.
 */
package app.report

data class ReportSuccess(val id: String) : ReportResult {

    override fun toString(): String = "OnReportedSuccessfully(id=$id)"
}
