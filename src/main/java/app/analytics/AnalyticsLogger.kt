/*
 * Sends app events to Firebase Analytics through one FirebaseAnalytics instance kept in
 * AnalyticsHolder. The object initializer creates that instance if it is missing, so every logging
 * method can assume it exists. Four helpers pass their event kind to logSelectContent, which puts
 * it in the content type string, often with a "||" separator. Screen views and shares build their
 * own bundles with the standard Firebase parameters.
 */
package app.analytics

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.FirebaseApp as FirebaseAppInstance
import analytics.AnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.evritro.app.common.analytics.Analytics.ShareItemType
import com.evritro.app.common.analytics.Analytics.ShareWay
import com.evritro.app.common.analytics.Analytics.Timestamp
import paging.ErrorStringBuilder

object AnalyticsLogger {
    val analytics: FirebaseAnalytics

    init {
        if (AnalyticsHolder.instance == null) {
            // The holder is checked twice. The outer test skips the lock once an instance exists,
            // and the inner test stops two threads that both saw null from each creating an
            // instance.
            synchronized(AnalyticsHolder.lock) {
                if (AnalyticsHolder.instance == null) {
                    val firebaseApp = FirebaseAppInstance.getInstance()
                    firebaseApp.ensureActive()
                    val context = firebaseApp.context
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(context)
                }
            }
        }
        val instance = AnalyticsHolder.instance
        // If the holder is still null here, the non-null assertion throws and initialization of
        // the object fails.
        analytics = instance!!
    }

    fun logTakePicture(id: String, success: Boolean) {
        logSelectContent(if (success) "TAKE_PICTURE" else "TAKE_PICTURE_FAILURE", id)
    }

    fun logStream(type: Timestamp, id: String) {
        logSelectContent("STREAM||${type.name}", id)
    }

    fun logOpenSharedItem(type: ShareItemType, actionInitiator: String?) {
        // A null initiator is logged as unknown_initiator, so this event's id is never null.
        logSelectContent("OPEN_SHARED_ITEM||$type", actionInitiator ?: "unknown_initiator")
    }

    fun logEvent(type: String, id: String?) = logSelectContent(type, id)

    fun logSelectContent(type: String, id: String?) {
        val bundle = Bundle()
        // When id is null the cid entry is left out, so the event carries only its content type.
        if (id != null) {
            bundle.putString("cid", id)
        }
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    /**
     * String.replace removes every occurrence of Frag, not just a suffix, so a fragment class
     * named HomeFragment yields Homement. Each non-null name is then added to the end with "||".
     */
    fun logScreenView(fragment: Fragment, vararg names: String?) {
        val fragmentClass = fragment.javaClass
        var name = fragmentClass.simpleName
        var className = ""
        for (partName in names) {
            if (partName != null) {
                val newName = ErrorStringBuilder.concat(className, "||", partName)
                // A null result from concat keeps the suffix built so far, so that part is skipped
                // and the earlier parts are kept.
                className = newName ?: className
            }
        }
        name = name.replace("Frag", "") + className
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragmentClass.name)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Both share kinds are logged by enum name. logOpenSharedItem instead uses the type's
     * toString.
     */
    fun logShare(contentType: ShareItemType, method: ShareWay, id: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, method.name)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType.name)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        analytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle)
    }
}
