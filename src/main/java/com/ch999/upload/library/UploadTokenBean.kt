package com.ch999.upload.library

/** An upload token and, when the server names one, the address the files go to. */
data class UploadTokenBean(var token: String? = null, var uploadUrl: String? = null)
