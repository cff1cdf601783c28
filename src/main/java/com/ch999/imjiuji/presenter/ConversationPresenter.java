/*
 * Connects a conversation screen to IMConversationHelper. Callers ask it to load the history
 * conversation list or one user's info. It turns each asynchronous helper result into a call on
 * the ConversationView it was built with. Failures are logged and passed on as the exception's
 * localized message. Successes are logged with the server message and handed over as parsed
 * objects, and a loaded user's info is also saved through UserInfoManager.
 */
package com.ch999.imjiuji.presenter;

import android.content.Context;

import com.torvinor.bauhinia.helper.IMHelper;
import com.ch999.imjiuji.helper.IMConversationHelper;
import com.ch999.imjiuji.model.IMMyConversation;
import com.ch999.imjiuji.realm.object.IMUserInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.callback.ResponseParser;
import com.scorpio.mylib.Tools.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import okhttp3.Call;
import userinfo.UserInfoManager;

public class ConversationPresenter {
    private ConversationView view;
    private IMConversationHelper imHelper;
    private Context context;

    public ConversationPresenter(Context context, ConversationView view) {
        this.context = context;
        // The helper is built from the same context that is later given to every ResultCallback.
        imHelper = new IMConversationHelper(context);

        this.view = view;
    }

    /**
     * Each load method reports through its own pair of these methods, one for success and one for
     * failure.
     */
    public interface ConversationView {
        public void onConversationsLoaded(List<IMMyConversation> conversations);

        public void onConversationsFailed(String errorMessage);

        public void onUserInfoLoaded(IMUserInfo userInfo);

        public void onUserInfoFailed(String errorMessage);
    }

    public void loadHistoryConversations() {
        // A ResponseParser turns the helper's response into the conversation list before onSucc
        // runs.
        imHelper.getHistoryConversations(new ResultCallback<List<IMMyConversation>>(context, new ResponseParser()) {

            @Override
            public void onError(@NotNull Call call, @NotNull Exception exception, int id) {
                Logger.debug(IMHelper.IMOA_LOG_TAG, "getHistoryConvFail:" + exception.getLocalizedMessage());
                view.onConversationsFailed(exception.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull List<IMMyConversation> response, @Nullable String msg, @Nullable String desc, int id) {
                Logger.debug(IMHelper.IMOA_LOG_TAG, "getHistoryConvSucc:" + msg);
                view.onConversationsLoaded(response);
            }
        });
    }

    /**
     * The target and type values go unchanged to getUserInfoByUsername.
     */
    public void loadUserInfo(String target, String type) {
        imHelper.getUserInfoByUsername(context, target, type, new ResultCallback<IMUserInfo>(context, new ResponseParser()) {

            @Override
            public void onError(@NotNull Call call, @NotNull Exception exception, int id) {
                Logger.debug(IMHelper.IMOA_LOG_TAG, "getUserInfoByUsernameFail:" + exception.getLocalizedMessage());
                view.onUserInfoFailed(exception.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull IMUserInfo userInfo, @Nullable String msg, @Nullable String desc, int id) {
                Logger.debug(IMHelper.IMOA_LOG_TAG, "getUserInfoByUsernameSucc:" + msg);
                view.onUserInfoLoaded(userInfo);
                // This runs only after onUserInfoLoaded returns, so the view sees the user info
                // before it is saved.
                UserInfoManager.getInstance().save(userInfo);
            }
        });
    }

}
