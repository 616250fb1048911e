/*
 * A tab cell that inflates its own layout, binds three child views and shows its state as a
 * visible underline with white text when active, or an invisible underline with grey text when
 * not. updateView sets the label and click handling. A click marks only this tab active, leaving
 * other tabs unchanged, and reports the label's string resource id to the caller.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrinia.bigmachinetv.R;

public class TabView extends RelativeLayout {

    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.txtTab)
    TextView txtTab;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    public TabView(Context context) {
        super(context);
        init();
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The layout is inflated without a parent and then added, so its root becomes a child here.
     * Binding must follow addView because the ids are looked up under this view.
     */
    void init() {
        final View root = inflate(getContext(), R.layout.tab_search, null);
        addView(root);
        ButterKnife.bind(this, this);
    }

    public void updateView(@StringRes final int text,
                           boolean active,
                           final ClickListener listener) {
        txtTab.setText(text);
        updateStatusView(active);

        rlMain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateStatusView(true);
                listener.onClick(text);
            }
        });
    }

    public void updBg() {

        rlMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.search_all_background));
    }

    public void updateStatusView(boolean active) {
        // INVISIBLE rather than GONE keeps the underline's space, so the tab does not shift when
        // its state changes.
        vLine.setVisibility(active ? VISIBLE:INVISIBLE);
        txtTab.setTextColor(ContextCompat.getColor(getContext(), active ? R.color.white : R.color.grey_600));
    }

    public interface ClickListener {
        void onClick(@StringRes int text);
    }
}
