/*
 * Confirms a desktop sign-in request after a code scan. setUp copies the query parameters of the
 * launching link into params, creates the model and loading dialog, then fetches screen content
 * that bindBackground applies to the header, title, image, explanation and buttons. Tapping the
 * login button sends params through loginModel.login; on success a dialog that can't be cancelled
 * waits for confirmation, then posts a bus event and closes the screen. onResume checks the stored
 * user id each time, so returning to this screen with a signed-in user closes it. onCreate must
 * inflate the layout and look up views before setUp, because the background callback writes into
 * those views.
 */
package com.ch999.user.authorization;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch999.View.LoadingDialog;
import com.ch999.View.MDToolbar;
import com.ch999.commonUI.CommonDialog;
import com.ch999.commonUI.DialogUtils;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JiujiCallback;
import com.ch999.jiujibase.view.JiujiBaseActivity;
import com.ch999.user.R;
import com.ch999.user.authorization.model.ScanningBackgroundData;
import com.github.mzule.activityrouter.router.a0_2;
import com.scorpio.baselib.http.callback.SimpleCallback;
import com.scorpio.mylib.Tools.AppInfoUtils;
import com.scorpio.mylib.ottoBusProvider.BusEvent;
import com.scorpio.mylib.ottoBusProvider.BusProvider;
import com.scorpio.mylib.utils.ImageLoadUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import router.Route;

import model.LoginModel;

/**
 * PC扫码登录确认页面
 */

@Route("https://m.shop.example/account/pc-login")
public class AuthorizationLoginActivity extends JiujiBaseActivity implements View.OnClickListener {

    //第一次加载
    private boolean firstResume = true;
    private MDToolbar toolbar;
    private TextView headContentView;
    private Button loginButton;
    private Button cancelButton;
    private Context mContext;
    /**
     * Query parameters of the launching link, filled once in setUp and sent unchanged as the login
     * request; stays empty if the link is missing or cannot be parsed.
     */
    private Map<String, String> params = new HashMap<>();
    private TextView explainView;
    private ImageView invalidImage;
    private LoginModel loginModel;
    private LoadingDialog loadingDialog;

    /**
     * Set while a login request is in flight and cleared in both callbacks, so repeated taps
     * before a reply send only one request.
     */
    private boolean submitting;

