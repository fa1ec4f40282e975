/*
 * Binds all fourteen view fields of NewVipDialog and attaches click listeners to four of them
 * (dialogVipWu, yi, er and kaitongLl), each forwarding to NewVipDialog.onClick. Those four views
 * are also kept in private fields so unbind can remove their listeners after nulling the target's
 * fields. The check boxes get no listener here; NewVipDialog attaches its own checked-change
 * listener to them.
 */
package com.lorritia.doghan.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;

public class NewVipDialog_ViewBinding implements Unbinder {
    private NewVipDialog target;

    private View dialogVipWuView;
    private View yiView;
    private View erView;
    private View kaitongLlView;

    public NewVipDialog_ViewBinding(NewVipDialog target) {
        // Searches from the decor view, so the content view must be set first, which
        // NewVipDialog's constructor does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public NewVipDialog_ViewBinding(final NewVipDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws at bind time when an id is missing or the view's type differs from
        // the one named, for example a CheckBox id bound as a TextView.
        target.dialogVipYi = Utils.findRequiredViewAsType(source, R.id.dialog_vip_yi, "field 'dialogVipYi'", TextView.class);
        target.dialogVipEr = Utils.findRequiredViewAsType(source, R.id.dialog_vip_er, "field 'dialogVipEr'", TextView.class);
        target.dialogVipSan = Utils.findRequiredViewAsType(source, R.id.dialog_vip_san, "field 'dialogVipSan'", TextView.class);
        target.dialogVipSi = Utils.findRequiredViewAsType(source, R.id.dialog_vip_si, "field 'dialogVipSi'", TextView.class);
        target.ckWeixinDialog = Utils.findRequiredViewAsType(source, R.id.ck_weixin_dialog, "field 'ckWeixinDialog'", CheckBox.class);
        target.ckZhifubaoDialog = Utils.findRequiredViewAsType(source, R.id.ck_zhifubao_dialog, "field 'ckZhifubaoDialog'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.dialog_vip_wu, "field 'dialogVipWu' and method 'onClick'");
        target.dialogVipWu = Utils.castView(view, R.id.dialog_vip_wu, "field 'dialogVipWu'", TextView.class);
        dialogVipWuView = view;
        // Debounced, so a rapid second tap on the buy label is dropped and one(...) is not called
        // twice for a single quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yi, "field 'yi' and method 'onClick'");
        target.yi = Utils.castView(view, R.id.yi, "field 'yi'", RelativeLayout.class);
        yiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // er is bound and listened to even when the dialog later hides it for single-product
        // lists; hiding it only stops it from receiving clicks.
        view = Utils.findRequiredView(source, R.id.er, "field 'er' and method 'onClick'");
        target.er = Utils.castView(view, R.id.er, "field 'er'", RelativeLayout.class);
        erView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleVipdiglog = Utils.findRequiredViewAsType(source, R.id.title_vipdiglog, "field 'titleVipdiglog'", TextView.class);
        target.titleVipcontent = Utils.findRequiredViewAsType(source, R.id.title_vipcontent, "field 'titleVipcontent'", TextView.class);
        target.tvEnglish = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tvEnglish'", TextView.class);
        // kaitongLl is cast as a LinearLayout, and its clicks reach the same purchase case as
        // dialogVipWu.
        view = Utils.findRequiredView(source, R.id.kaitong_ll, "field 'kaitongLl' and method 'onClick'");
        target.kaitongLl = Utils.castView(view, R.id.kaitong_ll, "field 'kaitongLl'", LinearLayout.class);
        kaitongLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    }

    @Override
    public void unbind() {
        NewVipDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogVipYi = null;
        target.dialogVipEr = null;
        target.dialogVipSan = null;
        target.dialogVipSi = null;
        // Nulling the check box fields does not remove the checked-change listener NewVipDialog
        // set on them. Only the four click listeners below are removed.
        target.ckWeixinDialog = null;
        target.ckZhifubaoDialog = null;
        target.dialogVipWu = null;
        target.yi = null;
        target.er = null;
        target.titleVipdiglog = null;
        target.titleVipcontent = null;
        target.tvEnglish = null;
        target.kaitongLl = null;
        target.tvJine = null;

        dialogVipWuView.setOnClickListener(null);
        dialogVipWuView = null;
        yiView.setOnClickListener(null);
        yiView = null;
        erView.setOnClickListener(null);
        erView = null;
        kaitongLlView.setOnClickListener(null);
        kaitongLlView = null;
    }
}
