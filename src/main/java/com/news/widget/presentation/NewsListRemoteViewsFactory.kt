/*
 * Supplies the rows of a collection widget, one view per article with a thumbnail, a title and a
 * fill-in intent carrying the article's url. The rows come from widgetItems, which onCreate
 * empties and onDataSetChanged replaces with the presenter's articles. getCount and getViewAt read
 * that list, so rows appear only after the host calls onDataSetChanged.
 */
package com.news.widget.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.bumptech.glide.Glide
import com.news.R
import com.news.widget.presentation.mapper.ImageSizeMapper
import com.news.widget.presentation.model.ArticleDisplay
import com.news.widget.presentation.presenter.NewsListWidgetPresenter

import java.util.concurrent.ExecutionException

class NewsListRemoteViewsFactory(
    private val context: Context,
    intent: Intent
) : RemoteViewsService.RemoteViewsFactory {

    companion object {
        /**
         * The key matches the one in NewsItemWidget, so MainActivity finds the url under the same
         * extra from either widget.
         */
        private const val ARTICLE_ID_ACTION = "ARTICLE_ID_ACTION"
    }

    private val presenter = NewsListWidgetPresenter()
    /**
     * onCreate assigns this list, so it must run before getCount, getViewAt or onDestroy touch it.
     */
    private lateinit var widgetItems: MutableList<ArticleDisplay>

    /**
     * Runs on the main thread, so it fetches nothing: the host calls onDataSetChanged next.
     */
    override fun onCreate() {
        widgetItems = mutableListOf()
    }

    override fun onDataSetChanged() {
        // The list is replaced rather than appended to, so articles missing from the new fetch
        // drop out of the widget.
        widgetItems = presenter.fetchArticles().toMutableList()
    }

    override fun onDestroy() {
        widgetItems.clear()
    }

    override fun getCount(): Int = widgetItems.size

    /**
     * Runs off the main thread, so Glide's blocking submit().get() may wait here until the bitmap
     * is ready. If the load fails, get() throws and the row shows the logo instead.
     */
    override fun getViewAt(position: Int): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_news_list_item)
        try {
            remoteViews.setImageViewBitmap(
                R.id.widget_list_item_thumbnail,
                Glide
                    .with(context)
                    .asBitmap()
                    .placeholder(R.drawable.logo)
                    .load(ImageSizeMapper.getUrlForWidth(widgetItems[position].imageUrl, context.resources.getDimensionPixelSize(R.dimen.widget_article_thumbnail_width)))
                    .submit(
                        context.resources.getDimensionPixelSize(R.dimen.widget_article_thumbnail_width),
                        context.resources.getDimensionPixelSize(R.dimen.widget_article_thumbnail_height)
                    )
                    .get()
            )
        } catch (e: ExecutionException) {
            remoteViews.setImageViewResource(R.id.widget_list_item_thumbnail, R.drawable.logo)
        }
        remoteViews.setTextViewText(
            R.id.widget_list_item_title,
            widgetItems[position].title
        )

        // The host merges this fill-in intent into the collection's pending intent template,
        // adding the row's url under ARTICLE_ID_ACTION.
        val extras = Intent()
        extras.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val bundle = Bundle()
        bundle.putString(ARTICLE_ID_ACTION, widgetItems[position].url)
        extras.putExtras(bundle)
        remoteViews.setOnClickFillInIntent(R.id.widget_list_item_container, extras)
        return remoteViews
    }

    /**
     * Returning null lets the host show its default loading view while rows are built.
     */
    override fun getLoadingView(): RemoteViews? = null

    /**
     * Ids are plain positions, and the whole list is replaced on every refresh, so an id does not
     * stay with one article.
     */
    override fun hasStableIds(): Boolean = false

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every row uses the single widget_news_list_item layout.
     */
    override fun getViewTypeCount(): Int = 1
}
