/*
 * Gson target for a post's title object, keeping only its rendered text.
 */
package org.dortetec.audaters.network.models

import com.google.gson.annotations.SerializedName

class TitleModel(
    @SerializedName("rendered")
    val title: String
)
