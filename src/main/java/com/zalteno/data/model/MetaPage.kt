/*
 * Same shape as MetaData: only last_page, read as a nullable lastPage.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class MetaPage(
    @SerializedName("last_page") val lastPage: Int? = null
)
