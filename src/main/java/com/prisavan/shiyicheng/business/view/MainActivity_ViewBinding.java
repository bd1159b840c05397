package com.prisavan.shiyicheng.business.view;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.view.DragFloatActionButton;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
        target.iv_btn_custom_service = Utils.findRequiredViewAsType(source, R.id.iv_btn_custom_service, "field 'iv_btn_custom_service'", DragFloatActionButton.class);
        target.ivComplaint = Utils.findRequiredViewAsType(source, R.id.ivComplaint, "field 'ivComplaint'", DragFloatActionButton.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNavigationBar = null;
        target.iv_btn_custom_service = null;
        target.ivComplaint = null;
    }
}
