package com.pelralia.advenglish.event

/**
 * Posted after a WeChat payment succeeded and the user was reloaded.
 */
class WxPaySuccessEvent
