/*
 * Backs many unrelated callback, builder and listener interfaces with one untyped target field,
 * whose contents depend on the constructor used. Each interface method casts target to the type it
 * needs, so a method works only on an instance built with the matching constructor. For example,
 * onResponse needs an account_config, the task listeners need a CountDownLatch, and addHeader
 * needs the kind-18 object. Calling a method on an instance with any other target fails at the
 * cast. Several index and accessibility methods return fixed values instead of reading target.
 */
package instanceid

import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.view.ContentInfo
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.appcompat.widget.Toolbar
import androidx.core.provider.FontProvider
import androidx.core.util.Pools
import androidx.core.view.ContentInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26

import com.google.android.exoplayer2.source.dash.DashSegmentIndex
import com.google.android.exoplayer2.source.dash.manifest.RangedUri
import com.google.android.exoplayer2.source.rtsp.RtspHeaders
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource

import com.vellaria.tv.MainActivity
import com.vellaria.tv.MovieDetailsActivity
import com.vellaria.tv.account_config

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

import org.json.JSONException
import org.json.JSONObject

import collect.ListMultimap
import common.ConnectionStatus
import content.ContentBuilder
import errors.RequestError
import events.PageChangeListener
import executor.ExecutorServices
import preconditions.CollectPreconditions
import requests.ResponseCallback
import telemetry.TelemetryClient
import telemetry.TelemetryServiceProxy
import view.ContentInfoBuilderApi31
import view.ScrollChangeCallback

