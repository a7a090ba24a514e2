/*
 * Gson target for a post's meta box, holding its download file list.
 */
package org.dortetec.audaters.network.models

import com.google.gson.annotations.SerializedName

class FilesBoxModel(
    @SerializedName("download_files")
    val files: List<FileModel>
)
