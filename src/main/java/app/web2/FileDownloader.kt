/*
 * Contract for fetching the file that a DownloadFileModel describes.
 */
package app.web2

interface FileDownloader {

  /**
   * Download file
   */
  fun download(model: DownloadFileModel)

}
