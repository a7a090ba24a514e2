package org.dortetec.audaters.network.models

import com.google.gson.annotations.SerializedName

/**
 * One entry of the "download_files" list: the file's name and address.
 */
class FileModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String
)
