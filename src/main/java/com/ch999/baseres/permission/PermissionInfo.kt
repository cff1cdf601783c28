package com.ch999.baseres.permission

/** The permissions one request code asks for, with the title and description that explain why. */
data class PermissionInfo(val permissions: List<String>, val title: String, val desc: String)
