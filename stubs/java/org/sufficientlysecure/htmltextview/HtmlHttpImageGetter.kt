// Stand-in for the html-textview library's image getter: loads each picture that the HTML names
// with Picasso and shows it in the text once it has arrived.
package org.sufficientlysecure.htmltextview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.net.URL

class HtmlHttpImageGetter(
    private val textView: TextView,
    private val baseUrl: String?,
    private val matchParentWidth: Boolean
) : Html.ImageGetter {
    // Picasso keeps targets weakly; these live as long as the getter.
    private val targets = mutableListOf<Target>()

    override fun getDrawable(source: String): Drawable {
        val drawable = UrlDrawable()
        val url = if (baseUrl == null) source else URL(URL(baseUrl), source).toString()
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                val picture = BitmapDrawable(textView.resources, bitmap)
                val width = if (matchParentWidth && textView.width > 0) textView.width else bitmap.width
                picture.setBounds(0, 0, width, bitmap.height * width / bitmap.width)
                drawable.picture = picture
                drawable.bounds = picture.bounds
                // Lays the text out again around the picture's size.
                textView.text = textView.text
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
        targets.add(target)
        Picasso.get().load(url).into(target)
        return drawable
    }

    // Empty until its picture arrives.
    private class UrlDrawable : BitmapDrawable() {
        var picture: Drawable? = null

        override fun draw(canvas: Canvas) {
            picture?.draw(canvas)
        }
    }
}
