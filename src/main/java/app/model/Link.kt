package app.model

class Link(
    val title: String,
    val url: String
)
