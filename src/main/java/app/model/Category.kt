/*
 * A Link whose url is the image URL, with optional child links.
 */
package app.model

class Category(
    title: String,
    val description: String,
    val imageUrl: String,
    val items: List<Link>?
) : Link(title, imageUrl)
