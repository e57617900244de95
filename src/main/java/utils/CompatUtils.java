/*
 * Static pass-throughs to platform calls: creating a directory tree, excluding a path's interior
 * from later canvas drawing via clipOutPath, and creating or looking up a notification channel
 * under the shared id fcm_fallback_notification_channel.
 */
package utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.Path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.FileAttribute;

public abstract class CompatUtils {
    public static void createDirectories(java.nio.file.Path path, FileAttribute<?>[] attributes) throws IOException {
        Files.createDirectories(path, attributes);
    }

    public static void clipPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }

    public static NotificationChannel createFallbackChannel(String name) {
        // The name is the only value the caller supplies; the id and importance are fixed.
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }
}
