/*
 * Screen for inviting friends. It loads share info for the session token, shows a QR code of the
 * returned referral URL with a logo in its centre, and shares that URL through the WX and Tencent
 * SDKs. onCreate binds views, injects services, reads ids and the logo, then starts the load.
 * getDataByNetStatus switches the loading area between an animation and failure images, and
 * tapping that area retries. target_url and image_url are filled by a successful load and read
 * later by the share buttons.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.ShareBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DensityUtil;
import com.dralanex.util.ErrorUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.dralanex.util.WXUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.Hashtable;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 邀请好友界面
 */
public class InviteFriendActivity extends BaseActivity {
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.right_text_button)
    TextView ticket_instruction;
    @InjectView(R.id.invite_friend_content)
    View invite_friend_content;
    @InjectView(R.id.qr_background)
    View qr_background;
    @InjectView(R.id.invite_face_to_face_text)
    ImageView invite_face_to_face_text;
    /**
     * Shows either the loading animation or the failure picture. Its sibling text image follows
     * the same state.
     */
    @InjectView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @InjectView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;
    @InjectView(R.id.qr_image)
    ImageView qr_image;
    @Inject
    MyAccountService myAccountService;
    @Inject
    SessionService sessionService;
    /**
     * Stays null until a load is started with the network on, which is why every stop call checks
     * it first.
     */
    private AnimationDrawable animationDrawable;
    private String token;
    /**
     * Both stay null until a load succeeds, so a share before then sends a null URL.
     */
    private String target_url;
    private String image_url;
    //微信所需
    public static final int THUMB_SIZE = 20;
    private IWXAPI api;
    private String wx_app_id;
    //二维码生成所需
    private Bitmap logo;// 中间的logo
    /**
     * The logo is scaled to a square of twice this value, 40 px, and drawn over the QR code's
     * centre.
     */
    private static final int IMAGE_HALFWIDTH = 20;// 宽度值，影响中间图片大小
    //qq所需
    public Tencent mTencent;

    /**
     * Relies on initData having set wx_app_id first.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, wx_app_id, true);
        // 将应用的appId注册到微信
        api.registerApp(wx_app_id);
    }

    /**
     * Order matters here. Views must be bound and services injected before initData, which reads
     * sessionService and sets the header views, and initData must finish before the load, which
     * uses token and logo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_friends_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
        getDataByNetStatus();
    }

    private void initData() {
        current_activity_name.setText("邀请好友一起赚");
        ticket_instruction.setText("规则");
        ticket_instruction.setVisibility(View.VISIBLE);
        mTencent = Tencent.createInstance(getResources().getString(R.string.tencent_app_id), this);
        wx_app_id = getResources().getString(R.string.wx_app_id);
        regToWx();
        token = sessionService.getToken();
        logo = BitmapFactory.decodeResource(getResources(), R.mipmap.invite_friend_logo);
    }

    private void getDataByNetStatus() {
        // When offline, no request is made and the failure images are shown straight away.
        if (NetWorkUtil.isNetOn(InviteFriendActivity.this)) {
            loadingDataProgress.setImageResource(R.drawable.loading_animation);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            // The cast holds only while R.drawable.loading_animation is an animation drawable.
            animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
            animationDrawable.start();
            getData();
        } else {
            // On a retry while offline, this stops an animation left running by an earlier
            // attempt.
            if (null != animationDrawable && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void getData() {
        // The callback is wrapped with OnResult.on, tied to this activity, with separate success
        // and failure handlers.
        myAccountService.getShareInfo("android", token, OnResult.on(this, new OnResult.Success<ShareBean>() {
            @Override
            public void success(ShareBean share, Response response) {
                // A null error field marks success. A named "stoken" error goes to
                // ErrorUtil.tokenOut, and any other error shows the failure images.
                if (null == share.error) {
                    if (null != animationDrawable && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    loadingDataProgressLayout.setVisibility(View.GONE);
                    invite_friend_content.setVisibility(View.VISIBLE);
                    target_url = share.getRefer_url();
                    image_url = share.getImage_url();
                    //渲染二维码
                    Bitmap bm = null;
                    try {
                        // The code is built from the referral URL and drawn on the main thread,
                        // inside this callback.
                        bm = createCode(target_url, logo, BarcodeFormat.QR_CODE);
                        qr_image.setImageBitmap(bm);
                    } catch (WriterException e) {
                        // If encoding fails, the trace is printed and the QR image stays empty,
                        // while the content view is already shown.
                        e.printStackTrace();
                    }
                } else if("stoken".equals(share.error.name)){
            		ErrorUtil.tokenOut(share.error, InviteFriendActivity.this, sessionService);
				} else {
                    loadingDataProgress.clearAnimation();
                    loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                    loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                // Transport failures show the failure images and a toast, whatever caused them.
                if (null != animationDrawable && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                ToastUtil.showToast(InviteFriendActivity.this, "网络断开，请检查网络连接", false);
            }
        }));
    }

    /**
     * A single listener is shared by the QQ share, the Qzone share and onActivityResult, so share
     * results reach the user as a toast. A cancel is ignored.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtil.showToast(InviteFriendActivity.this, "分享成功", false);
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showToast(InviteFriendActivity.this, uiError.errorMessage, false);
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Every id listed here is wired by the view injector to this one method. The switch dispatches
     * on the id of the tapped view.
     */
    @OnClick({R.id.loading_data_progress_layout, R.id.invite_friend_micro_msg, R.id.invite_friend_friend_circle, R.id.invite_friend_qq, R.id.back, R.id.right_text_button})
    void click(View view) {
        switch (view.getId()) {
            case R.id.loading_data_progress_layout: //重新加载
                getDataByNetStatus();
                break;
            case R.id.invite_friend_micro_msg: //分享微信
                // The installed-app check comes first, so the share request is sent only when that
                // client package is present.
                if (isWeixinAvilible(InviteFriendActivity.this)) {
                    // The friend-circle button below passes 1 as the scene, and this chat button
                    // passes 0.
                    shareWebToWx(target_url, "抢钱了！50元红包等你拿", "示例金融，值得托付！百亿上市公司本息担保，注册即送50元红包！", R.mipmap.ic_launcher, 0);
                } else {
                	ToastUtil.showToast(InviteFriendActivity.this, "未安装微信客户端", false);
                }
                break;
            case R.id.invite_friend_friend_circle: //分享微信朋友圈
            	if (isWeixinAvilible(InviteFriendActivity.this)) {
            		shareWebToWx(target_url, "示例金融，值得托付！百亿上市公司本息担保，注册有惊喜哦，来和我一起赚钱！", "示例金融，值得托付！百亿上市公司本息担保，注册即送50元红包！", R.mipmap.ic_launcher, 1);
            	} else {
            		ToastUtil.showToast(InviteFriendActivity.this, "未安装微信客户端", false);
            	}
                break;
            case R.id.invite_friend_qq: //分享QQ
                // These keys are read by Tencent.shareToQQ. The image is the remote image_url,
                // whereas the WX path uses a local icon.
                Bundle params = new Bundle();
                params.putString("imageUrl", image_url);
                params.putString("appName", "示例金融");
                params.putInt("req_type", 1);
                params.putString("targetUrl", target_url);
                params.putString("title", "抢钱了！50元红包等你拿");
                params.putString("summary", "示例金融，值得托付！百亿上市公司本息担保，注册即送50元红包！");
                doShareToQQ(params);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.right_text_button: //邀请规则
                Intent intent = new Intent();
                intent.setClass(InviteFriendActivity.this, IndexBannerActivity.class);
                // The rules page URL is the apiurl_ string resource with "/account/invite-rules"
                // appended.
                intent.putExtra("REFER_URL", (getResources().getString(R.string.apiurl_) + "/account/invite-rules"));
                intent.putExtra("TITLE", "邀请规则详情");
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Wraps the URL in a webpage message with a title, a description and a thumbnail decoded from
     * a drawable resource. scene chooses the share target.
     */
    private void shareWebToWx(String webUrl, String webTitle, String webDescription, int webPicId, int scene) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = webTitle;
        msg.description = webDescription;
        msg.thumbData = WXUtil.bmpToByteArray(BitmapFactory.decodeResource(getResources(), webPicId), true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as a transaction id, so each request gets its
        // own tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }


    /**
     * 生成中间带logo的二维码
     */
    public Bitmap createCode(String content, Bitmap mBitmap,BarcodeFormat format) throws WriterException {
        //生成中间图片
        Matrix m = new Matrix();
        // The scale makes the logo 2 × IMAGE_HALFWIDTH = 40 px on each side. For a 120 px wide
        // logo, sx = 40 / 120 ≈ 0.333.
        float sx = (float) 2 * IMAGE_HALFWIDTH / mBitmap.getWidth();
        float sy = (float) 2 * IMAGE_HALFWIDTH / mBitmap.getHeight();
        m.setScale(sx, sy);//设置缩放信息
        //将logo图片按martix设置的信息缩放
        Bitmap bitmap = Bitmap.createBitmap(mBitmap, 0, 0,
                mBitmap.getWidth(), mBitmap.getHeight(), m, false);

        MultiFormatWriter writer = new MultiFormatWriter();
        Hashtable hst = new Hashtable();
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");//设置字符集编码类型
        // The requested code size is 200 dp, converted to pixels for this screen's density.
        int widthAndheight = DensityUtil.dip2px(this, 200);

        // Throws WriterException if the content cannot be encoded. The returned matrix may be
        // larger than requested.
        BitMatrix matrix = writer.encode(content, format, widthAndheight, widthAndheight, hst);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // 二维矩阵转为一维像素数组
        int halfW = width / 2;
        int halfH = height / 2;
        // New int arrays are all 0, which is fully transparent in ARGB. Only dark modules and logo
        // pixels get written.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Both bounds are strict, so the centre window covers offsets from -19 to +19
                // around the middle. Any module inside it is replaced by the logo.
                if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH
                        && y > halfH - IMAGE_HALFWIDTH
                        && y < halfH + IMAGE_HALFWIDTH) {
                    // Maps a point in the window to logo coordinates. With width 400, halfW is
                    // 200, so x = 181..219 maps to logo x = 1..39, which stays inside the 40 px
                    // scaled logo.
                    pixels[y * width + x] = bitmap.getPixel(x - halfW + IMAGE_HALFWIDTH, y
                            - halfH + IMAGE_HALFWIDTH);
                } else {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    }
                }

            }
        }

        Bitmap bitmap1 = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        // The stride equals width because pixels is laid out row by row, with no padding.
        bitmap1.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap1;
    }


	/**
     * qq分享
     */
    private void doShareToQQ(final Bundle params) {
        // QQ分享要在主线程做
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The check runs inside the posted Runnable, so it sees mTencent as it is at run
                // time, not at post time.
                if (null != mTencent) {
                    mTencent.shareToQQ(InviteFriendActivity.this, params, iUiListener);
                }
            }
        });
    }

    /**
     * qq空间分享
     */
    private void doShareToQzone(final Bundle params) {
        // QQ空间分享要在主线程做
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Same pattern as doShareToQQ, but it calls shareToQzone with the same listener.
                if (null != mTencent) {
                    mTencent.shareToQzone(InviteFriendActivity.this, params, iUiListener);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the returned result to the Tencent SDK, so the outcome of a QQ share reaches
        // iUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These calls pair with onPageEnd and onPause below, so every visible period is reported
        // as one page session.
        MobclickAgent.onPageStart("InviteFriendActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InviteFriendActivity");
        MobclickAgent.onPause(this);
    }


	/**
	 * Scans every installed package with flags 0 and returns true on the first exact match of the
	 * name. It returns false when the list is null or has no match.
	 */
	public boolean isWeixinAvilible(Context context) {
	    final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
	    List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
	    if(pinfo != null){
		    for (int i = 0; i < pinfo.size(); i++) {
		        String pn = pinfo.get(i).packageName;
		        if (pn.equals("com.tencent.mm")) {
		            return true;
		        }
		    }
	    }
	    return false;
	}
	
	/**
	 * Same scan as isWeixinAvilible, keyed on a different package name. It is static because it
	 * needs no activity state.
	 */
	public static boolean isQQClientAvailable(Context context) {
	    final PackageManager packageManager = context.getPackageManager();
	    List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
	    if(pinfo != null){
		    for (int i = 0; i < pinfo.size(); i++) {
		        String pn = pinfo.get(i).packageName;
		        if (pn.equals("com.tencent.mobileqq")) {
		            return true;
		        }
		    }
	    }
	    return false;
	}
}
