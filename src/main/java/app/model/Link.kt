package app.model

open class Link(
    val title: String,
    val url: String
) {
    // The last path segment of the URL names the downloaded file.
    val fileName: String get() = url.substringAfterLast('/')
}
