/*
 * Gson target for a post's content object, keeping only its rendered text.
 */
package org.dortetec.audaters.network.models

import com.google.gson.annotations.SerializedName

class DescriptionModel(
    @SerializedName("rendered")
    val description: String
)
