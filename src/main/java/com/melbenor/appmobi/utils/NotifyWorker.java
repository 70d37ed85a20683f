/*
 * Posts one notification per run, from the input data set when the work was scheduled. The channel
 * is made sure of on each run before posting, since the notification names it.
 */
package com.melbenor.appmobi.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melbenor.appmobi.R;

/**
 * Background task that MainActivity schedules: posts a notification with the title and message it
 * is given under the TASK_TITLE and TASK_MSG keys.
 */
public class NotifyWorker extends Worker {
    private static final String CHANNEL_ID = "appmobi_notify";
    /**
     * A fixed id means each new notification replaces the one before it instead of stacking.
     */
    private static final int NOTIFICATION_ID = 1;

    public NotifyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // A missing key yields null, and the notification then shows without that title or text.
        String title = getInputData().getString("TASK_TITLE");
        String msg = getInputData().getString("TASK_MSG");
        Context context = getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating one that already exists leaves it as it is, so
        // repeating this on every run is harmless; on older versions the channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notify_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_fill_fire)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true);
        // setAutoCancel removes the notification when the user taps it.
        manager.notify(NOTIFICATION_ID, builder.build());
        // The run reports success whenever notify returns.
        return Result.success();
    }
}
