/*
 * Activity that fills its layout with a WebView loading the URL from the launching intent's "data"
 * extra, with a progress bar tracking each load. With an active network it turns on a broad set of
 * WebView features, confirms JavaScript alerts automatically and answers page file pickers with a
 * chooser; without one it shows an inline error page. The chooser result returns through
 * onActivityResult to the stored filePathCallback, with request code 1 linking the two. Cookie
 * sync follows the activity lifecycle, failed loads go to an external document viewer or an error
 * page, mailto links open a mail app, and Back walks the WebView history.
 */
package com.evlabex.meetgirlsnow;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomView extends AppCompatActivity {
    /**
     * Pending answer for the page's file picker; set in onShowFileChooser and cleared once
     * onActivityResult replies, so at most one request is outstanding.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public WebView webView;
    public WebSettings webSettings;
    public ProgressBar progressBar;
    /**
     * The file: URI string of the latest photo file made for camera capture; onActivityResult
     * returns it when the result intent is null.
     */
    public String cameraFilePath;
    /**
     * Set only on the online path and null otherwise, which is why the error handler falls back to
     * a progress-only client.
     */
    public WebChromeClient webChromeClient;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);

        RelativeLayout layout = findViewById(R.id.view);
        // The WebView is built in code and added to the container with MATCH_PARENT both ways, so
        // it fills the container.
        webView = new WebView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        layout.addView(webView);
        // Assigned before any load starts, because every chrome client here uses progressBar in
        // onProgressChanged.
        progressBar = findViewById(R.id.indicator);
