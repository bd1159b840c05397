/*
 * A horizontal quantity picker built in code: a minus text button, a numeric EditText and a plus
 * text button. The EditText's text decides the amount. The buttons and setGoodsStorage only write
 * new text, and afterTextChanged parses it, caps it at goodsStorage and stores the result in
 * amount. goodsStorage is never below 1, and afterTextChanged keeps amount between 1 and
 * goodsStorage.
 */
package com.prisavan.shiyicheng.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量选择: 减号、数量输入框、加号, 数量限制在 1 到库存之间
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    /**
     * Read through getAmount; it changes only in afterTextChanged, and empty text counts as 1.
     */
    public int amount = 1;
    public int goodsStorage = 1;
    public TextView btnDecrease, btnIncrease;
    public EditText etAmount;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 32 dp in pixels, used as the button size, the field height and (times 1.5) the field's
        // minimum width.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        btnDecrease = newButton("-", size);
        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setMinWidth(size * 3 / 2);
        // Set before the watcher is added, so this first text does not pass through
        // afterTextChanged; amount already starts at 1.
        etAmount.setText(String.valueOf(amount));
        etAmount.addTextChangedListener(this);
        addView(etAmount, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        // Views are added in creation order, so the result is minus, field, plus.
        btnIncrease = newButton("+", size);
    }

    public final TextView newButton(String text, int size) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(18);
        button.setOnClickListener(this);
        addView(button, new LayoutParams(size, size));
        return button;
    }

    public void setGoodsStorage(int goodsStorage) {
        // Stock is at least 1: 0 or a negative value becomes 1.
        this.goodsStorage = Math.max(1, goodsStorage);
        if (amount > this.goodsStorage) {
            // Lowering stock below the current amount rewrites the text, and afterTextChanged then
            // updates amount.
            etAmount.setText(String.valueOf(this.goodsStorage));
        }
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public void onClick(View v) {
        // Buttons change only the text; the watcher updates amount. Minus stops at 1 and plus
        // stops at goodsStorage.
        if (v == btnDecrease && amount > 1) {
            etAmount.setText(String.valueOf(amount - 1));
        } else if (v == btnIncrease && amount < goodsStorage) {
            etAmount.setText(String.valueOf(amount + 1));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            amount = 1;
            return;
        }
        // Nine digits fit in a long, and so does anything up to 999,999,999. Longer input is
        // treated as Long.MAX_VALUE, which exceeds stock and is replaced, so parseLong never meets
        // an overflowing number.
        long value = s.length() > 9 ? Long.MAX_VALUE : Long.parseLong(s.toString());
        if (value > goodsStorage) {
            // 超过库存时改为库存数
            s.replace(0, s.length(), String.valueOf(goodsStorage));
            return;
        }
        // Typing 0 gives amount 1 while the field still shows "0".
        amount = (int) Math.max(1, value);
    }
}
