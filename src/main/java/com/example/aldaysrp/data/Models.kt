/*
 * Plain data holders for the server's replies: status, changelog entries, categories,
 * announcements, the latest app version and feature flags.
 */
package com.example.aldaysrp.data

data class ServerStatus(val online: Boolean, val players: Int, val maxPlayers: Int)

data class Changelog(val version: String, val changes: List<String>)

data class APVCategory(val name: String, val items: List<String>)

data class Announcement(val title: String, val content: String)

data class AppVersion(val version: String, val url: String)

/**
 * With no arguments, all three flags are false.
 */
data class AppSettings(
    val apv: Boolean = false,
    val announcements: Boolean = false,
    val changelog: Boolean = false,
)
