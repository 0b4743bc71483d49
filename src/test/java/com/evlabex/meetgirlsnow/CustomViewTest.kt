/*
 * Robolectric tests of the in-app web page screen. The screen is opened with its address in the
 * "data" extra, and the tests drive its web view's client and chrome client directly through
 * shadows. They check loading and the progress bar, alerts, the file chooser's three outcomes,
 * mailto links, failed loads, the offline page and back navigation. MediaScanner is registered
 * under the media store's authority so that a camera capture can be turned into a content address.
 */
package com.evlabex.meetgirlsnow

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device's media store, which hands the camera's file out as a content address (the app targets SDK 29). */
class MediaScanner : ContentProvider() {
    /**
     * Whatever method is called, the answer carries the same fixed content address under
     * EXTRA_STREAM; the other operations give null or 0 rows.
     */
    override fun call(method: String, arg: String?, extras: Bundle?) =
        Bundle().apply { putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1")) }
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = null
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class CustomViewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val address = "https://example.com/find"

    /**
     * Starts the page screen with the test address in the "data" extra, as NamePasswordActivity
     * does; start idles the main looper, so the first load has already run.
     */
    private fun open() = start(Intent(app, CustomView::class.java).putExtra("data", address)) as CustomView

    /**
     * A plain main-frame GET with a user gesture; only the address varies between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun loadsTheAddressWithProgressAndConfirmsAlerts() {
        val page = open()
        assertEquals(address, shadowOf(page.webView).lastLoadedUrl)
        val chrome = shadowOf(page.webView).webChromeClient
        chrome.onProgressChanged(page.webView, 40)
        assertEquals(View.VISIBLE, page.progressBar.visibility)
        assertEquals(40, page.progressBar.progress)
        chrome.onProgressChanged(page.webView, 100)
        assertEquals(View.GONE, page.progressBar.visibility)

        var confirmed = false
        // The page is expected to handle the alert itself, returning true and confirming it, so
        // the receiver sees a confirmed result.
        assertTrue(chrome.onJsAlert(page.webView, address, "Hello", JsResult(JsResult.ResultReceiver { confirmed = it.result })))
        assertTrue(confirmed)
    }

    @Test
    fun fileChooserHandsTheFileThePhotoOrNothingBackToThePage() {
        // A camera activity is registered for ACTION_IMAGE_CAPTURE so the page can offer a photo
        // in its chooser, and the provider answers media-store calls about the photo's file.
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        Robolectric.setupContentProvider(MediaScanner::class.java, MediaStore.AUTHORITY)
        val page = open()
        var chosen: Array<Uri>? = null
        // Each call opens the chooser afresh through the chrome client, checks that a chooser
        // intent was started for a result, and feeds back the given result code and intent.
        fun choose(resultCode: Int, result: Intent?) {
            shadowOf(page.webView).webChromeClient.onShowFileChooser(page.webView, ValueCallback { chosen = it }, null)
            val chooser = shadowOf(page).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            shadowOf(page).receiveResult(chooser, resultCode, result)
        }

        choose(Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/1")))
        assertEquals(listOf(Uri.parse("content://files/1")), chosen!!.toList())
        // An OK result without data means a photo was taken: the page answers with its camera file
        // path, which must be a file address.
        choose(Activity.RESULT_OK, null)
        assertTrue(page.cameraFilePath.startsWith("file:"))
        assertEquals(listOf(Uri.parse(page.cameraFilePath)), chosen!!.toList())
        // Cancelling still calls back, with null, so the page does not leave the callback waiting.
        choose(Activity.RESULT_CANCELED, null)
        assertNull(chosen)
        // Recreated while the chooser was open: no page waits for the cancelled result.
        page.onActivityResult(1, Activity.RESULT_CANCELED, null)
    }

    @Test
    fun mailtoOpensTheMailAppAndOtherLinksStayInThePage() {
        val page = open()
        val client = shadowOf(page.webView).webViewClient
        // mailto links are taken over and sent to a mail app with ACTION_SENDTO and the same
        // address; other links are left to the web view and start nothing.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, request("mailto:ann@example.com")))
        val mail = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:ann@example.com", mail.dataString)
        assertFalse(client.shouldOverrideUrlLoading(page.webView, request("https://example.com/next")))
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun failingPdfOpensTheDocumentViewerAndOtherFailuresTheErrorPage() {
        val page = open()
        val client = shadowOf(page.webView).webViewClient
        // A failed load whose address ends in .pdf goes to an outside viewer whose address carries
        // the failed one, without its scheme, after url=.
        client.onReceivedError(page.webView, -2, "failed", "https://example.com/terms.pdf")
        val viewer = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertTrue(viewer.dataString!!.endsWith("url=example.com/terms.pdf"))

        // Any other failure replaces the page with local HTML that holds the error text, and opens
        // nothing.
        client.onReceivedError(page.webView, -2, "failed", "https://example.com/find")
        assertTrue(shadowOf(page.webView).lastLoadData.data.contains("Error!"))
        assertNull(shadowOf(page).nextStartedActivity)
        // Even on the error page, the chrome client still handles the chooser and alerts,
        // returning true for both.
        val chrome = shadowOf(page.webView).webChromeClient
        assertTrue(chrome.onShowFileChooser(page.webView, ValueCallback {}, null))
        assertTrue(chrome.onJsAlert(page.webView, address, "Hello", JsResult(JsResult.ResultReceiver {})))
    }

    @Test
    fun offlineShowsTheErrorPage() {
        // With no active network, the page never loads its address and shows a local offline
        // message instead.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val page = open()
        assertNull(shadowOf(page.webView).lastLoadedUrl)
        assertTrue(shadowOf(page.webView).lastLoadData.data.contains("No internet connection"))
    }

    @Test
    fun backWalksThePageHistoryFirst() {
        val page = open()
        // While the web view can go back, back moves one page back and leaves the screen open;
        // once it cannot, back finishes the screen.
        shadowOf(page.webView).setCanGoBack(true)
        page.onBackPressed()
        assertEquals(1, shadowOf(page.webView).goBackInvocations)
        assertFalse(page.isFinishing)
        shadowOf(page.webView).setCanGoBack(false)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }
}
