/*
 * Gson target for one post, holding its id, title, content, featured image URL and download files,
 * each read from the JSON key in its annotation.
 */
package org.dortetec.audaters.network.models

import com.google.gson.annotations.SerializedName

class ModModel (
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val titleModel: TitleModel,
    @SerializedName("content")
    val descriptionModel: DescriptionModel,
    @SerializedName("jetpack_featured_media_url")
    val imageUrl: String,
    @SerializedName("meta_box")
    val filesBoxModel: FilesBoxModel
)
