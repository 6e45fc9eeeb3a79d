/*
 * Screen where the user picks an invoice type, a content line, a title and a tax number; it then
 * posts the result as a ReceiptEvent on EventBus and closes. On start, initView calls init, which
 * reads the Receipt held by Application, fetches the saved receipt list and then the content
 * options. Only after the content call ends, either way, does initUi wire the listeners and
 * restore the earlier choice. The tag of the checked type radio ("0", "1" or anything else)
 * decides which sections are visible and which fields ok() checks. Tapping the title opens a
 * drop-down of saved receipts that fills the fields, and ok() may save a new receipt on the server
 * before commit() posts the event.
 */
package com.melrolio.app.txyzshop.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.ReceiptAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.ReceiptEvent;
import com.melrolio.app.txyzshop.model.Receipt;
import com.melrolio.app.txyzshop.model.ReceiptContentModel;
import com.melrolio.app.txyzshop.model.ReceiptListModel;
import com.melrolio.app.txyzshop.model.ReceiptModel;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import org.greenrobot.eventbus.EventBus;

public class InvoiceActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.content_ll)
    LinearLayout content_ll;
    @BindView(R.id.receiptContent_ll)
    LinearLayout receiptContent_ll;
    @BindView(R.id.title_et)
    EditText title_et;
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.type_rg)
    RadioGroup type_rg;
    @BindView(R.id.number_et)
    EditText number_et;
    /**
     * Set to this in initView so the anonymous listeners and the popup inflater can reach the
     * activity.
     */
    private Activity activity;
    private RadioButton currentContent_rb;
    private TextView currentContent_tv;
    /**
     * Content options shown as selectable rows. The single default entry is replaced when the
     * content request succeeds.
     */
    private String[] contentArray = {"明细"};
    private Receipt receipt = null;
    private ReceiptAdapter adapter;
    /**
     * Saved receipt the fields currently come from; commit() takes its id, or 0 when it is null.
     */
    private ReceiptModel.DataBean selectReceipt;

    /**
     * Real display height, including virtual keys, minus the usable height, e.g. 2340 - 2208 = 132
     * px for a navigation bar. If getDpi falls back to 0, the result is negative.
     */
    public static int getBottomStatusHeight(Context context) {
        int totalHeight = getDpi(context);

        int contentHeight = getScreenHeight(context);

        return totalHeight - contentHeight;
    }

    /**
     * 获取屏幕原始尺寸高度，包括虚拟功能键高度
     */
    public static int getDpi(Context context) {
        int dpi = 0;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        // getRealMetrics is called by reflection. Any exception is printed and leaves dpi at 0.
        try {
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            dpi = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpi;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics fills in the height available to the app, which can leave out system
        // decoration such as a navigation bar.
        display.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    @Override
    protected int getLay() {
        return R.layout.activity_receipt;
    }

    @Override
    protected void initView() {
        activity = this;
        init();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOper() {
    }

    /**
     * With tag "0" both the content and the title sections are hidden. With "1" only the content
     * rows are rebuilt and shown. In both cases the title, the tax number and the receipt's duty
     * are cleared. Any other tag shows both sections and keeps what was typed.
     */
    private void showType() {

        RadioButton radioButton = findViewById(type_rg.getCheckedRadioButtonId());
        if (radioButton.getTag().toString().equals("0")) {
            receiptContent_ll.setVisibility(View.GONE);
            title_rl.setVisibility(View.GONE);
            title_et.setText("");
            number_et.setText("");
            receipt.setDuty("");
        } else if (radioButton.getTag().toString().equals("1")) {
            receiptContent_ll.setVisibility(View.VISIBLE);
            createContentLay(contentArray);
            title_rl.setVisibility(View.GONE);
            title_et.setText("");
            number_et.setText("");
            receipt.setDuty("");

        } else {
            createContentLay(contentArray);
            receiptContent_ll.setVisibility(View.VISIBLE);
            title_rl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initViewOper() {
    }

    public void initDatas() {
        txyzshopLoadShow();
        // The Receipt stored under "receipt" drives the preselection here and in initUi and
        // createContentLay.
        receipt = (Receipt) Application.get("receipt", true);
        DataUtils.getReceiptList(new DataUtils.Get<ReceiptListModel>() {
            @Override
            public void Errors(Throwable e) {
                txyzshopLoadDismiss();
                // If the receipt list fails, the content options are still fetched, and initUi
                // runs whatever that call returns, so the screen always gets wired.
                DataUtils.getReceiptContont(new DataUtils.Get<ReceiptContentModel>() {
                    @Override
                    public void Errors(Throwable e) {

                        initUi();
                    }

                    @Override
                    public void Success(ReceiptContentModel model) {
                        // The server strings replace the default option. An empty result gives a
                        // zero-length array, and createContentLay then adds no rows.
                        contentArray = new String[model.getData().size()];
                        for (int i = 0; i < model.getData().size(); i++) {
                            contentArray[i] = model.getData().get(i).getReceipt_content();
                        }
                        initUi();
                    }
                });
            }

            @Override
            public void Success(ReceiptListModel model) {
                txyzshopLoadDismiss();
                adapter = new ReceiptAdapter(model.getData().getReceiptList(), getBaseContext());
                // When the receipt has an id, the loop keeps the last list entry with that id,
                // since it does not break. With id 0, the last entry of the list is taken.
                if ((model != null) && model.getData().getReceiptList().size() != 0) {
                    ReceiptModel.DataBean bean = null;
                    if (receipt.getId() != 0) {
                        for (ReceiptModel.DataBean model1 : model.getData().getReceiptList()) {
                            if (model1.getId() == receipt.getId()) {
                                bean = model1;
                            }
                        }
                    } else {
                        bean = model.getData().getReceiptList().get(model.getData().getReceiptList().size() - 1);
                    }
                    // A match is copied into receipt and selectReceipt, and its tax number is
                    // pre-filled, only when the current receipt type is 2.
                    if (receipt.getType() == 2 && bean != null) {
                        receipt.setContent(bean.getContent());
                        receipt.setTitle(bean.getTitle());
                        receipt.setType(bean.getType());
                        receipt.setId(bean.getId());
                        selectReceipt = bean;
                        number_et.setText(bean.getDuty());
                    }

                    DataUtils.getReceiptContont(new DataUtils.Get<ReceiptContentModel>() {
                        @Override
                        public void Errors(Throwable e) {

                            initUi();


                        }

                        @Override
                        public void Success(ReceiptContentModel model) {
                            contentArray = new String[model.getData().size()];
                            for (int i = 0; i < model.getData().size(); i++) {
                                contentArray[i] = model.getData().get(i).getReceipt_content();
                            }
                            initUi();
                        }
                    });

                } else {
                    DataUtils.getReceiptContont(new DataUtils.Get<ReceiptContentModel>() {
                        @Override
                        public void Errors(Throwable e) {


                            initUi();
                        }

                        @Override
                        public void Success(ReceiptContentModel model) {
                            contentArray = new String[model.getData().size()];
                            for (int i = 0; i < model.getData().size(); i++) {
                                contentArray[i] = model.getData().get(i).getReceipt_content();
                            }
                            initUi();
                        }
                    });
                }
            }
        });
    }

    private void initUi() {
        // Returning false lets the EditText still take the touch and focus while the drop-down
        // opens.
        title_et.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showReceiptPop(title_et);
                }
                return false;
            }
        });
        title_tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                // The root height minus the bottom of the visible frame minus the navigation bar
                // height is 0 when nothing covers the bottom. For example, 2340 - 2208 - 132 = 0
                // shows the OK button. With a keyboard, the visible bottom of 1400 gives 808,
                // which hides it.
                int screenHeight = getWindow().getDecorView().getRootView().getHeight() - r.bottom - getBottomStatusHeight(activity);
                if (0 != screenHeight) {
                    findViewById(R.id.ok_btn).setVisibility(View.GONE);
                } else {
                    // Showing the button is posted with a 1 ms delay instead of being done inside
                    // the layout callback.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.ok_btn).setVisibility(View.VISIBLE);
                        }
                    }, 1);
                }
            }
        });
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("设置发票信息");
        // The listener is set before the loop below, so checking a different button there already
        // runs showType.
        type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showType();
            }
        });
        // Types 1 and 2 build the content rows now. For type 0 the rows are built only if the user
        // later picks another type.
        if (receipt.getType() == 1) {
            createContentLay(contentArray);
        } else if (receipt.getType() == 2) {
            createContentLay(contentArray);
        }
        // Checks the type button whose numeric tag equals the stored receipt type. A non-numeric
        // tag makes parseInt throw.
        for (int i = 0; i < type_rg.getChildCount(); i++) {
            RadioButton rb = (RadioButton) type_rg.getChildAt(i);
            if (Integer.parseInt(rb.getTag().toString()) == receipt.getType()) {
                rb.setChecked(true);
                break;
            }
        }
        title_et.setText(receipt.getTitle());
        // Called directly because no change event fires when the matching button was already
        // checked. For tags "0" and "1" it clears the title set just above.
        showType();
    }

    /**
     * Rebuilds content_ll with one inflated row per entry. A single entry is checked, made
     * unclickable and returns without a click listener. Otherwise the first row is preselected
     * when the receipt has no content, or else the row equal to the receipt's content. Rows are
     * matched through contentArray, so callers pass that array.
     */
    private void createContentLay(String[] ary) {
        content_ll.removeAllViews();
        for (int i = 0; i < ary.length; i++) {
            View itemView = getLayoutInflater().inflate(R.layout.item_receipt, null);
            TextView textView = itemView.findViewById(R.id.text_view);
            RadioButton radioButton = itemView.findViewById(R.id.radio_button);
            textView.setText(ary[i]);
            content_ll.addView(itemView);
            if (ary.length == 1) {
                currentContent_tv = textView;
                currentContent_rb = radioButton;
                radioButton.setChecked(true);
                radioButton.setClickable(false);
                return;
            }
            if (AndroidUtils.isEmpty(receipt.getContent())) {
                if (i == 0) {
                    currentContent_tv = textView;
                    currentContent_rb = radioButton;
                    radioButton.setChecked(true);
                }
            } else {
                if (contentArray[i].equals(receipt.getContent())) {
                    currentContent_tv = textView;
                    currentContent_rb = radioButton;
                    radioButton.setChecked(true);
                }
            }
            // Acts like a radio group across rows: the previous choice is unchecked and this row
            // becomes the current content.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentContent_rb != null) {
                        currentContent_rb.setChecked(false);
                    }
                    radioButton.setChecked(true);
                    currentContent_rb = radioButton;
                    currentContent_tv = textView;
                }
            });
        }
    }

    @OnClick(R.id.ok_btn)
    void ok() {
        RadioButton typeRb = findViewById(type_rg.getCheckedRadioButtonId());
        // Every tag other than "0" and "1" needs a title, and tag "2" also needs a tax number,
        // checked after trimming.
        if (!typeRb.getTag().toString().equals("0") && !typeRb.getTag().toString().equals("1")) {
            if (AndroidUtils.isEmpty(title_et.getText().toString())) {
                Toast.makeText(getBaseContext(), "请输入发票抬头！", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (typeRb.getTag().toString().equals("2") && AndroidUtils.isEmpty(number_et.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入公司税号！", Toast.LENGTH_SHORT).show();
            return;
        }


        // Types 0 and 1 are committed without saving anything on the server.
        if (typeRb.getTag().toString().equals("0") || typeRb.getTag().toString().equals("1")) {
            commit();
            return;
        }
        String content = currentContent_tv == null ? "" : currentContent_tv.getText().toString();
        // When the saved receipt already has the same content, the untrimmed title and the tax
        // number, it is reused and no request is sent.
        if (selectReceipt != null &&
                selectReceipt.getContent().equals(content) &&
                selectReceipt.getTitle().equals(title_et.getText().toString()) &&
                selectReceipt.getDuty().equals(number_et.getText().toString())) {
            commit();
            Log.e("Receipt", "未操作！");
        } else {
            txyzshopLoadShow();
            // Title and tax number are sent trimmed, with the type parsed from the checked tag.
            // commit() runs after both outcomes. Only success replaces selectReceipt, so the new
            // id is posted.
            DataUtils.addReceipte(title_et.getText().toString().trim(), content,
                    number_et.getText().toString().trim(), Integer.parseInt(typeRb.getTag().toString()), new DataUtils.Get<ReceiptModel>() {
                        @Override
                        public void Errors(Throwable e) {
                            txyzshopLoadDismiss();
                            commit();
                            Log.e("Receipt", "添加错误");
                        }

                        @Override
                        public void Success(ReceiptModel model) {
                            txyzshopLoadDismiss();

                            selectReceipt = model.getData();
                            commit();
                            Log.e("Receipt", "添加成功");
                        }
                    });
        }
    }

    /**
     * Builds a fresh Receipt from the checked type tag, the title, the chosen content and the
     * trimmed tax number. It is tied to selectReceipt's id, or 0, posted, and the activity
     * finishes.
     */
    private void commit() {
        int receiptType = Integer.parseInt(((RadioButton) findViewById(type_rg.getCheckedRadioButtonId())).getTag().toString());
        String title = title_et.getText().toString();

        String content = currentContent_tv == null ? "" : currentContent_tv.getText().toString();
        Receipt mReceipt = new Receipt(receiptType, title, content);
        mReceipt.setDuty(number_et.getText().toString().trim());
        mReceipt.setId(selectReceipt != null ? selectReceipt.getId() : 0);
        // Tag 0 (no invoice) keeps its type. Otherwise the type read from the radio tag is replaced
        // here: an empty tax number posts type 1, any tax number type 2.
        if (receiptType != 0) {
            mReceipt.setType(mReceipt.getDuty() == null || mReceipt.getDuty().equals("") ? 1 : 2);
        }
        // Posted before finish() so listeners receive the choice as this screen closes.
        EventBus.getDefault().post(new ReceiptEvent(mReceipt));
        finish();
    }

    /**
     * Shows the saved receipts under the given view in a popup as wide as the screen and one sixth
     * of Application.SCREEN_HEIGHT tall. Choosing one fills the title and the tax number and
     * re-checks the matching content row.
     */
    private void showReceiptPop(View view) {
        View receiptLV = LayoutInflater.from(activity).inflate(R.layout.receipt_list_pop, null);

        ListView list = receiptLV.findViewById(R.id.pop_listview);
        list.setAdapter(adapter);
        final PopupWindow mSelectProductListPopWin = new PopupWindow(receiptLV, ViewGroup.LayoutParams.MATCH_PARENT, Application.SCREEN_HEIGHT / 6, true);
        mSelectProductListPopWin.setTouchable(true);
        mSelectProductListPopWin.setOutsideTouchable(true);
        // The constructor made the window focusable. It is turned off here, so the title EditText
        // keeps keyboard input while the list is open.
        mSelectProductListPopWin.setFocusable(false);
        mSelectProductListPopWin.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touch handling to the popup and its outside-touch
                // dismissal.
                return false;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectReceipt = adapter.getItem(position);
                number_et.setText(adapter.getItem(position).getDuty());
                title_et.setText(adapter.getItem(position).getTitle());
                // Walks content_ll's children by index over contentArray, which relies on the rows
                // having been built from that same array. Rows whose text differs from the saved
                // content are unchecked.
                for (int j = 0; j < contentArray.length; j++) {
                    View itemView = content_ll.getChildAt(j);
                    TextView textView = itemView.findViewById(R.id.text_view);
                    RadioButton radioButton = itemView.findViewById(R.id.radio_button);
                    if (contentArray[j].equals(selectReceipt.getContent())) {
                        currentContent_tv = textView;
                        currentContent_rb = radioButton;
                        radioButton.setChecked(true);
                    } else {
                        radioButton.setChecked(false);
                    }
                }
                mSelectProductListPopWin.dismiss();
            }
        });
        // A background drawable is set so outside touches can dismiss the popup on platform
        // versions that need one.
        mSelectProductListPopWin.setBackgroundDrawable(new BitmapDrawable());
        // Nothing is shown when the list request failed, which leaves adapter null, or when it
        // returned no entries.
        if (adapter != null && (adapter.getCount() != 0)) {
            mSelectProductListPopWin.showAsDropDown(view);
        }
    }
}
