/*
 * Lets the user pick a price and hands it back to the caller as an activity result. The price is
 * either one of four preset rows (10, 20, 50 or 100 with the 元 suffix) or a free amount typed into
 * et_money. The caller's MONEY_RESULT and IS_SELECT_PRICE extras set the starting state: a preset
 * amount lights its check mark, and a typed one is put back into the box. Typing clears every
 * mark, and every exit path ends in selectPriceFinish or a plain finish.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.TextUtil;

public class Activity_ChoosePriceTag_New extends BaseActivity {
    @InjectView(R.id.tv_shiyuan)
    TextView tv_shiyuan;
    @InjectView(R.id.im_seb1)
    ImageView im_seb1;
    @InjectView(R.id.rl_shiyuan)
    RelativeLayout rl_shiyuan;
    @InjectView(R.id.tv_ershi)
    TextView tv_ershi;
    @InjectView(R.id.im_seb2)
    ImageView im_seb2;
    @InjectView(R.id.rl_ershiyuan)
    RelativeLayout rl_ershiyuan;
    @InjectView(R.id.tv_wushi)
    TextView tv_wushi;
    @InjectView(R.id.im_seb3)
    ImageView im_seb3;
    @InjectView(R.id.rl_wushiyuan)
    RelativeLayout rl_wushiyuan;
    @InjectView(R.id.tv_yibai)
    TextView tv_yibai;
    @InjectView(R.id.im_seb4)
    ImageView im_seb4;
    @InjectView(R.id.rl_yibaiyuan)
    RelativeLayout rl_yibaiyuan;
    @InjectView(R.id.tv_subname)
    TextView tv_subname;
    @InjectView(R.id.et_money)
    EditText et_money;
    @InjectView(R.id.rl_back)
    RelativeLayout rl_back;
    @InjectView(R.id.btn_center)
    TextView btn_center;
    @InjectView(R.id.btn_right)
    TextView btn_right;
    /**
     * True when the returned amount came from a preset row and false when it was typed; it is sent
     * back so the caller knows which form MONEY_RESULT has.
     */
    boolean isSelectPrice = false;
    String returnMoney="";

    public static final String MONEY_RESULT = "MONEY_RESULT";
    public static final String IS_SELECT_PRICE = "IS_SELECT_PRICE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initdata();
    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {
        initCtrol();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_choose_pricetag_new);
        // Binding must follow setContentView because the lookups need the inflated layout;
        // initdata and initCtrol use these fields and so depend on it having run.
        ButterKnife.inject(this);
    }

    private void initCtrol() {
        //-----监听文本输入框变化
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String money = s.toString();
                // Any non-empty text clears all four marks, so a typed amount and a preset mark
                // are never shown together; emptying the box does not bring a mark back.
                if(money.length()>0){
                    checkBoxSelect(false,false,false,false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initdata() {
        btn_center.setText(getResources().getString(R.string.price));
        btn_right.setText(getResources().getString(R.string.sure));
        //-----接收数据
        returnMoney = getIntent().getStringExtra(MONEY_RESULT);
        isSelectPrice = getIntent().getBooleanExtra(IS_SELECT_PRICE,false);
        // Only a non-empty amount flagged as preset lights a mark; for example, "20" with true
        // becomes "20元" in initCheckBox and shows im_seb2.
        if(!TextUtil.isEmpty(returnMoney)&&isSelectPrice){
            //-----勾勾被选中
            initCheckBox();
        }
        // A typed amount from the caller is restored into the box, which also fires the text
        // watcher if initCtrol has already attached it.
        if(!isSelectPrice){
            et_money.setText(returnMoney);
        }
    }
    private void  initCheckBox(){
        // The incoming amount is expected without the suffix; the comparisons match only the four
        // preset strings, so any other value leaves every mark hidden.
        returnMoney = returnMoney+"元";
        if(returnMoney.equals("10元")){
            checkBoxSelect(true,false,false,false);
        }else if(returnMoney.equals("20元")){
            checkBoxSelect(false,true,false,false);
        }else if(returnMoney.equals("50元")){
            checkBoxSelect(false,false,true,false);
        }else if(returnMoney.equals("100元")){
            checkBoxSelect(false,false,false,true);
        }
    }
    /**
     * Each flag maps to one mark: true makes it VISIBLE, and false makes it INVISIBLE so the row
     * keeps its layout. Only those two states are switched, so a mark that is GONE stays GONE.
     */
    private void checkBoxSelect(boolean ck1,boolean ck2,boolean ck3,boolean ck4){
        if(ck1){
            if(im_seb1.getVisibility()==View.INVISIBLE){
                im_seb1.setVisibility(View.VISIBLE);
            }
        }else{
            if(im_seb1.getVisibility()==View.VISIBLE){
                im_seb1.setVisibility(View.INVISIBLE);
            }
        }
        if(ck2){
            if(im_seb2.getVisibility()==View.INVISIBLE){
                im_seb2.setVisibility(View.VISIBLE);
            }
        }else{
            if(im_seb2.getVisibility()==View.VISIBLE){
                im_seb2.setVisibility(View.INVISIBLE);
            }
        }
        if(ck3){
            if(im_seb3.getVisibility()==View.INVISIBLE){
                im_seb3.setVisibility(View.VISIBLE);
            }
        }else{
            if(im_seb3.getVisibility()==View.VISIBLE){
                im_seb3.setVisibility(View.INVISIBLE);
            }
        }
        if(ck4){
            if(im_seb4.getVisibility()==View.INVISIBLE){
                im_seb4.setVisibility(View.VISIBLE);
            }
        }else{
            if(im_seb4.getVisibility()==View.VISIBLE){
                im_seb4.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Closes without calling setResult, so the caller receives RESULT_CANCELED with no data.
     */
    @OnClick(R.id.rl_back)
    public void finishd() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Set before the switch because selectPriceFinish reads it; an id outside the four rows
        // leaves it true without finishing.
        isSelectPrice = true;
        switch (view.getId()) {
            case R.id.rl_shiyuan:
                selectPriceFinish("10元");
                break;

            case R.id.rl_ershiyuan:
                selectPriceFinish("20元");
                break;

            case R.id.rl_wushiyuan:
                selectPriceFinish("50元");
                break;

            case R.id.rl_yibaiyuan:
                selectPriceFinish("100元");
                break;

        }
    }
    @OnClick(R.id.btn_right)
    public  void sure(){
        // Non-empty text is returned exactly as typed, without the 元 suffix and without checking
        // that it is numeric; empty text closes the screen with no result.
        if(!TextUtil.isEmpty(et_money.getText().toString())){
            isSelectPrice = false;
            selectPriceFinish(et_money.getText().toString());
        }else{
            finish();
        }

    }

    /**
     * Packs the amount and the current isSelectPrice into the result, so callers must set the flag
     * first; the caller reads both back under the same keys.
     */
    private void selectPriceFinish(String price) {
        Intent intent=new Intent();
        intent.putExtra(MONEY_RESULT,price);
        intent.putExtra(IS_SELECT_PRICE,isSelectPrice);
        setResult(RESULT_OK,intent);
        Activity_ChoosePriceTag_New.this.finish();
    }

}
