package gyshile.school.map.databinding

import android.widget.TextView

/**
 * Binds item_file, a TextView that is both the root and the file's title.
 */
class ItemFileBinding(val root: TextView, val textViewFileTitle: TextView)
