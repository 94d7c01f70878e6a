/*
 * Rebuilds every placed instance of this widget whenever the provider receives a broadcast. For
 * each widget id, onUpdate builds a RemoteViews whose list is filled by NewsListWidgetService
 * through a remote adapter and whose rows open MainActivity through a shared template intent. The
 * refresh button broadcasts ACTION_APPWIDGET_UPDATE with the REFRESH_ACTION extra back to this
 * class. onReceive answers that extra by marking the list data as changed, then reruns onUpdate
 * for all ids before passing the intent to the framework.
 */
package com.news.widget.presentation

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.news.MainActivity
import com.news.R

/**
 * Implementation of App Widget functionality.
 */
class NewsListWidget : AppWidgetProvider() {

    companion object {
        private const val REQUEST_CODE = 200
        /**
         * Extra key that marks a refresh broadcast; only its presence is checked, and its value is
         * never read.
         */
        const val REFRESH_ACTION = "refreshAction"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val remoteComponentName = ComponentName(context.packageName, javaClass.name)
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            if (intent.hasExtra(REFRESH_ACTION)) {
                // Refresh requested: tell the list that its data changed so it is reloaded
                val appWidgetIds = appWidgetManager.getAppWidgetIds(remoteComponentName)
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_news_list)
            }
        }

        // Runs for every received intent, not only updates, so any broadcast rebuilds all
        // instances of this widget.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(remoteComponentName)
        onUpdate(context, appWidgetManager, appWidgetIds)
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            val intent = Intent(
                context,
                NewsListWidgetService::class.java
            ).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Intent equality ignores extras, so putting the whole intent, widget id included,
                // into its data URI makes each instance's adapter intent distinct and keeps
                // widgets from sharing one list factory.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
            val rv = RemoteViews(context.packageName, R.layout.widget_news_list).apply {
                setRemoteAdapter(R.id.widget_news_list, intent)
                setEmptyView(R.id.widget_news_list, R.id.widget_empty_news)
            }
            val startActivityIntent = Intent(context, MainActivity::class.java)
            startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Mutable because each row's fill-in intent completes this template; request code 0
            // means all instances share this one PendingIntent.
            val startActivityPendingIntent = PendingIntent.getActivity(
                context, 0, startActivityIntent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            rv.setPendingIntentTemplate(R.id.widget_news_list, startActivityPendingIntent)

            val refreshWidgetIntent = Intent(context, this::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(REFRESH_ACTION, "")
            }
            // Using the widget id as the request code gives each instance its own refresh
            // PendingIntent.
            val refreshWidgetPendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                refreshWidgetIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            rv.setImageViewResource(R.id.widget_list_container_icon, R.drawable.logo)

            if (isDarkModeOn(context)) {
                rv.setTextColor(
                    R.id.widget_empty_news, ContextCompat.getColor(context, R.color.white)
                )
            }

            rv.setOnClickPendingIntent(R.id.widget_refresh, refreshWidgetPendingIntent)
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_news_list)
            appWidgetManager.updateAppWidget(appWidgetId, rv)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    private fun isDarkModeOn(context: Context): Boolean {
        // Keeps only the night bits of uiMode; if any part of the chain is null, mode is null and
        // the check returns false.
        val mode = context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        return mode == Configuration.UI_MODE_NIGHT_YES
    }
}
