// Stand-in for the html-textview library (org.sufficientlysecure.htmltextview), which no registry
// here serves: shows the HTML it is given as formatted text, with working links.
package org.sufficientlysecure.htmltextview

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

class HtmlTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun setHtml(html: String, imageGetter: Html.ImageGetter?) {
        text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null)
        movementMethod = LinkMovementMethod.getInstance()
    }
}
