/*
 * Carries the real cause of a stopped mapping for catchMapperFailures to unwrap.
 */
package com.news.widget.data.net

class PreviousMapperError(val exception: Throwable) : Exception()
