/*
 * Mutable video entry record; every property has a default, so an instance can be built empty.
 */
package com.pelralia.advenglish.bean

data class VideoOverviewItem(
    var id: Int = 0,
    var role: Int = 0,

    var episodeNumber: String? = null,//剧集级别

    var videoTitle: String? = null,
    var videoUrl: String? = null,
    var audioUrl: String? = null,
    var videoDuration: Int = 0,
    var coverImage: String? = null,
    var playIcon: String? = null,
    var content: String? = null,
    var status: Int = 0
) {
    /**
     * Builds an all-default item, then sets only the title.
     */
    constructor(videoTitle: String) : this() {
        this.videoTitle = videoTitle
    }
}
