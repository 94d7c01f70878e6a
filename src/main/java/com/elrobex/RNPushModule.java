/*
 * Builds and posts custom-layout news notifications from a JSON payload that JavaScript passes to
 * schedulePush, and reports which notification opened the app. schedulePush creates both channels
 * and fills the small and expanded RemoteViews for the flavour. It then posts the notification and
 * queues a main-thread task that loads the image into both layouts. Tapping a notification
 * launches the app with a "url" extra. onNewIntent forwards that url to JavaScript through
 * RNPushNotificationJsDelivery, and getInitialNotification reads it from the launching activity's
 * intent.
 */
package com.elrobex;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RNPushModule extends ReactContextBaseJavaModule implements ActivityEventListener {
    /**
     * Channel ids: schedulePush uses the liveblog channel when the payload has a body and the news
     * channel otherwise.
     */
    private final String channelId = "newsNotificationChannelId";
    private final String liveblogsChannelId = "liveblogsNotificationChannelId";
    private RNPushNotificationJsDelivery mJsDelivery;
    private final ReactApplicationContext reactContext;

    public RNPushModule(ReactApplicationContext reactContext) {
        super(reactContext);

        // Registering here is what lets onNewIntent receive intents delivered to the already
        // running activity.
        reactContext.addActivityEventListener(this);

        this.reactContext = reactContext;

        mJsDelivery = new RNPushNotificationJsDelivery(reactContext);
    }

    /**
     * Flavour values accepted by schedulePush. gooi shares the nh placeholders but has its own
     * small icon, and uat-nhnieuws shares the nh icon and placeholders but not the custom sound.
     */
    private static final String FLAVOUR_GOOI = "gooi";
    private static final String FLAVOUR_NH = "nhnieuws";
    private static final String FLAVOUR_AT5 = "at5";
    private static final String FLAVOUR_UAT_NH = "uat-nhnieuws";

    /**
     * Returns a bundle holding only the url extra, or null when the intent has none, so callers
     * can tell a notification launch from an ordinary one.
     */
    private Bundle getBundleFromIntent(Intent intent) {
        Bundle bundle = new Bundle();
        if (intent.hasExtra("url")) {
            bundle.putString("url", intent.getStringExtra("url"));
            return bundle;
        } else {
            return null;
        }

    }

    /**
     * The pending intent uses CLEAR_TOP with SINGLE_TOP, so a tap while the activity is running
     * delivers the intent here instead of starting a new instance. Intents without a url are
     * ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        // Forward the url of a tapped notification to JS
        Bundle bundle = getBundleFromIntent(intent);
        if (bundle != null) {
            mJsDelivery.notifyNotification(bundle);
        }
    }

    /**
     * Never rejects: it resolves a map with a url key only when the current activity was launched
     * from a notification, and an empty map when there is no activity or no url.
     */
    @ReactMethod
    public void getInitialNotification(Promise promise) {
        WritableMap params = Arguments.createMap();
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Bundle bundle = getBundleFromIntent(activity.getIntent());
            if (bundle != null) {
                params.putString("url", bundle.getString("url"));
            }
        }
        promise.resolve(params);
    }

    @Override
    public String getName() {
        return "RNPush";
    }

    @ReactMethod
    public void schedulePush(String pushNotification, String flavour, Promise promise) {
        // Both channels are created on every call before posting, because a notification can only
        // be shown on a channel that exists. Creating an id that already exists keeps the sound it
        // was first created with.
        createNotificationChannel(reactContext, flavour);
        createLiveblogNotificationChannel(reactContext, flavour);
        final RemoteViews notificationLayout = new RemoteViews(reactContext.getPackageName(), R.layout.notification_small);
        final RemoteViews notificationLayoutExpanded = new RemoteViews(reactContext.getPackageName(), R.layout.notification_large);

        // Flavour-specific tag background and placeholder images
        switch (flavour) {
            // An unknown flavour matches no case here and leaves the layouts without placeholders,
            // but the second switch rejects it before anything is posted.
            case FLAVOUR_GOOI:
            case FLAVOUR_NH:
            case FLAVOUR_UAT_NH:
                notificationLayoutExpanded.setInt(R.id.notification_large_location_text, "setBackgroundResource", R.drawable.notification_tag_nh);
                notificationLayout.setImageViewResource(R.id.notification_small_image, R.drawable.nh_placeholder);
                notificationLayoutExpanded.setImageViewResource(R.id.notification_large_image, R.drawable.nh_placeholder);
                break;
            case FLAVOUR_AT5:
                notificationLayoutExpanded.setInt(R.id.notification_large_location_text, "setBackgroundResource", R.drawable.notification_tag_at5);
                notificationLayout.setImageViewResource(R.id.notification_small_image, R.drawable.at5_placeholder);
                notificationLayoutExpanded.setImageViewResource(R.id.notification_large_image, R.drawable.at5_placeholder);
                break;
        }

        try {
            // Expected shape: an object with a "data" object holding a required title and url, and
            // an optional body, tag and imageUrl. A missing required key throws JSONException,
            // which rejects the promise.
            JSONObject object = new JSONObject(pushNotification);
            JSONObject dataObject = object.getJSONObject("data");
            Uri pushSoundUri = getPushSoundUri(reactContext);

            String title = dataObject.getString("title");

            String body = dataObject.has("body") ? dataObject.getString("body") : null;
            // The collapsed text falls back to the title when there is no body.
            String notificationMessage = body != null ? body : title;

            int drawableResourceId = 0;

            switch (flavour) {
                case FLAVOUR_GOOI:
                    drawableResourceId = R.drawable.ic_gooi_notification;
                    break;
                case FLAVOUR_NH:
                case FLAVOUR_UAT_NH:
                    drawableResourceId = R.drawable.ic_nh_notification;
                    break;
                case FLAVOUR_AT5:
                    drawableResourceId = R.drawable.ic_at5_notification;
                    break;
                default:
                    // No small icon for this flavour: a notification without one cannot be posted.
                    promise.reject("AndroidPush", "Unknown flavour " + flavour);
                    return;
            }
            // A missing tag gives an empty string, which leaves the location label in the expanded
            // layout blank.
            String locationTag = dataObject.has("tag") ? dataObject.getString("tag") : "";

            String imageUrl = "";

            // Request code that differs per call, so each notification gets its own PendingIntent
            int randomRequestCode = ("Nieuws" + System.currentTimeMillis()).hashCode();

            if (dataObject.has("imageUrl")) {
                imageUrl = dataObject.getString("imageUrl");
            }

            // The launch intent targets the app's entry activity. Its url extra is what
            // getBundleFromIntent later reads, either in onNewIntent or in getInitialNotification.
            Intent collapseIntent = reactContext.getPackageManager()
                    .getLaunchIntentForPackage(reactContext.getApplicationContext().getPackageName());
            collapseIntent
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            collapseIntent.putExtra("url", dataObject.getString("url"));
            collapseIntent.putExtra("randomRequestCode", randomRequestCode);

            // FLAG_UPDATE_CURRENT would only overwrite the extras of a pending intent that shares
            // this request code. Because the code changes with the time, each notification keeps
            // its own url.
            PendingIntent pendingIntent = PendingIntent.getActivity(reactContext,
                    randomRequestCode, collapseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // The id comes from the whole JSON string, so posting an identical payload again
            // replaces the earlier notification. The same id is handed to the image targets so
            // they update this notification rather than posting a new one.
            final int notificationId = pushNotification.hashCode();

            // add description when a body is present
            if (body != null) {
                notificationLayoutExpanded.setTextViewText(R.id.notification_large_description, body);
                notificationLayout.setTextViewText(R.id.notification_small_description, body);
            }
            notificationLayoutExpanded.setTextViewText(R.id.notification_large_text, title);
            notificationLayout.setTextViewText(R.id.notification_small_title, title);
            notificationLayoutExpanded.setTextViewText(R.id.notification_large_location_text, locationTag);

            // Example: data {title:"A"} gives the message "A" and the news channel, while
            // {title:"A", body:"B"} gives the message "B", both descriptions set to "B", and the
            // liveblog channel.
            String channelId = body != null ? liveblogsChannelId : this.channelId;

            final Notification myNotification = new NotificationCompat.Builder(reactContext, channelId)
                    .setContentTitle(title)
                    .setContentText(notificationMessage)
                    .setTicker(title)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(notificationLayout)
                    .setCustomBigContentView(notificationLayoutExpanded)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setShowWhen(true)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true)
                    .setSmallIcon(drawableResourceId)
                    .build();

            // Only nhnieuws sets the bundled sound on the notification, matching the sound its
            // channels get. uat-nhnieuws keeps the default sound.
            if (flavour.equals(FLAVOUR_NH)) {
                myNotification.sound = pushSoundUri;
            }
            // Copied into a final local because the anonymous Runnable can only capture
            // effectively final variables.
            final String imageUrlForTarget = imageUrl;
            // Glide requires into() to run on the main thread, so the loads are posted there. Each
            // NotificationTarget sets its loaded bitmap on its own layout and notifies again under
            // notificationId, which replaces the image in the posted notification.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(reactContext)
                            .asBitmap()
                            .load(imageUrlForTarget)
                            .into(new NotificationTarget(reactContext, R.id.notification_small_image, notificationLayout, myNotification, notificationId));
                    Glide.with(reactContext)
                            .asBitmap()
                            .load(imageUrlForTarget)
                            .into(new NotificationTarget(reactContext, R.id.notification_large_image, notificationLayoutExpanded, myNotification, notificationId));
                }
            });

            NotificationManager notificationManager = (NotificationManager) reactContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, myNotification);


            // Resolves as soon as the notification is posted. The image loads finish later, and
            // their outcome is not reported to JavaScript.
            promise.resolve("Scheduled notification");
        } catch (JSONException e) {
            Log.e("NH/AT5", "Couldn't parse notification", e);
            promise.reject("AndroidPush", "Couldn't parse notification");
        }
    }

    private Uri getPushSoundUri(Context context) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.nh_push_sound);
    }

    /**
     * Creates the news channel at default importance. Only the nhnieuws flavour attaches the
     * bundled sound, with notification usage attributes.
     */
    public void createNotificationChannel(Context context, String flavour) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(channelId, "Nieuws", NotificationManager.IMPORTANCE_DEFAULT);
        if (flavour.equals(FLAVOUR_NH)) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(getPushSoundUri(context), audioAttributes);
        }

        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Mirrors createNotificationChannel for the liveblog channel, which schedulePush picks
     * whenever the payload has a body.
     */
    public void createLiveblogNotificationChannel(Context context, String flavour) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(liveblogsChannelId, "Liveblogs", NotificationManager.IMPORTANCE_DEFAULT);
        if (flavour.equals(FLAVOUR_NH)) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(getPushSoundUri(context), audioAttributes);
        }

        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Required by ActivityEventListener. It delegates to the empty overload below, so activity
     * results are ignored.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        this.onActivityResult(requestCode, resultCode, intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

}
