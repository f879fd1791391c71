package com.pelralia.advenglish.event

/**
 * Posted when the home page has to load its data again.
 */
class HomeRefreshEvent
