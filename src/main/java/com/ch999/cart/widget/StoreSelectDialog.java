/*
 * Shows a full-width dialog anchored to the bottom of the screen for picking a store within a
 * city, with a keyword search and a city picker that is built on first use and shown in place of
 * the store list. Stores are fetched by city id and keyword, merged into one list with nearby
 * stores first, and drawn by an adapter that shares that same list object. Picking a city updates
 * cityId, tells the listener and reloads the stores. Tapping a store records its id, dismisses the
 * dialog and reports it. The constructor builds the views and the dialog at once, so the setters
 * work straight after construction, and showStores either fetches data first or shows the dialog
 * directly.
 */
package com.ch999.cart.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.cart.R;
import com.ch999.cart.adapter.DialogStoreAdapter;
import com.ch999.commonModel.ProvinceData;
import com.ch999.commonUI.CustomDialog;
import com.ch999.commonUI.Toasts;
import com.ch999.jiujibase.data.StoreBean;
import com.ch999.jiujibase.data.StoryInfoEntity;
import com.ch999.jiujibase.request.StoreRequest;
import com.ch999.jiujibase.util.NumberUtil;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.jiujibase.util.ScreenUtil;
import com.ch999.jiujibase.view.SelectCityView;
import com.ch999.jiujibase.view.TextImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.monkeylu.fastandroid.safe.DialogSafety;
import com.scorpio.baselib.http.callback.ResponseParser;
import com.scorpio.mylib.Tools.Logger;
import com.scorpio.mylib.http.iface.DataResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import okhttp3.Call;

import rx.android.schedulers.AndroidSchedulers;

public class StoreSelectDialog {

    /**
     * Context, width, height and cityName must be set before initDialog, because createView and
     * createDialog read them.
     */
    public StoreSelectDialog(Context context, int cityId, String cityName) {
        this.context = context;
        this.cityId = cityId;
        this.cityName = cityName;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.dialogHeight = ScreenUtil.getDialogHeight(context);
        initDialog();
    }

    private CustomDialog dialog;
    private DialogStoreAdapter storeAdapter;
    private StoreRequest storeRequest = new StoreRequest();
    /**
     * Cached after the first successful load, so later showCityPicker calls build the picker
     * without another request.
     */
    private ArrayList<ProvinceData> provinces;
    private int cityId;
    private int selectedStoreId;
    /**
     * These views and the context are package-private so ShowCityViewCallback can switch them
     * between store mode and city mode.
     */
    Context context;
    RecyclerView storeList;
    TextImageView cityView;
    LinearLayout searchLayout;
    FrameLayout cityContainer;
    private StoreSelectListener listener;
    private int screenWidth;
    /**
     * Starts empty, so the first fetch is unfiltered.
     */
    private String keyword = "";
    /**
     * The same instance is given to the adapter in createView, so refreshStores changes it in
     * place and never reassigns it.
     */
    private List<StoreBean> stores = new ArrayList<>();
    /**
     * Null until the first fetch or setStoryInfo; showStores uses the null case to decide whether
     * to fetch first.
     */
    private StoryInfoEntity storyInfo;
    private String cityName;
    private EditText searchEdit;
    private int dialogHeight;

    private void createDialog(int height, int width, View view) {
        dialog = new CustomDialog(context);
        dialog.setPadding(0);
        dialog.setCustomView(view);
        dialog.setAnimationStyle(R.style.ProductDetailDialogAnimation);
        dialog.setHeight(height);
        dialog.setWidth(width);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.create();
    }