    /**
     * 提交登录
     */
    private void submitLogin() {
        // A tap during an outstanding request is dropped, not queued.
        if (submitting)
            return;
        submitting = true;
        loadingDialog.show();
        loginModel.login(this.mContext, params, new JiujiCallback<String>(this.mContext, new SimpleCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception exception, int id) {
                submitting = false;
                loadingDialog.dismiss();
                DialogUtils.showToast(mContext, exception.getMessage());
            }

            @Override
            public void onSucc(@NonNull String object, @Nullable String result, @Nullable String msg, int taskId) {
                submitting = false;
                loadingDialog.dismiss();
                // The OK handler is the only path that posts the success event and finishes; the
                // dialog is made non-cancelable below so a back press or an outside touch can't
                // dismiss it without running onConfirm.
                CommonDialog dialog = DialogUtils.showDialog(mContext, "温馨提示", "登录成功", "确定", false, (dialog1, which) -> {
                    onConfirm(dialog1, which);
                });
                if (dialog != null) {
                    Dialog dia = dialog.getDialog();
                    dia.setCancelable(false);
                    dia.setCanceledOnTouchOutside(false);
                }
            }

            private void onConfirm(DialogInterface dialog1, int which) {
                // Posts a bus event with code 10112 for subscribers, then closes the screen.
                BusEvent event = new BusEvent(10112);
                BusProvider.getInstance().post(event);
                finish();
            }
        });
    }

    /**
     * Applies server-supplied content; a null body leaves the defaults from findViewById in place.
     * The button list decides the layout: null or empty hides both buttons, one entry shows only
     * the login button labelled from index 0, and two or more show both, with index 0 labelling
     * login and index 1 labelling cancel; any further entries are ignored.
     */
    private void bindBackground(ScanningBackgroundData data) {
        if (data == null)
            return;
        headContentView.setText(data.getHeadContent());
        toolbar.setMainTitle(data.getTitle());
        ImageLoadUtils.display(data.getImagePath(), invalidImage);
        explainView.setText(data.getExplain());
        List<ScanningBackgroundData.BtnsBean> btns = data.getBtns();
        if (btns == null || btns.size() < 1) {
            cancelButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.GONE);
            return;
        }
        if (btns.size() < 2) {
            cancelButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            ScanningBackgroundData.BtnsBean loginBtn = btns.get(0);
            loginButton.setText(loginBtn.getText());
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.VISIBLE);
            ScanningBackgroundData.BtnsBean loginBtn = btns.get(0);
            ScanningBackgroundData.BtnsBean cancelBtn = btns.get(1);
            loginButton.setText(loginBtn.getText());
            cancelButton.setText(cancelBtn.getText());
        }
    }

    private void loadBackground() {
        // A failed fetch is dropped silently, so the screen keeps the title and header set in
        // findViewById and both buttons with their layout texts.
        loginModel.fetchBackground(this.mContext, new JiujiCallback<ScanningBackgroundData>(this.mContext, new SimpleCallback()) {

            @Override
            public void onError(@NonNull Call call, @NonNull Exception exception, int id) {

            }

            @Override
            public void onSucc(@NonNull ScanningBackgroundData object, @Nullable String result, @Nullable String msg, int taskId) {
                bindBackground(object);
            }
        });
    }

    private static void onLoginChecked(Boolean result) {
    }

    /**
     * On the first resume a signed-in user triggers a login check whose result is discarded; on
     * any later resume a non-empty user id closes the screen at once.
     */
    private void checkLoginStatus() {
        String userId = BaseInfo.getInstance(context).getInfo().getUserId();
        if (firstResume) {
            firstResume = false;
            if (AppInfoUtils.isNotEmpty(userId)) {
                BaseInfo.getInstance(mContext).checkLogin().subscribe(AuthorizationLoginActivity::onLoginChecked);
            }
        } else {
            //非首次进入页面,且用户已登录,则退出登录页面
            if (AppInfoUtils.isNotEmpty(userId))
                finish();
        }
    }

    @Override
    public void findViewById() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.getRightTitleView().setVisibility(View.GONE);
        toolbar.setMainTitle("登录确认");
        // Only the right menu action does anything: it closes the screen.
        toolbar.setOnMenuClickListener(new MDToolbar.OnMenuClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                finish();
            }
        });
        headContentView = findViewById(R.id.tv_delivery_speed);
        loginButton = findViewById(R.id.btn_user_login);
        loginButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.btn_user_cancel_login);
        cancelButton.setOnClickListener(this);
        invalidImage = findViewById(R.id.iv_invalid);
        explainView = findViewById(R.id.tv_explain);
        // Default header built from the app name; bindBackground replaces it when content arrives.
        headContentView.setText("登录" + context.getString(R.string.app_name) + "PC端");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_user_login) {
            submitLogin();
        } else if (id == R.id.btn_user_cancel_login) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization_login);
        // mContext must be set before setUp, which hands it to the loading dialog and the model
        // calls.
        this.mContext = this;
        findViewById();
        setUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkLoginStatus();
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void setUp() {
        // The model and dialog are created here, before loadBackground runs and before any tap can
        // reach submitLogin.
        loginModel = new LoginModel();
        loadingDialog = new LoadingDialog(mContext);
        try {
            String link = getIntent().getStringExtra(a0_2.a);
            Uri uri = Uri.parse(link);
            Set<String> names = new HashSet<>();
            // Only hierarchical URIs expose query parameters; an opaque link leaves names empty
            // and params unchanged. For a query a=1&b=2, params becomes {a=1, b=2}; a repeated
            // name keeps its first value.
            if (uri.isHierarchical()) {
                names = uri.getQueryParameterNames();
            }
            for (String name : names) {
                String value = uri.getQueryParameter(name);
                params.put(name, value);
            }
        } catch (Exception e) {
            // Any failure reading or parsing the link is swallowed, so the screen still loads its
            // content with whatever params were copied before the failure.
            e.printStackTrace();
        }
        loadBackground();
    }
}
