/*
 * Drives a home-screen widget that shows one article's image and title, and a tap on it opens
 * MainActivity with the article url. Any broadcast refreshes every instance through onUpdate.
 * onUpdate asks NewsListWidgetPresenter for one article and posts either filled or empty-state
 * views to each widget id. In the empty state, tapping the image sends a broadcast back to this
 * provider, which reloads the article. Glide loads the image asynchronously and pushes the bitmap
 * into the widgets through an AppWidgetTarget.
 */
package com.news.widget.presentation

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition
import com.news.MainActivity
import com.news.R
import com.news.widget.presentation.mapper.ImageSizeMapper
import com.news.widget.presentation.model.ArticleDisplay
import com.news.widget.presentation.presenter.NewsListWidgetPresenter

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class NewsItemWidget : AppWidgetProvider() {

    companion object {
        private val REQUEST_CODE = 101
        /**
         * This is the action set on the empty-state refresh intent, and onReceive never checks it
         * because every broadcast triggers a refresh.
         */
        private const val ACTION_REFRESH = "refresh_action_news_item_widget"
        private const val REQUEST_CODE_REFRESH = 3
        /**
         * This is the extra key that carries the article url to MainActivity, and
         * NewsListRemoteViewsFactory uses the same string.
         */
        private const val ARTICLE_ID_ACTION = "ARTICLE_ID_ACTION"
    }

    /**
     * Refreshes every instance for any intent, then lets super dispatch it, so a system update
     * broadcast also reaches onUpdate a second time through super.onReceive.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val mgr = AppWidgetManager.getInstance(context)
        // Building the ComponentName from this class limits getAppWidgetIds to instances of this
        // provider.
        val cn = ComponentName(context.packageName, javaClass.name)
        val appWidgetIds = mgr.getAppWidgetIds(cn)
        onUpdate(context, mgr, appWidgetIds)
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // One article is fetched and shared by all widget ids, and when it is null every widget
        // gets the empty state instead.
        val presenter = NewsListWidgetPresenter()
        val item = presenter.fetchSingleArticle()
        appWidgetIds.forEach { appWidgetId ->
            appWidgetManager.updateAppWidget(
                appWidgetId,
                item?.let {
                    val pendingIntent = createPendingIntent(context, item)
                    // All ids are passed rather than only appWidgetId, so each image load's target
                    // pushes its bitmap to every instance.
                    createRemoteViews(
                        context,
                        pendingIntent,
                        item,
                        appWidgetIds
                    )
                } ?: run {
                    createRemoteViewsEmptyState(
                        context
                    )
                }
            )
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    private fun createPendingIntent(context: Context, newsItem: ArticleDisplay): PendingIntent {
        val launchIntent = Intent(context, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString(ARTICLE_ID_ACTION, newsItem.url)
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from the widget host, which lies outside
        // any task of this app.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launchIntent.putExtras(bundle)
        // Request code 0 and an intent whose only difference lies in its extras mean every call
        // returns the same PendingIntent. FLAG_UPDATE_CURRENT then replaces its extras, so all
        // instances open the most recently set url.
        return PendingIntent.getActivity(
            context,
            0,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Builds the fallback layout with a background image, the logo and the no-news text, and makes
     * the image a refresh button.
     */
    private fun createRemoteViewsEmptyState(context: Context): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_news_item)

        remoteViews.setImageViewResource(R.id.widget_news_item_image, R.drawable.widget_news_list_background)
        remoteViews.setImageViewResource(R.id.widget_news_item_logo, R.drawable.logo)
        remoteViews.setTextViewText(R.id.widget_news_item_text, context.resources.getString(R.string.widget_no_news_item))

        // The explicit target class makes the broadcast reach this provider, where onReceive
        // refreshes regardless of the action.
        val refreshIntent = Intent(context, javaClass)
        refreshIntent.action = ACTION_REFRESH
        // FLAG_IMMUTABLE supplies the mutability flag that Android 12 and later require on every
        // PendingIntent.
        val refreshPendingIntent = PendingIntent.getBroadcast(
            context,
            REQUEST_CODE_REFRESH,
            refreshIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.widget_news_item_image, refreshPendingIntent)
        return remoteViews
    }

    private fun createRemoteViews(context: Context, pendingIntent: PendingIntent?, newsItem: ArticleDisplay, appWidgetIds: IntArray): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_news_item)
        remoteViews.let {
            // When Glide delivers the bitmap, this target sets it on widget_news_item_image in
            // remoteViews and updates every id in appWidgetIds.
            val target: AppWidgetTarget = object : AppWidgetTarget(
                context.applicationContext,
                context.resources.getDimensionPixelSize(R.dimen.widget_news_item_width),
                context.resources.getDimensionPixelSize(R.dimen.widget_news_item_height),
                R.id.widget_news_item_image,
                remoteViews,
                *appWidgetIds
            ) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    super.onResourceReady(resource, transition)
                }
            }
            val requestOptions = RequestOptions()
            // Requests the image url sized by ImageSizeMapper for the widget width, decodes it at
            // the widget's pixel size, centre-crops it and rounds its corners with margin 0.
            Glide
                .with(context)
                .asBitmap()
                .placeholder(R.drawable.logo)
                .load(ImageSizeMapper.getUrlForWidth(newsItem.imageUrl, context.resources.getDimensionPixelSize(R.dimen.widget_news_item_width)))
                .override(
                    context.resources.getDimensionPixelSize(R.dimen.widget_news_item_width),
                    context.resources.getDimensionPixelSize(R.dimen.widget_news_item_height)
                )
                .apply(
                    requestOptions.transform(
                        CenterCrop(),
                        RoundedCornersTransformation(
                            context.resources.getDimensionPixelSize(R.dimen.widget_corner_radius),
                            0
                        )
                    )
                )
                .into(target)

            // These setters run right after the load is started, so the views returned to onUpdate
            // may be posted before the bitmap arrives.
            it.setTextViewText(R.id.widget_news_item_text, newsItem.title)
            it.setImageViewResource(R.id.widget_news_item_logo, R.drawable.logo)
            // The pendingIntent parameter is nullable, but onUpdate always passes one built by
            // createPendingIntent.
            it.setOnClickPendingIntent(R.id.widget_news_item_image, pendingIntent)
        }
        return remoteViews
    }
}