    /**
     * Fetches and caches the provinces, then calls showCityPicker again, which now takes the
     * branch that builds the picker; on a null or empty result it only shows a toast and never
     * calls response, so the picker stays hidden.
     */
    private void loadProvinces(FrameLayout cityContainer, DataResponse response) {
        storeRequest.getProvinces(context, 1, new ResultCallback<List<ProvinceData>>(context, new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                showToast(e.getMessage());
            }

            @Override
            public void onSucc(@NotNull List<ProvinceData> result, @Nullable String extra, @Nullable String extraMsg, int id) {
                provinces = (ArrayList<ProvinceData>) result;
                if(provinces == null || provinces.isEmpty()) {
                    showToast("获取地区信息失败");
                    return;
                }
                showCityPicker(cityContainer, response);
            }
        });
    }
    /**
     * Reads cityId and keyword at the time of the call; on success it replaces storyInfo and
     * refreshes with show set to true, so a hidden dialog opens.
     */
    private void loadStoryInfo() {
        storeRequest.getStores(context, String.valueOf(cityId), "", "", keyword, new ResultCallback<StoryInfoEntity>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(e.getMessage());
            }

            @Override
            public void onSucc(StoryInfoEntity response, String extra, String extraMsg, int id) {
                storyInfo = response;
                refreshStores(true);
            }
        });
    }

    /**
     * Requires a non-null storyInfo. Example: 2 nearby and 5 other stores give 7 rows with the
     * nearby ones first; a null list adds nothing. It also returns the layout to store mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void refreshStores(boolean show) {
        List<StoreBean> allStore = storyInfo.getAllStore();
        List<StoreBean> nearStore = storyInfo.getNearStore();
        stores.clear();
        if (nearStore!=null)
            stores.addAll(nearStore);
        if (allStore!=null)
            stores.addAll(allStore);
        storeAdapter.notifyDataSetChanged();

        // 界面状态切换
        cityContainer.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        cityView.setVisibility(View.VISIBLE);
        storeList.setVisibility(View.VISIBLE);

        // Passing false only fills the data, and an already visible dialog is not shown again.
        if(show && !dialog.isShowing()) {
            DialogSafety.INSTANCE.safeShow(dialog.getDialog());
        }
    }

    private void initDialog() {
        View dialogView = createView();
        createDialog(dialogHeight, screenWidth, dialogView);
    }

    private void onCloseClicked(View v) {
        DialogSafety.INSTANCE.safeDismiss(dialog.getDialog());
    }

    /**
     * Returns true only for the search key, so only that key's event is consumed and other editor
     * actions keep their normal behaviour.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = searchEdit.getText().toString();
            loadStoryInfo();
            return true;
        }
        return false;
    }

    /**
     * Runs after the debounce; an empty keyword hides the clear icon and reloads the unfiltered
     * list.
     */
    private void onSearchTextChanged(ImageView clearView, CharSequence cs) {
        keyword = cs.toString();
        if (TextUtils.isEmpty(keyword)) {
            clearView.setVisibility(View.GONE);
        } else {
            clearView.setVisibility(View.VISIBLE);
        }
        loadStoryInfo();
    }

    /**
     * Supplying an error handler keeps RxJava from throwing when the text stream fails; the error
     * is dropped.
     */
    private static void ignoreError(Throwable e) {
    }

    /**
     * Clearing the text goes through the text-change stream, which later hides the clear icon and
     * reloads the list.
     */
    private void clearSearch(View v) {
        searchEdit.setText("");
    }

    /**
     * Works as a toggle: in store mode it opens the picker, otherwise it returns to store mode
     * without changing the city.
     */
    private void onCityClicked(View v) {
        if(searchLayout.getVisibility() == View.VISIBLE) {
            showCityPicker(cityContainer, new ShowCityViewCallback(this));
        } else {
            searchLayout.setVisibility(View.VISIBLE);
            cityView.setVisibility(View.VISIBLE);
            storeList.setVisibility(View.VISIBLE);
            cityContainer.setVisibility(View.GONE);
        }
    }

    private void showCityPicker(FrameLayout cityContainer, DataResponse response) {
        // A child means the picker was already built, so it is reused and the callback runs at
        // once.
        if(cityContainer.getChildCount() > 0) {
            response.onSucc(null);
            return;
        }
        if (provinces != null && !provinces.isEmpty()) {
            SelectCityView selectCityView = new SelectCityView(context, provinces, null, cityId, false, false, false);
            selectCityView.initView();
            selectCityView.setNeedUpdateSelected(true);
            selectCityView.setBackgroundResource(R.drawable.bg_bottom_dialog_corner);
            selectCityView.setSucessListener(new SelectCityView.OnSelectListener() {
                @Override
                public void onSelected(String txt, String dqcode) {
                    try {
                        // Keeps the text after the last colon, e.g. "a:b:c" gives "c" and a code
                        // "1:2:53" gives 53; any exception is logged and the remaining steps are
                        // skipped.
                        cityName = txt.substring(txt.lastIndexOf(":") + 1);
                        cityId = NumberUtil.parseInt(dqcode.substring(dqcode.lastIndexOf(":") + 1));
                        if(listener != null) {
                            listener.onCitySelected(cityId);
                        }
                        cityView.setText(cityName);
                        // This reload's refreshStores hides the picker again, since this listener
                        // never changes visibility itself.
                        loadStoryInfo();
                    } catch (Exception e) {
                        Logger.log(e.toString());
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            // The picker is added only once, and later calls reuse it through the child-count
            // check.
            cityContainer.addView(selectCityView);
            response.onSucc(null);
        } else {
            loadProvinces(cityContainer, response);
        }
    }

    /**
     * Null or empty messages, such as an exception without a message, are not shown.
     */
    private void showToast(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            Toasts.show(context, msg);
        }
    }

    /**
     * Called from the constructor; it fills the view fields and the adapter that the other methods
     * rely on.
     */
    public View createView() {
        LinearLayout dialogRoot = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.cart_select_store_new, null);
        storeList = dialogRoot.findViewById(R.id.rv_store);
        storeList.setLayoutManager(new LinearLayoutManager(context));
        storeAdapter = new DialogStoreAdapter(context, stores);
        storeList.setAdapter(storeAdapter);
        storeAdapter.setEmptyView(R.layout.layout_store_empty);
        storeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes stores directly, because the adapter wraps that same list.
                StoreBean storeBean = stores.get(position);
                selectedStoreId = storeBean.getId();
                storeAdapter.setSelectedId(selectedStoreId);
                storeAdapter.notifyDataSetChanged();
                // The dialog is dismissed before the listener is told which store was picked.
                DialogSafety.INSTANCE.safeDismiss(dialog.getDialog());
                if (null != listener) {
                    listener.onStoreSelected(storeBean);
                }
            }
        });

        cityContainer = dialogRoot.findViewById(R.id.ll_city_view);
        cityView = dialogRoot.findViewById(R.id.tv_city_name);
        dialogRoot.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
        searchLayout = dialogRoot.findViewById(R.id.search_layout);
        searchEdit = dialogRoot.findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(this::onSearchAction);
        ImageView clearView = dialogRoot.findViewById(R.id.btn_clear);
        // skip(1) drops the current text, which RxTextView emits on subscribe, so creating the
        // view does not start a fetch; debounce waits for 500 ms without typing, and observeOn
        // brings the result back to the main thread.
        RxTextView.textChanges(searchEdit)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(cs -> onSearchTextChanged(clearView, cs), StoreSelectDialog::ignoreError);
        clearView.setOnClickListener(this::clearSearch);
        dialogRoot.findViewById(R.id.tv_city_name).setOnClickListener(this::onCityClicked);
        // A fixed default label is used when no city name was given.
        cityView.setText(TextUtils.isEmpty(cityName) ? "昆明市区" : cityName);
        return dialogRoot;
    }

    public void setListener(StoreSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the id and passes it to the adapter, which uses it to mark the selected row.
     */
    public void setSelectedStoreId(int selectedStoreId) {
        this.selectedStoreId = selectedStoreId;
        storeAdapter.setSelectedId(selectedStoreId);
    }

    /**
     * Fills the list without showing the dialog, and makes a later showStores show it without
     * fetching.
     */
    public void setStoryInfo(StoryInfoEntity storyInfo) {
        this.storyInfo = storyInfo;
        refreshStores(false);
    }

    public void showStores() {
        if(storyInfo == null) {
            loadStoryInfo();
        } else {
            DialogSafety.INSTANCE.safeShow(dialog.getDialog());
        }
    }

    /**
     * onCitySelected fires before the stores for the new city are reloaded, and onStoreSelected
     * fires after the dialog is dismissed.
     */
    public interface StoreSelectListener {
        void onCitySelected(int cityId);
        void onStoreSelected(StoreBean storeBean);
    }
}