open class InstanceIdStore : ResponseCallback, OnSuccessListener, OnFailureListener, OnCanceledListener,
    FontProvider.ContentQueryWrapper, menu.presenter.MenuCallback, PageChangeListener, menu.MenuCallback,
    ScrollChangeCallback, DashSegmentIndex, ContentBuilder, BaseGmsClient.ConnectionProgressReportCallbacks,
    BaseGmsClient.BaseOnConnectionFailedListener, Flow, RemoteCall {

    companion object {
        @JvmField
        var instance: InstanceIdStore? = null
    }

    constructor(client: BaseGmsClient) {
        target = client
    }

    constructor()

    /**
     * The single backing object. Its type is fixed by the constructor and cast by every method
     * that reads it.
     */
    @JvmField var target : Any? = null

    /**
     * kind picks the target. For example, 6 gives a latch with count 1, 4 a pool holding up to 10
     * objects, and 9 an insertion-ordered map with load factor 1.0. Any kind not listed gets a
     * plain Any.
     */
    constructor(kind: Int) {
        when (kind) {

            10 -> target = SparseArray<Any>()
            // On API 26 and later the API 26 provider is used, otherwise the API 19 one. Both
            // delegate back to this instance.
            26 -> target = if(Build.VERSION.SDK_INT >= 26) AccessibilityNodeProviderApi26(this@InstanceIdStore) else AccessibilityNodeProviderApi19(this@InstanceIdStore)
            18 -> target = i9.a_2(23)
            4 -> target = Pools.SimplePool(10)
            9 -> target = LinkedHashMap<Any, Any>(5, 1.0f, false)
            6 -> target = CountDownLatch(1)
            else -> {
                target = Any()
                Handler(Looper.getMainLooper(), d3.e_2(1, this@InstanceIdStore))
            }
        }
    }

    constructor(value: Any?) {
        target = value
    }

    constructor(context: Context) {
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        target = sharedPreferences
        val noBackupFilesDir = context.noBackupFilesDir
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        // A missing marker file with existing preferences means the app data was restored from a backup
        if (!file.exists()) {
            try {
                // createNewFile returns true only when it creates the marker, so the restore check
                // runs once until the marker is removed.
                if (file.createNewFile()) {
                    // Reads the preferences under the same lock that the synchronized clearState
                    // takes.
                    val empty = synchronized(this) { sharedPreferences.all.isEmpty() }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clearState()
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    constructor(cd: ClipData?, source: Int) {
        target = ContentInfoBuilderApi31.createBuilder(cd, source)
    }

    constructor(block: suspend FlowCollector.() -> Unit) {
        target = block
    }

    /**
     * Delegating to this(18) makes target the object that addHeader casts. For example, sequence 3
     * yields CSeq "3", and Session is added only when it is non-null.
     */
    constructor(sequence: Int, userAgent: String, session: String?) : this(18) {
        addHeader("User-Agent", userAgent)
        addHeader( "CSeq", sequence.toString() )
        if (session != null) {
            addHeader("Session", session)
        }
    }

    override fun onResponse(response: String?) {
        // The loading dialog is dismissed first, whatever the response holds.
        val activity = target as account_config
        activity.loadingDialog.dismiss()
        try {
            // The response is decoded with xorWithKey before JSON parsing, and a JSONException is
            // swallowed, so a malformed reply shows no message.
            val json = JSONObject(com.bumptech.glide.AppUtils.xorWithKey(response))
            if (json.getString("statu") == "success") {
                Toast.makeText(activity.applicationContext, json.getString("msg"), Toast.LENGTH_SHORT).show()
                // On success with resetOnSuccess set, the stored "code" preference is cleared and
                // MainActivity is started with CLEAR_TOP.
                if (activity.resetOnSuccess) {
                    com.bumptech.glide.AppUtils.putPref(activity.applicationContext, "code", null)
                    val intent = Intent(activity, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivityForResult(intent, 0)
                    return
                }
            } else {
                Toast.makeText(activity.applicationContext, json.getString("msg"), Toast.LENGTH_LONG).show()
            }
        } catch (e: JSONException) {
        }
    }

    /**
     * Needs the ContentInfo.Builder target from the (ClipData, source) constructor, as do
     * setExtras, setLinkUri and build.
     */
    fun setFlags(flags: Int) {
        ContentInfoBuilderApi31.setFlags(target as ContentInfo.Builder, flags)
    }

    /**
     * The segment index describes exactly one segment: count 1, first number 0, start time 0,
     * duration equal to the whole period, and target as its URL.
     */
    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1L
    }

    fun addHeader(name: String, value: String) {
        // target must be the object built by kind 18, and its t field must hold a ListMultimap.
        val builder = target as i9.a_2
        // The name is trimmed and mapped to its standard RTSP spelling, and the value is trimmed.
        // checkEntryNotNull rejects a null name or value.
        val headerName = RtspHeaders.convertToStandardHeaderName(name.trim())
        val headerValue = value.trim()
        CollectPreconditions.checkEntryNotNull(headerName, headerValue)
        val headers = builder.t as ListMultimap
        @Suppress("UNCHECKED_CAST")
        var values = headers.get(headerName) as MutableCollection<String>?
        if (values == null) {
            values = ArrayList()
            headers.put(headerName, values)
        }
        values.add(headerValue)
    }

    fun addHeaders(lines: List<*>) {
        for (i in 0 until lines.size) {
            val line = lines[i] as String
            // The limit of 2 splits only at the first colon, so "Session: abc:1" gives "Session"
            // and "abc:1". Lines without a colon are skipped.
            val parts = line.split(Regex(":\\s?"), 2)
            if (parts.size == 2) {
                addHeader(parts[0], parts[1])
            }
        }
    }

    /**
     * onFailure, onSuccess and onCanceled all count down the same latch, so anyone waiting on it
     * wakes after any task outcome.
     */
    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * getNodeInfo, findNodeInfo and performAction expose no virtual views: they return null or
     * false.
     */
    open fun getNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    @Synchronized
    fun clearState() {
        (target as SharedPreferences).edit().clear().commit()
    }

    open fun findNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Hands the stream over once: target is cleared, so a second call returns null.
     */
    fun takeInputStream(): InputStream? {
        val stream = target as InputStream?
        target = null
        return stream
    }

    fun syncOnLock() {
        // Takes and releases target's monitor, which waits until any current holder lets go.
        // target must not be null.
        synchronized(target!!) {
            return
        }
    }

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun onError(error: RequestError?) {
        val activity = target as account_config
        Toast.makeText(activity, "Network Request Failed", Toast.LENGTH_SHORT).show()
        activity.loadingDialog.dismiss()
    }

    /**
     * target may be null; the written int 0 or 1 tells the receiver whether telemetry data
     * follows.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(p1: Any?, p2: Any?) {
        val client = p1 as TelemetryClient
        val completion = p2 as TaskCompletionSource<Any?>
        val service = client.getService() as TelemetryServiceProxy
        val telemetry = target as TelemetryData?
        val data = Parcel.obtain()
        data.writeInterfaceToken(service.descriptor)
        if (telemetry == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            telemetry.writeToParcel(data, 0)
        }
        try {
            // Transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel. The parcel
            // is recycled even if transact throws, but then completion is never set.
            service.remote.transact(1, data, null, 1)
        } finally {
            data.recycle()
        }

        completion.setResult(null)
    }

    override suspend fun collect(collector: FlowCollector) {
        // The block must be the target stored by the suspend-lambda constructor.
        // releaseIntercepted runs even when the block throws.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            val block = target as suspend FlowCollector.() -> Unit
            block(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    override fun build(): ContentInfoCompat {
        return ContentInfoCompat(i9.a_2((target as ContentInfo.Builder).build()))
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * A null target is ignored. ContentProviderClient is AutoCloseable from API 24, so release is
     * reached only on older releases.
     */
    override fun close() {
        val client = target as ContentProviderClient?
        if (client != null) {
            if (client is AutoCloseable) {
                client.close()
                return
            }
            if (client is ExecutorService) {
                ExecutorServices.close(client)
                return
            }
            client.release()
        }
    }

    override fun onSessionChanged(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        // For a submenu, the root menu is closed with close(false) before the event is forwarded
        // to the presenter's callback, if one is set.
        if (menu is SubMenuBuilder) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val callback = (target as ActionMenuPresenter).callback
        if (callback != null) {
            callback.onSessionChanged(menu, allMenusAreClosing)
        }
    }

    override fun onConnectionFailed(result: ConnectionStatus) {
        (target as OnConnectionFailedListener).onConnectionFailed(result)
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return 0L
    }

    override fun g(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0L
    }

    /**
     * Returning false leaves the item selection unhandled.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    override fun onPageScrollStateChanged(value: Int) {}

    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        // A null target yields null. The selection "query = ?" takes its value from selectionArgs,
        // and a RemoteException is logged and turned into null.
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    /**
     * target must be a MovieDetailsActivity; each scroll change triggers its reload.
     */
    override fun onScrollChanged() {
        (target as MovieDetailsActivity).reload()
    }

    override fun n(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0L
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMenuClosed(menu: MenuBuilder) {
        val toolbar = target as Toolbar
        val presenter = toolbar.mMenuView.L
        // Stops if the presenter's overflow menu is showing; otherwise every registered
        // provider is notified.
        if (presenter != null && presenter.isOverflowMenuShowing()) {
            return
        }
        for (provider in toolbar.mMenuHostHelper.u as CopyOnWriteArrayList<h1.z_2>) {
            provider.a.s()
        }
    }

    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        // Long.MIN_VALUE + 1, the value ExoPlayer uses as C.TIME_UNSET.
        return -9223372036854775807L
    }

    override fun getSegmentUrl(segmentNum: Long): RangedUri {
        return target as RangedUri
    }

    override fun onPageSelected(value: Int) {}

    override fun setExtras(bundle: Bundle?) {
        ContentInfoBuilderApi31.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun onPageScrolled(value: Int, offset: Float) {}

    override fun isExplicit(): Boolean {
        return true
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoBuilderApi31.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun onSubMenuOpened(menu: MenuBuilder): Boolean {
        val presenter = target as ActionMenuPresenter
        // The presenter's own root menu is never forwarded and gives false. Any other menu must be
        // a SubMenuBuilder, or the cast throws.
        if (menu !== presenter.menu) {
            (menu as SubMenuBuilder).item
            val callback = presenter.callback
            if (callback != null) {
                return callback.onSubMenuOpened(menu)
            }
        }
        return false
    }

    override fun getFirstSegmentNum(): Long {
        return 0L
    }

    override fun onReportServiceBinding(result: ConnectionStatus) {
        // An errorCode of 0 counts as success and requests the remote service with the client's
        // scopes. Any other code goes to the failure listener, if one is set.
        val isSuccess = result.errorCode == 0
        val client = target as BaseGmsClient
        if (isSuccess) {
            client.getRemoteService(null, client.getScopes())
            return
        }
        val listener = client.connectionFailedListener
        if (listener != null) {
            listener.onConnectionFailed(result)
        }
    }

    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1L
    }
}
