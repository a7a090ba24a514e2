package app.model

class Category(
    val title: String,
    val description: String,
    val imageUrl: String,
    val items: List<Link>?
)
