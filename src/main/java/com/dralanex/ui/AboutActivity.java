/*
 * Shows the app's about screen: it displays the installed version, checks the server for a newer
 * version code, and can download and install an update. The version query made on open only
 * toggles the new-version label. Pressing the check row repeats the query, stores the download URL
 * in url and opens a confirm dialog. Confirming builds a progress notification and starts
 * DownLoadThread, which streams the file and reports through m_mainHandler on the main thread;
 * that handler finishes the notification and calls update, which opens an install intent only for
 * an APK whose package name and signing certificates match this app. The notification fields are
 * shared state, so createNotification must run before the thread starts.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.VersionUpdateBean;
import com.dralanex.domain.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.FileUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AboutActivity extends BaseActivity {

    @Inject
    AuthService authService;
    @Inject
    SessionService sessionService;

    private User user;
    private String token;

    /**
     * Applies to both the connect and the read timeout of the download connection, so each is
     * 10,000 ms.
     */
    private static final int TIMEOUT = 10 * 1000;// 超时
    /**
     * Message codes sent by DownLoadThread to m_mainHandler.
     */
    private static final int DOWN_ERROR = 0;
    private static final int DOWN_OK = 1;

    /**
     * Download address set by the check-for-update reply and read later on the download thread.
     */
    private String url;

    private Dialog updateVersionDialog;
    private TextView cancel_update, confirm_update;

    /**
     * Created during construction on the main thread, so it handles messages there. Both branches
     * touch notification and notificationManager, which createNotification fills in before any
     * download starts. Reusing the same notification id replaces the ongoing progress
     * notification, and auto-cancel lets the user dismiss it.
     */
    Handler m_mainHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWN_OK:
                    // update starts the installer only if the expected APK file exists and passes
                    // the package and signature check.
                    update();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notification.setLatestEventInfo(AboutActivity.this, "聚鑫财富", "下载成功", null);
                    notificationManager.notify(R.layout.notification_item, notification);
                    break;
                case DOWN_ERROR:
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notification.setLatestEventInfo(AboutActivity.this, "聚鑫财富", "下载失败", null);
                    notificationManager.notify(R.layout.notification_item, notification);
                    break;
                default:
                    break;
            }
        }
    };

    @InjectView(R.id.setting_about_about_us_layout)
    View setting_about_about_us_layout;
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.setting_about_current_version)
    TextView setting_about_current_version;
    @InjectView(R.id.setting_about_version_update_next)
    ImageView setting_about_version_update_next;
    @InjectView(R.id.setting_about_version_new)
    TextView setting_about_version_new;
    @InjectView(R.id.setting_about_encourage_layout)
    View setting_about_encourage_layout;
    @InjectView(R.id.about_activity_version)
    TextView about_activity_version;

    /**
     * Busy dialog shown while the manual version check is in flight; both reply callbacks dismiss
     * it.
     */
    private Dialog progressDialog;

    View dialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        // Views are bound before injection and before initData, because initData reads both the
        // views and authService.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Fills the header and version labels, calls FileUtil.createFile (whose success flag the
        // confirm button checks later), and builds the busy and update-confirm dialogs. It then
        // asks the server for its version code to choose which version label is visible.
        current_activity_name.setText("关于");
        setting_about_current_version.setVisibility(View.VISIBLE);
        setting_about_current_version.setText(getVersion());
        setting_about_version_new.setVisibility(View.GONE);
        about_activity_version.setText("版本" + getVersion());
        setting_about_current_version.setText(getVersion());
        FileUtil.createFile("dralanex");
        LayoutInflater inflater = LayoutInflater.from(this);
        dialogView = inflater.inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);
        View update_version_dialog_view = inflater.inflate(
                R.layout.update_version_dialog_layout, null);
        cancel_update = (TextView) update_version_dialog_view
                .findViewById(R.id.cancel_logout);
        confirm_update = (TextView) update_version_dialog_view
                .findViewById(R.id.confirm_logout);
        updateVersionDialog = DialogUtil.getDialog(this,
                update_version_dialog_view);
        cancel_update.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                updateVersionDialog.dismiss();
            }
        });
        confirm_update.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // isCreateFileSucess is the flag left by the FileUtil.createFile call in initData;
                // when it is false, nothing is downloaded and only a short message is shown.
                // Otherwise the notification is built first, because the download loop and the
                // handler both write to it.
                if (FileUtil.isCreateFileSucess) {
                    createNotification();
                    updateVersionDialog.dismiss();
                    ToastUtil.showToast(AboutActivity.this, "正在下载最新版本", false);
                    createThread();
                } else {
                    Toast.makeText(AboutActivity.this, "内存不足", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // This startup query changes only the labels and does not store url, so an update can be
        // downloaded only after the check row is used.
        authService.updateVersion("android",
                OnResult.on(this, new OnResult.Success<VersionUpdateBean>() {
                    @Override
                    public void success(VersionUpdateBean bean, Response response) {
                        // A reply with error set leaves the labels as initData set them. A
                        // non-numeric version code makes Integer.valueOf throw, and the catch
                        // falls back to showing the installed version.
                        if (bean.error == null) {
                            try {// 服务器大于当前版本
                                // For example, server code 12 against installed code 11 hides the
                                // current label and shows the new-version one; 11 against 11 keeps
                                // the current version shown.
                                if (Integer.valueOf(bean.getVersion_code()) > getVersionCode()) {
                                    setting_about_current_version.setVisibility(View.GONE);
                                    setting_about_version_new.setVisibility(View.VISIBLE);
                                } else {
                                    setting_about_current_version.setVisibility(View.VISIBLE);
                                    setting_about_current_version.setText(getVersion());
                                    setting_about_version_new.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                setting_about_current_version.setVisibility(View.VISIBLE);
                                setting_about_current_version.setText(getVersion());
                                setting_about_version_new.setVisibility(View.GONE);
                            }
                        }
                    }

                }, new OnResult.Failure() {
                    // Network failures are ignored here, which leaves the installed version shown.
                    @Override
                    public void failure(Context context, RetrofitError error) {

                    }
                }));
    }

    @OnClick({R.id.setting_about_about_us_layout, R.id.back,
              R.id.setting_about_encourage_layout, R.id.setting_about_check_new_version})
    void click(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.setting_about_check_new_version:// 检测存在最新版本
                // The offline case is caught before the busy dialog opens, so the dialog is never
                // left showing with no callback to dismiss it.
                if (!NetWorkUtil.isNetOn(this)) {
                    ToastUtil.showToast(this, "网络断开,请检查网络连接", false);
                    return;
                }
                progressDialog.show();
                authService.updateVersion("android", OnResult.on(this, new OnResult.Success<VersionUpdateBean>() {
                    @Override
                    public void success(VersionUpdateBean bean, Response response) {
                        progressDialog.dismiss();
                        // When the reply carries an error, the dialog is closed but no message is
                        // shown.
                        if (bean.error == null) {
                            try {
                                if (Integer.valueOf(bean.getVersion_code()) > getVersionCode()) {
                                    // Saved for DownLoadThread, which reads it only after the user
                                    // confirms in the dialog.
                                    url = bean.getDownload_url();
                                    updateVersionDialog.show();
                                } else {
                                    ToastUtil.showToast(AboutActivity.this, "当前已是最新版本", false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // An unparsable server version code is reported as already up to
                                // date.
                                ToastUtil.showToast(AboutActivity.this, "当前已是最新版本", false);
                            }
                        }
                    }

                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError retrofitError) {
                        progressDialog.dismiss();
                        // Any Retrofit failure is reported with the same network-off message.
                        ToastUtil.showToast(AboutActivity.this, "网络断开,请检查网络连接", false);
                    }
                }));
                break;
            case R.id.back:// 关闭当前页面
                finish();
                break;
            case R.id.setting_about_about_us_layout:// 关于我们
                intent = new Intent();
                intent.setClass(this, AboutUsActivity.class);
                this.startActivity(intent);
                break;
            case R.id.setting_about_encourage_layout:// 去鼓励
                gotoMarketGrade();
                break;
        }
    }

    /*
     * 获取当前程序的版本号
     */
    private String getVersion() {
        // Returns the installed versionName prefixed with V, for example V2.1. If the package
        // lookup fails it returns an empty string, so the labels show nothing and the about label
        // shows only its prefix.
        String version = "";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = "V"+packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /*
     * 获取当前程序的版本号
     */
    private int getVersionCode() {
        // Falls back to 0 when the lookup fails, so any server code above 0 then counts as newer.
        int versionCode = 0;
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end are paired across onResume and onPause for MobclickAgent's page
        // statistics.
        MobclickAgent.onPageStart("AboutActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AboutActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (m_mainHandler != null) {
            // Drops the handler messages and runnables still queued at this point, so a queued
            // download result does not update the notification or open the installer after the
            // screen is gone.
            m_mainHandler.removeCallbacksAndMessages(null);
        }
    }

    private NotificationManager notificationManager;
    private Notification notification;
    private PendingIntent pendingIntent;
    private RemoteViews contentView;

    public void createThread() {
        new DownLoadThread().start();// 线程启动
    }

    /**
     * Percent step for notification refreshes; the download loop uses it to pace its updates.
     */
    private static final int down_step_custom = 3;

    /**
     * Streams down_url into the file path, overwriting the file, and returns the number of bytes
     * written; DownLoadThread treats a result above 0 as success. A 404 status throws before any
     * file is opened, and any I/O exception propagates to the caller.
     */
    public long downloadUpdateFile(String down_url, String file)
            throws Exception {
        int totalSize;// 文件总大小
        int downloadCount = 0;// 已经下载好的大小
        int updateCount = 0;// 已经在通知栏显示的进度百分比

        InputStream inputStream = null;
        OutputStream outputStream = null;

        URL url = new URL(down_url);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url
                .openConnection();
        httpURLConnection.setConnectTimeout(TIMEOUT);
        httpURLConnection.setReadTimeout(TIMEOUT);
        // 获取下载文件的size
        totalSize = httpURLConnection.getContentLength();
        // Only a 404 status is checked explicitly here; other statuses go on to getInputStream.
        if (httpURLConnection.getResponseCode() == 404) {
            throw new Exception("fail!");
        }
        try {
            inputStream = httpURLConnection.getInputStream();
            outputStream = new FileOutputStream(file, false);// 文件存在则覆盖掉

            byte buffer[] = new byte[1024];
            int readsize = 0;

        // The first read always refreshes the notification, because updateCount is still 0. After
        // that, a refresh happens once the completed percent minus the step reaches updateCount.
        // With 1,000,000 bytes, the first read shows 3% and the next refresh comes at 60,000 bytes
        // (6%). The long cast keeps downloadCount * 100 from overflowing int once more than about
        // 21 MB has been read.
            while ((readsize = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readsize);
                downloadCount += readsize;// 时时获取下载到的大小
                /**
                 * 每当下载大小超过总大小的一定比例时在通知栏更新一次
                 */
                if (updateCount == 0
                        || ((long) downloadCount * 100 / totalSize - down_step_custom) >= updateCount) {
                    // The shown percent advances by one step per refresh rather than jumping to the
                    // measured value.
                    updateCount += down_step_custom;

                    // The same RemoteViews and notification id are reused, so each notify call
                    // replaces the progress shown rather than adding a new notification.
                    contentView.setTextViewText(R.id.notificationPercent, updateCount + "%");
                    contentView.setProgressBar(R.id.notificationProgress, 100, updateCount, false);
                    notification.contentView = contentView;
                    notificationManager.notify(R.layout.notification_item, notification);
                }
            }
            outputStream.flush();
        } finally {
            // Cleanup runs in a fixed order: disconnect, then close the input. The nested finally
            // still closes the output file if closing the input throws.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        }

        return downloadCount;
    }

    private void down() {
        m_mainHandler.post(new Runnable() {
            public void run() {
                update();
            }
        });
    }

    /**
     * Looks for the downloaded APK at a fixed path on external storage and does nothing if no file
     * is there. A file that fails the signature check is deleted and is not offered for install.
     */
    void update() {
        File apk = new File(Environment.getExternalStorageDirectory() + "/ZRCaifuUpdateApplication/",
                           "dralanex.apk");
        if (apk.exists()) {
            if (!isSignedAsThisApp(apk)) {
                apk.delete();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is set so the package installer opens in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apk),
                                 "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    /**
     * 校验安装包的包名与签名是否与当前应用一致
     */
    private boolean isSignedAsThisApp(File apk) {
        // Accepts the archive only if both it and the installed app report at least one signature,
        // the package names match, and the two signature sets are equal. Because they are compared
        // as sets, order and duplicates do not matter. Any exception, such as an unreadable
        // archive, counts as a mismatch.
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apk.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            if (!getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            Set<Signature> archiveSignatures = new HashSet<Signature>(Arrays.asList(archiveInfo.signatures));
            Set<Signature> installedSignatures = new HashSet<Signature>(Arrays.asList(installedInfo.signatures));
            return archiveSignatures.equals(installedSignatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Runs the download off the main thread and reports the outcome to m_mainHandler as a single
     * message. It reads url and FileUtil.updateFile when it starts, so both must be set before
     * start is called.
     */
    private class DownLoadThread extends Thread {
        @Override
        public void run() {
            long len;
            Message msg = new Message();
            try {
                len = downloadUpdateFile(url, FileUtil.updateFile.toString());
                // A zero-byte download sends no message, so neither handler branch runs.
                if (len > 0) {
                    msg.what = DOWN_OK;
                    m_mainHandler.sendMessage(msg);
                }
            } catch (Exception e) {
                // 将DOWN_ERROR信息发给UI主线程执行,失败处理
                e.printStackTrace();
                msg.what = DOWN_ERROR;
                m_mainHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Builds the shared ongoing notification with a custom layout at 0% and posts it under the id
     * R.layout.notification_item, the same id the download loop and the handler use to replace it.
     * It also sets notificationManager, which those callers need.
     */
    public void createNotification() {// 定义Notification
        notification = new Notification(R.mipmap.ic_launcher,
                "聚鑫财富正在下载...", System.currentTimeMillis());// 更改状态栏产生的图标
        notification.flags = Notification.FLAG_ONGOING_EVENT;// 更改为常驻
        // 定义通知栏展现的内容信息
        contentView = new RemoteViews(getPackageName(),
                R.layout.notification_item);
        contentView.setTextViewText(R.id.notificationTitle, "聚鑫财富正在下载...");
        contentView.setTextViewText(R.id.notificationPercent, "0%");
        contentView.setProgressBar(R.id.notificationProgress, 100, 0, false);
        notification.contentView = contentView;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);// 取得NotificationManager
        // 激活通知
        notificationManager.notify(R.layout.notification_item, notification);
    }

    /**
     * 跳转到应用市场
     */
    private void gotoMarketGrade() {
        // Opens the store listing for this package through the market scheme. On a device with no
        // app for that scheme, startActivity throws ActivityNotFoundException, which is turned
        // into a toast.
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            ToastUtil.showToast(this, "对不起！打不开应用市场", false);
        }
    }
}
