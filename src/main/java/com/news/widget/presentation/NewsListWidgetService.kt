package com.news.widget.presentation

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Gives the news list widget its rows.
 */
class NewsListWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        NewsListRemoteViewsFactory(applicationContext, intent)
}
