/*
 * Shows a screen for entering or editing a member's invoice details, with one form for ordinary
 * invoices (type 1) and one for special invoices (type 2), chosen by a radio group. On start it
 * binds the views and fills both forms from the invoice list cached in Application.mInvoices,
 * selecting the radio of the default record. It then asks the server for the invoice content
 * options and, when the cache is empty, for the member's saved invoices; each reply refills the
 * forms. The OK button validates the form of the selected type, then either updates that type's
 * cached record by its id or adds a new one, and closes the screen on success.
 */
package com.melrolio.app.txyzshop.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.InvoiceAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.Receipt;
import com.melrolio.app.txyzshop.model.ReceiptContentModel;
import com.melrolio.app.txyzshop.model.RectiptMode;
import com.melrolio.app.txyzshop.model.RestfulShell;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceNewActivity extends BaseActivity {
    private Activity activity;

    @BindView(R.id.back_iv)
    ImageView back_iv;

    @BindView(R.id.lin_invoicep)
    LinearLayout lin_invoicep;//普票整体
    @BindView(R.id.lin_invoicez)
    LinearLayout lin_invoicez;//专票整体
    @BindView(R.id.type_rg)
    RadioGroup type_rg;//选择类型
    @BindView(R.id.title_tv)
    TextView title_tv;

    private Receipt receipt = null;

    @BindView(R.id.mrecycle_radio)
    RecyclerView mrecycle_radio;
    /**
     * Created in initRView only after the first initInvoice call, so any code that can run before
     * then has to check it for null.
     */
    InvoiceAdapter adapter;

    //普票
    @BindView(R.id.medit_z1)
    TextView medit_p1;//名称
    /**
     * Ordinary-form fields are bound to the medit_z* view ids and special-form fields to the
     * medit_p* ids, so a field's name suffix does not match its view id.
     */
    @BindView(R.id.medit_z2)
    TextView medit_p2;//纳税人识别号
    @BindView(R.id.medit_z3)
    TextView medit_p3;//开户银行
    @BindView(R.id.medit_z4)
    TextView medit_p4;//银行账户
    /**
     * Id of the last type-1 record that initInvoice copied in; updatePParam sends it to name the
     * record to change. It stays 0 when no such record was cached.
     */
    private int ppid;//普票修改id

    //专票
    @BindView(R.id.medit_p1)
    TextView medit_z1;//名称
    @BindView(R.id.medit_p2)
    TextView medit_z2;//纳税人识别号
    @BindView(R.id.medit_p3)
    TextView medit_z3;//开户银行
    @BindView(R.id.medit_p4)
    TextView medit_z4;//银行账户
    @BindView(R.id.medit_p5)
    TextView medit_z5;//地址
    @BindView(R.id.medit_p6)
    TextView medit_z6;//电话号码
    /**
     * Id of the last type-2 record that initInvoice copied in, sent by updateZParam.
     */
    private int zpid;//专票修改id

    /**
     * Set once in initView from the logged-in member and left at 0 when there is none; both update
     * requests send it.
     */
    private int memberid;

    /**
     * Content option saved with the last type-1 (invoice1) and type-2 (invoice2) record; showType
     * passes the one for the selected type to the adapter. Both are empty until a record of that
     * type is loaded.
     */
    private String invoice1;
    private String invoice2;

    @Override
    protected void initView() {
        activity = this;
        invoice1 = "";
        invoice2 = "";
        if(Application.userMember!=null) {
            memberid = Application.userMember.getData().getMember_id();
        }
        // Runs after the views are bound, and checks a radio button before showType reads the
        // checked one.
        init();
    }

    @Override
    protected void initOper() {

    }

    /**
     * Content options are always fetched, but the invoice list only when the cache is empty. Both
     * callbacks rerun initInvoice and showType, so the later reply decides the final form state.
     * Each save empties the cache, so the next opening reads the saved records.
     */
    @Override
    protected void initData() {
        getMxContent();
        if(Application.mInvoices==null || Application.mInvoices.size()==0){
            findReceipt();
        }
    }

    //1 普票 2 专票
    private void showType(){
        // Needs a checked button, because with none getCheckedRadioButtonId gives -1 and there is
        // no view to read a tag from. The tag, not the position, picks the form, and a tag other
        // than "1" or "2" leaves visibility and the adapter unchanged.
        RadioButton radio = (RadioButton) findViewById(type_rg.getCheckedRadioButtonId());
        if(radio.getTag().toString().equals("2")){
            //专票
            lin_invoicep.setVisibility(View.GONE);
            lin_invoicez.setVisibility(View.VISIBLE);
            // Switching type restores that type's saved content in the option list. For example, a
            // cached type-2 record with content X makes X the choice when the special form is
            // shown.
            adapter.setChooseContent(invoice2);
        }else if(radio.getTag().toString().equals("1")){
            lin_invoicep.setVisibility(View.VISIBLE);
            lin_invoicez.setVisibility(View.GONE);
            adapter.setChooseContent(invoice1);
        }
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    protected void init() {
        initRView();
        // initRView must come first, because it checks a radio button and creates the adapter, and
        // showType uses both.
        showType();
    }

    //初始化发票
    private boolean initInvoice(){
        // Copies every cached record into the form of its type, so with several records of one
        // type the last record's fields, content and id win; any type other than 2 fills the
        // ordinary form. Returns false and changes nothing when the cache is null or empty.
        // Example: records [type 1, id 5, not default] and [type 2, id 9, default] leave ppid 5
        // and zpid 9, check the second radio and choose the type-2 content.
        if(Application.mInvoices!=null && Application.mInvoices.size()>0){
            boolean isDefaultExit = false;
            for (RectiptMode.DataBean data : Application.mInvoices) {
                if(data.getType()==2){
                    medit_z1.setText(data.getTitle());
                    medit_z2.setText(data.getDuty());
                    medit_z3.setText(data.getBank());
                    medit_z4.setText(data.getBankAccount());
                    medit_z5.setText(data.getAddress());
                    medit_z6.setText(data.getPhone());
                    invoice2 = data.getContent();
                    zpid = data.getId();
                }else{
                    medit_p1.setText(data.getTitle());
                    medit_p2.setText(data.getDuty());
                    medit_p3.setText(data.getBank());
                    medit_p4.setText(data.getBankAccount());
                    invoice1 = data.getContent();
                    ppid = data.getId();
                }
                // A default record selects its type's radio by position (child 1 for type 2, child
                // 0 otherwise), so the group's child order must match the types. When several
                // records are default, the last one decides.
                if(data.getIs_default()==1){
                    isDefaultExit = true;
                    if(data.getType()==2){
                        RadioButton radioButton2 = (RadioButton) type_rg.getChildAt(1);
                        radioButton2.setChecked(true);
                    }else{
                        RadioButton radioButton = (RadioButton) type_rg.getChildAt(0);
                        radioButton.setChecked(true);
                    }

                    // The adapter is still null on the first call from initRView, so this step is
                    // skipped then and only takes effect on the later calls from the network
                    // callbacks.
                    if(adapter!=null){
                        adapter.setChooseContent(data.getContent());
                    }
                }
            }
            // With no default record, the ordinary type is selected.
            if(!isDefaultExit){
                RadioButton radioButton = (RadioButton) type_rg.getChildAt(0);
                radioButton.setChecked(true);
            }
            return true;
        }else{
            return false;
        }
    }


    public void initRView() {
        receipt = (Receipt) Application.get("receipt",true);
        // When nothing is cached, the ordinary type is checked so that showType in init finds a
        // checked button.
        if(!initInvoice()){
            RadioButton radioButton = (RadioButton) type_rg.getChildAt(0);
            radioButton.setChecked(true);
        }

        // Registered after the initial check, so checking during setup does not run showType
        // before the adapter exists. Later setChecked calls from initInvoice do fire it.
        type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                showType();
            }
        });

        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("设置发票信息");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mrecycle_radio.setHasFixedSize(true);
        adapter = new InvoiceAdapter(this);

        mrecycle_radio.setLayoutManager(layoutManager);
        mrecycle_radio.setAdapter(adapter);
    }

    private void findReceipt() {
        // With no logged-in member, no request is sent and the form keeps whatever initInvoice
        // found.
        if(Application.userMember==null||Application.userMember.getData()==null||(Application.userMember.getData().getMember_id()+"")==null){
            return;
        }
        int memberId = Application.userMember.getData().getMember_id();
        DataUtils.findRectipt(memberId, new DataUtils.Get<RectiptMode>() {
            @Override
            public void Success(RectiptMode data) {
                // A missing or empty list is ignored, which leaves the cache empty so the next
                // opening asks again.
                if(data.getData()==null || data.getData().size()<=0){
                    return;
                }
                // The reply replaces the shared cache; the forms are then refilled and the form
                // for the selected type is shown.
                Application.mInvoices = data.getData();
                initInvoice();
                showType();
            }

            @Override
            public void Errors(Throwable throwable) {

            }
        });
    }

    //获取发票内容选项
    protected void getMxContent() {
        DataUtils.getReceiptContont(new DataUtils.Get<ReceiptContentModel>() {
            @Override
            public void Success(ReceiptContentModel data) {
                if (data == null || data.getData() == null) {
                    return;
                }

                // Each option becomes its receipt_content string, kept in the order the server
                // returned.
                List<String> mOptions = new ArrayList<>();

                List<ReceiptContentModel.DataBean> mOptionList = data.getData();
                for (int index = 0; index < mOptionList.size(); index++) {
                    mOptions.add(mOptionList.get(index).getReceipt_content());
                }
                adapter.refreshData(mOptions);
                // Refilling once the adapter has options passes on a default record's content,
                // which was skipped on the first initInvoice call while the adapter was null.
                initInvoice();
                showType();
            }

            @Override
            public void Errors(Throwable throwable) {

            }
        });

    }

    /**
     * Chooses add or update for each type: a type is updated only when the cache holds a record of
     * that type, whose id initInvoice stored in ppid or zpid. Example: the cache holds only a
     * type-2 record and the ordinary radio is checked, so setPParam adds a new type-1 record.
     */
    @OnClick(R.id.ok_btn)
    void ok() {
        boolean isInvoice1Put1TO1 = false;
        boolean isInvoice1Put2TO1 = false;
        if(Application.mInvoices!=null && Application.mInvoices.size()>0){
            for (RectiptMode.DataBean data : Application.mInvoices) {
                if(data.getType()==1){
                    isInvoice1Put1TO1 = true;
                }
                if(data.getType()==2){
                    isInvoice1Put2TO1 = true;
                }
            }
        }

        RadioButton radio = (RadioButton) findViewById(type_rg.getCheckedRadioButtonId());
        // Any tag other than "1" takes the special-invoice path.
        if(radio.getTag().toString().equals("1")){
            if (Application.mInvoices != null && Application.mInvoices.size() > 0 && isInvoice1Put1TO1) {
                updatePParam();
            } else {
                setPParam();
            }

        }else{
            if (Application.mInvoices != null && Application.mInvoices.size() > 0 && isInvoice1Put2TO1) {
                updateZParam();
            } else {
                setZParam();
            }
        }

    }

    //添加普通发票
    private void setPParam() {
        // Fields are checked in form order; the first one that is empty after trimming shows its
        // prompt and stops the save.
        if (AndroidUtils.isEmpty(medit_p1.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入公司名称！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (AndroidUtils.isEmpty(medit_p2.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入纳税人识别号！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (AndroidUtils.isEmpty(medit_p3.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入开户银行！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (AndroidUtils.isEmpty(medit_p4.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入银行账户！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The loading indicator is dismissed in both callbacks.
        txyzshopLoadShow();
        // Sends the trimmed fields, the content chosen in the adapter and type 1. Unlike the
        // update, it passes no record id or member id.
        DataUtils.addReceiptNew(medit_p1.getText().toString().trim(), adapter.getFpContent(), medit_p2.getText().toString().trim(), 1, medit_p3.getText().toString().trim(), medit_p4.getText().toString().trim(), new DataUtils.Get<RestfulShell>() {
            @Override
            public void Success(RestfulShell data) {
                txyzshopLoadDismiss();
                Application.mInvoices = null;
                Toast.makeText(getBaseContext(), "普票添加成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void Errors(Throwable throwable) {
                txyzshopLoadDismiss();
                // The screen closes only on success; after a failure it stays open with the
                // entered values, ready for another try.
                Toast.makeText(getBaseContext(), "普票添加失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //修改普通
    private void updatePParam(){
        if (AndroidUtils.isEmpty(medit_p1.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入公司名称！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (AndroidUtils.isEmpty(medit_p2.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入纳税人识别号！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (AndroidUtils.isEmpty(medit_p3.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入开户银行！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (AndroidUtils.isEmpty(medit_p4.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入银行账户！", Toast.LENGTH_SHORT).show();
            return;
        }
        txyzshopLoadShow();
        // ppid and memberid identify the record to change; memberid is 0 if no member was logged
        // in when the screen opened.
        DataUtils.updateReceiptNew(medit_p1.getText().toString().trim(), adapter.getFpContent(), medit_p2.getText().toString().trim(), 1, medit_p3.getText().toString().trim(), medit_p4.getText().toString().trim(), ppid, memberid, new DataUtils.Get<RestfulShell>() {
            @Override
            public void Success(RestfulShell data) {
                txyzshopLoadDismiss();
                Application.mInvoices = null;
                Toast.makeText(getBaseContext(), "普票更新成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void Errors(Throwable throwable) {
                txyzshopLoadDismiss();
                Toast.makeText(getBaseContext(), "普票更新失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //添加专用发票
    private void setZParam() {
        // Same validation rule as the ordinary form, applied to six fields that add address and
        // phone.
        if (AndroidUtils.isEmpty(medit_z1.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入公司名称！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (AndroidUtils.isEmpty(medit_z2.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入纳税人识别号！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (AndroidUtils.isEmpty(medit_z3.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入开户银行！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (AndroidUtils.isEmpty(medit_z4.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入银行账户！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (AndroidUtils.isEmpty(medit_z5.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入地址！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (AndroidUtils.isEmpty(medit_z6.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入电话号码！", Toast.LENGTH_SHORT).show();
            return;
        }

        txyzshopLoadShow();
        // The type-2 request also carries address and phone, and no record id.
        DataUtils.addReceiptNewZ(medit_z1.getText().toString().trim(), adapter.getFpContent(), medit_z2.getText().toString().trim(), 2, medit_z3.getText().toString().trim(), medit_z4.getText().toString().trim(), medit_z5.getText().toString().trim(), medit_z6.getText().toString().trim(), new DataUtils.Get<RestfulShell>() {
            @Override
            public void Success(RestfulShell data) {
                txyzshopLoadDismiss();
                Application.mInvoices = null;
                Toast.makeText(getBaseContext(), "专票添加成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void Errors(Throwable throwable) {
                txyzshopLoadDismiss();
                // Unlike the ordinary form, a failure here shows the throwable's message rather
                // than a fixed text.
                Toast.makeText(getBaseContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //更新专票
    private void updateZParam() {
        if (AndroidUtils.isEmpty(medit_z1.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入公司名称！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (AndroidUtils.isEmpty(medit_z2.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入纳税人识别号！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (AndroidUtils.isEmpty(medit_z3.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入开户银行！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (AndroidUtils.isEmpty(medit_z4.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入银行账户！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (AndroidUtils.isEmpty(medit_z5.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入地址！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (AndroidUtils.isEmpty(medit_z6.getText().toString().trim())) {
            Toast.makeText(getBaseContext(), "请输入电话号码！", Toast.LENGTH_SHORT).show();
            return;
        }

        txyzshopLoadShow();
        // zpid is the id of the last type-2 record seen by initInvoice.
        DataUtils.updateReceiptNewZ(medit_z1.getText().toString().trim(), adapter.getFpContent(), medit_z2.getText().toString().trim(), 2, medit_z3.getText().toString().trim(), medit_z4.getText().toString().trim(), medit_z5.getText().toString().trim(), medit_z6.getText().toString().trim(), zpid, memberid, new DataUtils.Get<RestfulShell>() {
            @Override
            public void Success(RestfulShell data) {
                txyzshopLoadDismiss();
                Application.mInvoices = null;
                Toast.makeText(getBaseContext(), "专票更新成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void Errors(Throwable throwable) {
                txyzshopLoadDismiss();
                Toast.makeText(getBaseContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Layout for this screen; every id bound in InvoiceNewActivity_ViewBinding is looked up with
     * findRequiredView, which fails when an id is absent.
     */
    @Override
    protected int getLay() {
        return R.layout.activity_invoice_new;
    }
}
