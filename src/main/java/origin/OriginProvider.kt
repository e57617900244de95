/*
 * Another name for DownloadPdfUseCase, which enqueues model-release PDF downloads.
 */
package origin

typealias OriginProvider = pdf.DownloadPdfUseCase
