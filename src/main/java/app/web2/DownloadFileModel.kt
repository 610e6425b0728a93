package app.web2

/**
 * Download file model
 */
data class DownloadFileModel(
  val url: String,
  val saveFileName: String,
  val version: Int,
  val downloadPath: String = "",
  val mimeType: String? = null,
  val resultCallback: ((Boolean) -> Unit)? = null,
  val progressListener: ((progress:Long) -> Unit)? = null,
  val contentLengthCallback: ((Long) -> Unit)? = null,
)
