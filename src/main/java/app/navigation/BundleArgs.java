/*
 * Static helpers that read typed values out of a Bundle under fixed string keys, plus small
 * wrappers around PackageManager flag objects and back-callback registration. Each reader uses the
 * class-typed getSerializable, getParcelable or getParcelableArrayList overload, which exists only
 * from platform level 33, so these helpers need that level. Readers return null when the key is
 * absent.
 */
package app.navigation;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import com.evritro.app.common.models.domain.User;
import com.evritro.app.common.presenter.dialog.permission.PermissionDeniedDialogFrag;
import com.evritro.app.common.presenter.dialog.permission.PermissionRationaleDialogFrag;
import com.evritro.app.feature_comment.presenter.CommentMenuFrag;
import com.evritro.app.feature_feed.domain.model.FeedItem;
import com.evritro.app.feature_feed.domain.model.FeedType;
import com.evritro.app.feature_location.domain.model.Country;
import com.evritro.app.feature_photo_shots.domain.model.DownloadItem;
import com.evritro.app.feature_photo_shots.domain.model.DownloadStatus;
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession;
import com.evritro.app.feature_profile.presenter.profile.ProfileMenuFrag;

import back.BackCallback;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BundleArgs {
    /**
     * Wraps a fixed flag value for calls that take ApplicationInfoFlags instead of a raw long.
     */
    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    /**
     * Zero requests package info with no optional flags set.
     */
    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static Serializable getCommentMenuItem(Bundle bundle) {
        return bundle.getSerializable("COMMENT_MENU_SELECTED_ITEM", CommentMenuFrag.MenuItem.class);
    }

    public static Serializable getProfileMenuItem(Bundle bundle) {
        return bundle.getSerializable("PROFILE_MENU_SELECTED_ITEM", ProfileMenuFrag.MenuItem.class);
    }

    /**
     * The PackageInfo result is discarded; the only effect is a NameNotFoundException when the
     * package named by str cannot be found, so this works as an existence check.
     */
    public static void requirePackageInfo(PackageManager packageManager, String str, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo(str, packageInfoFlags);
    }

    public static Serializable getRationaleResult(Bundle bundle) {
        return bundle.getSerializable("rationaleResultKey", PermissionRationaleDialogFrag.RationaleResult.class);
    }

    public static Serializable getPermissionDeniedResult(Bundle bundle) {
        return bundle.getSerializable("permissionDeniedResultKey", PermissionDeniedDialogFrag.PermissionDeniedResult.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback listener) {
        // Callbacks with higher priority are dispatched first, so this fixed value sets where
        // listener ranks against others on the same dispatcher.
        int priority = 1000000;
        onBackInvokedDispatcher.registerOnBackInvokedCallback(priority, listener);
    }

    public static Serializable getCommentId(Bundle bundle) {
        return bundle.getSerializable("COMMENT_ID", String.class);
    }

    /**
     * Declared as Object, so callers cast to User themselves.
     */
    public static Object getUser(Bundle bundle) {
        return bundle.getParcelable("KEY_USER", User.class);
    }

    public static Object getCountry(Bundle bundle) {
        return bundle.getParcelable("country", Country.class);
    }

    public static Object getPhotoSession(Bundle bundle) {
        return bundle.getParcelable("EVENT_SEARCH", PhotoSession.class);
    }

    public static Object getFeedType(Bundle bundle) {
        return bundle.getParcelable("feedType", FeedType.class);
    }

    public static Object getPostItem(Bundle bundle) {
        // Reads the same key as getDownloadStatus, but as a parcelable PostItem; which reader fits
        // depends on what the sender stored there.
        return bundle.getParcelable("DIFF_CHANGE_LOAD", FeedItem.PostItem.class);
    }

    public static Serializable getUserId(Bundle bundle) {
        return bundle.getSerializable("USER_ID", String.class);
    }

    public static Serializable getDownloadStatus(Bundle bundle) {
        return bundle.getSerializable("DIFF_CHANGE_LOAD", DownloadStatus.class);
    }

    /**
     * Returns null rather than an empty list when the key is absent.
     */
    public static ArrayList<DownloadItem> getDownloadItems(Bundle bundle) {
        return bundle.getParcelableArrayList("DOWNLOAD_IN_PROGRESS_LIST", DownloadItem.class);
    }
}
