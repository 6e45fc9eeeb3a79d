/*
 * Runs the shop's search screen, where the user searches either goods or shops and gets there by
 * typing, tapping a hot keyword, picking a history entry or speaking. The label text of chooes_tv
 * ("商品" for goods, anything else for shops) is the mode that decides which screen a query opens
 * and which history list records it. Both histories live in the "user" SharedPreferences as
 * indexed keys (history_0…, shop_history_0…) plus a size key; initDatas loads them into the lists
 * the adapters wrap. Voice input goes through an iFlytek SpeechRecognizer whose partial results
 * are joined into the search box, and the final result triggers the search button.
 */
package com.melrolio.app.txyzshop.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.SearchHistoryAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.HotKeywordModel;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.other_utils.RxPermissions;
import com.melrolio.app.txyzshop.util.JsonParser;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 搜索页
 */

public class SearchActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    /**
     * The trimmed text of this box is the query for every search path, and voice results are
     * written into it.
     */
    @BindView(R.id.keyword_tv)
    AutoCompleteTextView sreach_tv;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.clear_btn)
    Button clearBtn;
    @BindView(R.id.history_lv)
    ListView historyLv;

    @BindView(R.id.hotkey)
    LinearLayout hotkey_ll;

    private static String TAG = SearchActivity.class.getSimpleName();

    private int findFlag = 0;

    private SearchHistoryAdapter adapter;
    private SearchHistoryAdapter shopadapter;

    /**
     * Its visible text, "商品" or "店铺", is the search mode that toGoodsList reads; setGoods and
     * setShop change it.
     */
    @BindView(R.id.tochooes)
    TextView chooes_tv;
    @BindView(R.id.sreach_choose)
    RelativeLayout sreachChoose;
    @BindView(R.id.product_voice_linearLayout)
    LinearLayout productVoiceLinearLayout;
    @BindView(R.id.LY)
    ImageView Record;
    /**
     * Same list instance the goods adapter wraps, so clearing it and notifying the adapter updates
     * the ListView directly.
     */
    private List<String> historyList = new ArrayList<>();
    private SharedPreferences sharedPreferences = null;
    private SearchActivity activity;
    private List<String> shop_historyList = new ArrayList<>();
    @BindView(R.id.shop_history_lv)
    ListView shopListView;
    @BindView(R.id.goods)
    RelativeLayout goodsLay;
    @BindView(R.id.shop)
    RelativeLayout shopLay;
    @BindView(R.id.shop_voice_linearLayout)
    LinearLayout shopVoiceLinearLayout;
    private PopupWindow popupWindow;

    //语音转文字
    private ImageView voice_anim_imageView;
    private LinearLayout close_pop_linearLayout; //取消按钮
    private TextView close_pop_textView;  //取消Text;
    private TextView name_type_textView; //类型
    private SpeechRecognizer mIat;//语音对象
    private String engineType = "cloud";
    /**
     * Keyed by the result's sn field; LinkedHashMap keeps insertion order so the joined text
     * follows the order results arrived.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();//用HashMap存储听写结果

    /**
     * Rejects an empty query, opens the goods list (query passed through Application "find_data")
     * or the shop search, then empties the box and prepends the query to the matching stored
     * history.
     */
    @OnClick(R.id.search_btn)
    void toGoodsList() {
        if (sreach_tv.getText().toString().trim().equals("")) {
            toastL("你还没有输入哟！");
            return;
        }
        if (chooes_tv.getText().toString().trim().equals("商品")) {
            Application.put("find_data", sreach_tv.getText().toString().trim());
            startActivity(GoodsListActivity.class);
        } else {
            SearchStoreActivity.startSearchStoreActivity(this,sreach_tv.getText().toString().trim());
        }

        // The query is captured before setText("") clears the box, so the history step below still
        // has it.
        String data = sreach_tv.getText().toString().trim();
        sreach_tv.setText("");

        // Mode is read again from the label; it has not changed since the navigation above, so the
        // history written matches the screen that was opened.
        if (chooes_tv.getText().toString().trim().equals("商品")) {
            int historySize = sharedPreferences.getInt("history_size", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            List<String> list = new ArrayList<>();

            // Keeps at most the first 9 old entries but removes every old key, so stale keys
            // beyond the new size never remain. Example: size 12 keeps entries 0–8, removes keys
            // 0–11, then the new query is prepended giving 10 entries written as
            // history_0–history_9.
            for (int i = 0; i < historySize; i++) {
                if (list.size() < 9) {
                    list.add(sharedPreferences.getString("history_" + i, ""));
                }
                editor.remove("history_" + i);
            }
            // Duplicates are not filtered: searching the same word twice stores it twice, at
            // positions 0 and 1.
            if (data != null && !data.equals("")) {
                list.add(0, data);
            }

            for (int i = 0; i < list.size(); i++) {
                editor.putString("history_" + i, list.get(i));
            }

            // The size key must match the number of indexed keys written, since every reader loops
            // from 0 to this size.
            editor.putInt("history_size", list.size());

            editor.commit();
        } else {
            // Same capped rewrite as the goods branch, but on the shop_history_ keys, so the two
            // histories never share entries.
            int historySize = sharedPreferences.getInt("shop_history_size", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            List<String> list = new ArrayList<>();

            for (int i = 0; i < historySize; i++) {
                if (list.size() < 9) {
                    list.add(sharedPreferences.getString("shop_history_" + i, ""));
                }
                editor.remove("shop_history_" + i);
            }
            if (data != null && !data.equals("")) {
                list.add(0, data);
            }

            for (int i = 0; i < list.size(); i++) {
                editor.putString("shop_history_" + i, list.get(i));
            }

            editor.putInt("shop_history_size", list.size());

            editor.commit();
        }
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected int getLay() {
        return R.layout.search_act_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    /**
     * requestPermission may finish the screen if audio recording is refused; initDatas sets
     * activity and sharedPreferences, which the hot-keyword callback and every history writer
     * depend on.
     */
    protected void init() {
        requestPermission();
        initHotKey();
        initDatas();
        initViewOper();
    }


    @OnClick(R.id.tochooes)
    void toChooes() {
        // Toggles the mode-picker panel open or closed.
        if (sreachChoose.getVisibility() == View.GONE) {
            sreachChoose.setVisibility(View.VISIBLE);
        } else {
            sreachChoose.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.dissmis)
    void dissmis() {
        dissmisChooes();
    }

    /**
     * Switches to goods mode: the label text set here is what toGoodsList compares against "商品".
     */
    @OnClick(R.id.goods)
    void setGoods() {
        setChooes(true);
        chooes_tv.setText("商品");
        sreach_tv.setHint("搜索商品");
        findFlag = 0;
        dissmisChooes();
    }

    @OnClick(R.id.shop)
    void setShop() {
        setChooes(false);
        findFlag = 1;
        chooes_tv.setText("店铺");
        sreach_tv.setHint("搜索店铺");
        dissmisChooes();
    }

    /**
     * Flips the panel's visibility, so called right after a choice while the panel is open it
     * hides the panel.
     */
    private void dissmisChooes() {
        if (sreachChoose.getVisibility() == View.VISIBLE) {
            sreachChoose.setVisibility(View.GONE);
        } else {
            sreachChoose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the check row for the selected mode and hides the other; true means goods, false means
     * shops.
     */
    private void setChooes(boolean flag) {
        if (flag) {
            goodsLay.setVisibility(View.VISIBLE);
            shopLay.setVisibility(View.GONE);
        } else {
            goodsLay.setVisibility(View.GONE);
            shopLay.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fetches hot keywords and adds one clickable item per keyword to hotkey_ll; a failed fetch is
     * ignored and leaves the row empty.
     */
    private void initHotKey() {
        DataUtils.getHotData(new DataUtils.Get<HotKeywordModel>() {
            @Override
            public void Success(HotKeywordModel model) {
                // activity is set by initDatas and cleared in onDestroy, so a result arriving
                // after the screen is destroyed adds nothing.
                if (activity == null) {
                    return;
                }
                List<String> datas = model.getData();
                for (String data : datas) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 10, 10, 10);
                    LinearLayout hotkeyFather = (LinearLayout) (activity.getLayoutInflater().inflate(R.layout.hotkey_item, null));
                    final TextView textView = hotkeyFather.findViewById(R.id.keyword);
                    textView.setText(data);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String data = textView.getText().toString();

                            // A hot keyword is always recorded in the goods history and opens the
                            // goods list, whichever mode is selected; it uses the same
                            // keep-9-and-prepend rewrite as toGoodsList.
                            int historySize = sharedPreferences.getInt("history_size", 0);
                            SharedPreferences.Editor editor = sharedPreferences.edit();

                            List<String> list = new ArrayList<>();

                            for (int i = 0; i < historySize; i++) {
                                if (list.size() < 9) {
                                    list.add(sharedPreferences.getString("history_" + i, ""));
                                }
                                editor.remove("history_" + i);
                            }
                            list.add(0, data);

                            for (int i = 0; i < list.size(); i++) {
                                editor.putString("history_" + i, list.get(i));
                            }

                            editor.putInt("history_size", list.size());

                            editor.commit();

                            Application.put("find_data", data);
                            startActivity(GoodsListActivity.class);
                        }
                    });
                    hotkey_ll.addView(hotkeyFather, params);
                }
            }

            @Override
            public void Errors(Throwable error) {

            }
        });
    }

    /**
     * Loads both histories from SharedPreferences in stored order; a missing size key gives 0, so
     * a first run yields empty lists.
     */
    public void initDatas() {

        activity = this;

        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        int historySize = sharedPreferences.getInt("history_size", 0);
        Log(historySize + "",1);
        for (int i = 0; i < historySize; i++) {
            // An index key missing below the stored size reads as an empty string rather than
            // being skipped.
            historyList.add(sharedPreferences.getString("history_" + i, ""));
        }

        int shop_historySize = sharedPreferences.getInt("shop_history_size", 0);
        for (int i = 0; i < shop_historySize; i++) {
            shop_historyList.add(sharedPreferences.getString("shop_history_" + i, ""));
        }
    }

    /**
     * Must run after initDatas, because the adapters wrap the lists it fills.
     */
    public void initViewOper() {
        adapter = new SearchHistoryAdapter(this, historyList);

        shopadapter = new SearchHistoryAdapter(this, shop_historyList);

        historyLv.setAdapter(adapter);
        shopListView.setAdapter(shopadapter);
    }


    /**
     * One handler for the goods clear button and both voice buttons; voice hides the keyboard,
     * shows the listening popup, then starts recognition.
     */
    @OnClick({R.id.clear_btn, R.id.shop_voice_linearLayout, R.id.product_voice_linearLayout})
    void clear(View view) {
        switch (view.getId()) {
            case R.id.clear_btn:
                // Removes keys only up to the stored size, then zeroes the size; the shop history
                // is untouched.
                int historySize = sharedPreferences.getInt("history_size", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                for (int i = 0; i < historySize; i++) {
                    editor.remove("history_" + i);
                }

                editor.putInt("history_size", 0);

                editor.commit();
                historyList.clear();
                adapter.notifyDataSetChanged();
                toastL("清空商品搜素搜历史成功！");
                break;
            case R.id.product_voice_linearLayout:
                hideInput();
                // Type 0 makes the popup prompt for a goods name; 1 prompts for a shop name.
                showVoiceSearch(this, productVoiceLinearLayout, 0);

                voiceDivid();
                break;

            case R.id.shop_voice_linearLayout:
                hideInput();
                showVoiceSearch(this, productVoiceLinearLayout, 1);

                voiceDivid();
                break;
        }
    }


    /**
     * Nulling activity here is what stops a late hot-keyword response from touching the destroyed
     * views; an active recognition session is cancelled so no callback runs after this point.
     */
    @Override
    protected void onDestroy() {
        historyList = null;
        shop_historyList = null;
        adapter = null;
        shopadapter = null;
        hotkey_ll.removeAllViews();
        activity = null;
        sharedPreferences = null;

        EventBus.getDefault().unregister(this);

        if (mIat != null) {
            mIat.cancel();
        }

        Log.e(TAG, "onDestroy");
        System.gc();
        super.onDestroy();
    }

    /**
     * Opens the goods list for the tapped entry and closes this screen, so Back does not return
     * here.
     */
    @OnItemClick(R.id.history_lv)
    void searchHistory(AdapterView<?> parent, View view, int position, long id) {
        // getItem returns the adapter's entry as an Object, stored as is under "find_data".
        Application.put("find_data", parent.getAdapter().getItem(position));
        startActivity(GoodsListActivity.class);
        finish();
    }

    /**
     * Same clearing as the goods branch of clear, applied to the shop_history_ keys and list.
     */
    @OnClick(R.id.shopclear)
    void shopclear() {
        int historySize = sharedPreferences.getInt("shop_history_size", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        for (int i = 0; i < historySize; i++) {
            editor.remove("shop_history_" + i);
        }
        editor.putInt("shop_history_size", 0);

        editor.commit();

        shop_historyList.clear();
        shopadapter.notifyDataSetChanged();
        toastL("清空店铺搜索搜索成功！");
    }


    /**
     * Opens the shop search for the tapped entry and closes this screen.
     */
    @OnItemClick(R.id.shop_history_lv)
    void shopsearchHistory(AdapterView<?> parent, View view, int position, long id) {
        SearchStoreActivity.startSearchStoreActivity(this, (String) parent.getAdapter().getItem(position));
        finish();
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    /**
     * Each call clears earlier results and creates a fresh recognizer with JSON output, Mandarin
     * Chinese and cloud engine before listening starts.
     */
    private void voiceDivid() {
        mIatResults.clear();
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        mIat.setParameter("cloud_grammar", null);
        mIat.setParameter("subject", null);
        mIat.setParameter("result_type", "json");
        mIat.setParameter("engine_type", engineType);
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "zh_cn");
        // vad_bos and vad_eos are silence limits in milliseconds: 4000 before speech begins, 1000
        // after it stops.
        mIat.setParameter("vad_bos", "4000");
        mIat.setParameter("vad_eos", "1000");
        mIat.setParameter("asr_ptt", "0");
        // Results and errors come back through mRecogListener.
        mIat.startListening(mRecogListener);
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        // A non-zero code means initialisation failed; it is only logged, and startListening is
        // still called.
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != 0) {
                Log.e("TAG", "初始化失败，错误码：" + code);
            }
        }
    };

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecogListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
        }

        // Any recognition error is reported with the same "said nothing" toast and closes the
        // listening popup.
        @Override
        public void onError(SpeechError error) {
            Toast.makeText(SearchActivity.this, "您好像什么也没说！", Toast.LENGTH_SHORT).show();

            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
        }

        // Each result, partial or final, is merged into the search box; the popup is dismissed on
        // the first one.
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results);

            if (popupWindow != null) {
                popupWindow.dismiss();
            }

            // Only the final result with non-empty text starts a search, through the button so
            // toGoodsList applies the current mode.
            if (isLast && !TextUtils.isEmpty(sreach_tv.getText())) {
                searchBtn.performClick();
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    /**
     * Extracts the text of one result, stores it under its sn, and rewrites the box with all
     * fragments of this session joined in order.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString returns an empty string when sn is absent; if parsing fails sn stays null,
            // and that null is still used as the map key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A result with an sn already present replaces the earlier fragment instead of adding a
        // second one.
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        sreach_tv.setText(resultBuffer.toString());
        // Moves the cursor to the end of the inserted text.
        sreach_tv.setSelection(sreach_tv.length());
    }

    /**
     * Asks for microphone access on startup; refusal shows a notice and finishes the activity,
     * errors are ignored.
     */
    private void requestPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            AndroidUtils.show("请到设置中允许部分权限，否则程序无法运行！");
                            finish();
                        }
                    }
                });
    }

    /**
     * 转文字
     */
    private void showVoiceSearch(Context context, View parent, int type) {
        // Each voice tap builds a new popup and replaces the field, so the recognizer callbacks
        // dismiss the most recent one.
        popupWindow = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.voice_record_layout, null);//subView
        popupWindow.setContentView(view);//设置子View
        popupWindow.setOutsideTouchable(true);//设置可触
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));//背景透明
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        close_pop_linearLayout = view.findViewById(R.id.close_pop_linearLayout);//完成按钮
        close_pop_textView = view.findViewById(R.id.close_pop_textView);//完成按钮
        voice_anim_imageView = view.findViewById(R.id.voice_anim_imageView);
        ((Animatable) voice_anim_imageView.getDrawable()).start();
        name_type_textView = view.findViewById(R.id.name_type_textView);


        if (type == 0) {
            name_type_textView.setText("说出您要的商品名称");
        } else {
            name_type_textView.setText("说出您要的店铺名称");
        }
        // Both close controls only dismiss the popup.
        close_pop_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        close_pop_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    private void hideInput() {
        // peekDecorView returns null when the window has no decor view yet, in which case there is
        // no keyboard to hide.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