// Проверяем наличие подключения к интернету
        if (isNetworkConnected()) {
            webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBlockNetworkLoads(false);
            webSettings.setBlockNetworkImage(false);
            webSettings.setSaveFormData(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setSupportZoom(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAppCacheEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            try {
                // CookieSyncManager.getInstance throws IllegalStateException until createInstance
                // has run, and only this path calls it, so the lifecycle cookie calls rely on
                // their catch blocks otherwise.
                CookieSyncManager.createInstance(this);
            } catch (Exception ignored) {
            }
            // Lets pages inside this WebView set and send third-party cookies.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setSavePassword(true);
            webView.requestFocus(View.FOCUS_DOWN);
            webView.setWebViewClient(new CustomWebViewClient());
            webSettings.getUserAgentString();
            Intent intent = getIntent();
            // The page address comes only from the launching intent's "data" extra.
            String url = intent.getStringExtra("data");
            webView.loadUrl(url);
            // Ставим настройки браузеру, чтобы отработали JavaScript алерты
            webView.setWebChromeClient(webChromeClient = new WebChromeClient() {
                // Сразу подтверждаем алерт
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    // Returning true tells the WebView the alert is handled, so no default dialog
                    // is shown.
                    result.confirm();
                    return true;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Each update shows the bar, and only exactly 100 hides it: progress 10 and 60
                    // keep it visible, then 100 hides and deactivates it.
                    progressBar.setActivated(true);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                        progressBar.setActivated(false);
                    }
                }

                // Builds a system chooser whose main intent picks any openable file, with a camera
                // capture as an extra option when a photo file can be created. Returning true
                // commits this activity to calling onReceiveValue later, which onActivityResult
                // does.
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Check_Permission();
                    }
                    // Double check that we don't have any existing callbacks
                    if (CustomView.this.filePathCallback != null) {
                        // Answering the earlier callback with null ends that page request as
                        // cancelled before the new one replaces it.
                        CustomView.this.filePathCallback.onReceiveValue(null);
                    }
                    CustomView.this.filePathCallback = filePathCallback;
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // A photo file is prepared only when some activity can handle the capture
                    // intent.
                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                        // Create the File where the photo should go
                        File photoFile = null;
                        try {
                            photoFile = createImageFile();
                            takePictureIntent.putExtra("PhotoPath", cameraFilePath);
                        } catch (IOException ex) {
                            // Error occurred while creating the File
                        }
                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            // The file: prefix lets onActivityResult pass this string straight to
                            // Uri.parse when the camera returns no data intent.
                            cameraFilePath = "file:" + photoFile.getAbsolutePath();
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        } else {
                            // Without a photo file the camera option is dropped, so it is not
                            // offered at all.
                            takePictureIntent = null;
                        }
                    }

                    Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    contentSelectionIntent.setType("*/*");
                    Intent[] intentArray;
                    if (takePictureIntent != null) {
                        intentArray = new Intent[]{takePictureIntent};
                    } else {
                        // An empty array leaves only the file picker in the chooser.
                        intentArray = new Intent[0];
                    }
                    Intent intent = new Intent(Intent.ACTION_CHOOSER);
                    intent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                    intent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                    intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                    // Request code 1 is the one onActivityResult checks before reading a result.
                    startActivityForResult(intent, 1);
                    return true;
                }
            });

        } else {
            // Если нет подключения к интернету, выводим заглушку и сообщение

            webView.setWebViewClient(new CustomWebViewClient());
            // The offline path shows a fixed error page and never reads the "data" extra; it adds
            // only progress handling, with no alert or file chooser support.
            webView.loadData("<center style='padding-top: 100px;'><h1>Error! No internet connection!</h1></center>", "text/html", "utf-8");
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setActivated(true);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                        progressBar.setActivated(false);
                    }
                }
            });
        }
    }

    // Останавливаем синхронизацию куков
    @Override
    public void onPause() {
        super.onPause();
        try {
            // On the offline path createInstance never ran, so getInstance throws and the catch
            // keeps onPause from crashing.
            CookieSyncManager.getInstance().stopSync();
        } catch (Exception ignored) {
        }

    }

    // Возобновляем работу системы куков
    @Override
    public void onResume() {
        super.onResume();
        try {
            // The catch covers the same never-created case as onPause.
            CookieSyncManager.getInstance().startSync();
        } catch (Exception ignored) {
        }

    }

    public void goDoc(String url) {
        Intent docIntent = new Intent(Intent.ACTION_VIEW);
        if (url.contains("https://")) {
            url = url.replace("https://","");
        }
        if (url.contains("http://")) {
            url = url.replace("http://","");
        }
        docIntent.setData(Uri.parse("https://drive.google.com/viewerng/viewer?embedded=true&url=" + url));
        startActivity(docIntent);
    }

    /**
     * Asks for external storage read and write at runtime; requestPermissions returns at once, and
     * the answer arrives through onRequestPermissionsResult, not onActivityResult, even though
     * both use code 1.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void Check_Permission() {
        // Request for storage runtime permissions
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},1 );
        return;
    }

    // Передаём выбранный пользователем файл в WebView
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Each pending callback gets exactly one answer: null on cancel or another request code,
        // the camera file URI when the result intent is null, or otherwise the intent's single
        // data URI.
        super.onActivityResult(requestCode, resultCode, intent);
        Uri[] results = null;
        // With no pending upload there is nothing to answer, and onReceiveValue below would
        // otherwise be called on null.
        if (filePathCallback == null)
            return;
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (intent == null) {
                if (cameraFilePath != null)
                    results = new Uri[]{Uri.parse(cameraFilePath)};
            } else {
                String dataString = intent.getDataString();
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        filePathCallback.onReceiveValue(results);
        // Clearing the field means the next onShowFileChooser finds no callback and cancels
        // nothing.
        filePathCallback = null;
    }

    public File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir;
        storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // createTempFile throws IOException if the file cannot be made in the public Pictures
        // directory; onShowFileChooser catches it and drops the camera option.
        File photo = File.createTempFile(imageFileName, ".jpg", storageDir);
        return photo;
    }
    // Проверяем наличие подключения к сети
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True whenever any active network exists; getActiveNetworkInfo returns null when there is
        // none.
        return cm.getActiveNetworkInfo() != null;
    }

    // Клиент браузера: обработка ошибок, куков и ссылок mailto
    public class CustomWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A URL containing .pdf anywhere, such as a.pdf?x=1, matches the check below.
            super.onReceivedError(view, errorCode, description, failingUrl);
            // PDF открываем во внешнем просмотрщике, иначе выводим заглушку
            if (failingUrl.contains(".pdf")) {
                goDoc(failingUrl);
            } else {
                view.loadData("<center><h2 style='padding-top: 30%;'>Error! No internet connection!</h2></center>", "text/html", "utf-8");
            }
            // The page's own client keeps file uploads and alerts working after the error
            view.setWebChromeClient(webChromeClient != null ? webChromeClient : new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setActivated(true);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                        progressBar.setActivated(false);
                    }
                }
            });
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // Flushes cookies to storage after each page load; the catch covers a
                // CookieSyncManager that was never created.
                CookieSyncManager.getInstance().sync();
            } catch (Exception ignored) {
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Если пользователь нажал "Написать письмо", то обрабатываем это событие посредством открытия почтового приложения
            if (url.startsWith("mailto:")) {
                // Only mailto: URLs are intercepted; returning false lets the WebView load every
                // other URL itself.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                startActivity(emailIntent);
                return true;
            }
            return false;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
            // Same rule as the String overload, for Android N and later, where WebView passes a
            // WebResourceRequest.
            String url = request.getUrl().toString();
            if (url.startsWith("mailto:")) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(request.getUrl().toString()));
                startActivity(emailIntent);
                return true;
            }
            return false;
        }
    }

    /**
     * Handle the back button and move in the webview history
     */
    @Override
    public void onBackPressed() {
        // Back falls through to the default behavior, which closes the activity, only when the
        // WebView has no earlier page.
        if (webView.canGoBack())
            webView.goBack();
        else

            super.onBackPressed();
    }
}
