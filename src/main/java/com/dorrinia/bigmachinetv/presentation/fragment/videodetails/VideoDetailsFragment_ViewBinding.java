/*
 * Binds views from source onto VideoDetailsFragment's fields and routes three clicks to its
 * handlers. The base list binding is applied first for the inherited fields. unbind later clears
 * every field set here and detaches those listeners, so the fragment no longer holds the view
 * hierarchy.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.videodetails;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment_ViewBinding;

public class VideoDetailsFragment_ViewBinding<T extends VideoDetailsFragment> extends BaseListFragment_ViewBinding<T> {
    /**
     * Kept so unbind can detach the click listeners set on these three views.
     */
    private View btnPrevView;
    private View btnNextView;
    private View txtBackSearchView;
    @UiThread
    public VideoDetailsFragment_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredView and findRequiredViewAsType throw, naming the field, when the id is
        // missing from source. Every layout used with this fragment must contain these views.
        target.mTransmitView = Utils.findRequiredView(source, R.id.view_transmit, "field 'mTransmitView'");
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'mScrollView'", ScrollView.class);
        target.txtCountViews = Utils.findRequiredViewAsType(source, R.id.txtCountViews, "field 'txtCountViews'", TextView.class);
        target.mViewsContainer = Utils.findRequiredViewAsType(source, R.id.video_count_container, "field 'mViewsContainer'", ViewGroup.class);
        target.txtSeries = Utils.findRequiredViewAsType(source, R.id.txtSeries, "field 'txtSeries'", TextView.class);
        target.txtProducer = Utils.findRequiredViewAsType(source, R.id.txtProducer, "field 'txtProducer'", TextView.class);
        target.txtArtist = Utils.findRequiredViewAsType(source, R.id.txtArtist, "field 'txtArtist'", TextView.class);
        target.txtActors = Utils.findRequiredViewAsType(source, R.id.txtActors, "field 'txtActors'", TextView.class);
        target.txtBudget = Utils.findRequiredViewAsType(source, R.id.txtBudget, "field 'txtBudget'", TextView.class);
        target.txtTag = Utils.findRequiredViewAsType(source, R.id.txtTag, "field 'txtTag'", TextView.class);
        target.txtTitleSeries = Utils.findRequiredViewAsType(source, R.id.txtTitleSeries, "field 'txtTitleSeries'", TextView.class);
        target.txtTitleProducer = Utils.findRequiredViewAsType(source, R.id.txtTitleProducer, "field 'txtTitleProducer'", TextView.class);
        target.txtTitleArtist = Utils.findRequiredViewAsType(source, R.id.txtTitleArtist, "field 'txtTitleArtist'", TextView.class);
        target.txtTitleActors = Utils.findRequiredViewAsType(source, R.id.txtTitleActors, "field 'txtTitleActors'", TextView.class);
        target.txtTitleBudget = Utils.findRequiredViewAsType(source, R.id.txtTitleBudget, "field 'txtTitleBudget'", TextView.class);
        target.txtTitleTag = Utils.findRequiredViewAsType(source, R.id.txtTitleTag, "field 'txtTitleTag'", TextView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
        View view;
        // One lookup serves both the field and the click target, so the description names the
        // field and the handler method.
        view = Utils.findRequiredView(source, R.id.btnPrev, "field 'btnPrev' and method 'onPrev'");
        target.btnPrev = Utils.castView(view, R.id.btnPrev, "field 'btnPrev'", ImageView.class);
        btnPrevView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onPrev once. The same applies to onNext and onBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrev();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNext'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        target.mShadowContainer = Utils.findRequiredViewAsType(source, R.id.shadow_container, "field 'mShadowContainer'", LinearLayout.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txtBackSearch, "field 'txtBackSearch' and method 'onBack'");
        target.txtBackSearch = Utils.castView(view, R.id.txtBackSearch, "field 'txtBackSearch'", TextView.class);
        txtBackSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        target.mOthersTitle = Utils.findRequiredViewAsType(source, R.id.title_others_series, "field 'mOthersTitle'", TextView.class);
        target.mListContainer = Utils.findRequiredViewAsType(source, R.id.container_horizontal_list, "field 'mListContainer'", FrameLayout.class);
        // These three lookups return null when the id is absent, matching the @Nullable fields.
        // The fragment checks each of them for null before use.
        target.mCoordinatorLayout = Utils.findOptionalViewAsType(source, R.id.player_cl_root, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mPlayerContainer = source.findViewById(R.id.container_player_fragment);
        target.mContent = source.findViewById(R.id.under_player_content);
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind, so the clearing below works on the same
        // object whatever the base does to its own field.
        T target = this.target;

        super.unbind();

        target.mTransmitView = null;
        target.mScrollView = null;
        target.txtCountViews = null;
        target.mViewsContainer = null;
        target.txtSeries = null;
        target.txtProducer = null;
        target.txtArtist = null;
        target.txtActors = null;
        target.txtBudget = null;
        target.txtTag = null;
        target.txtTitleSeries = null;
        target.txtTitleProducer = null;
        target.txtTitleArtist = null;
        target.txtTitleActors = null;
        target.txtTitleBudget = null;
        target.txtTitleTag = null;
        target.rvVideo = null;
        target.btnPrev = null;
        target.btnNext = null;
        target.mShadowContainer = null;
        target.txtContent = null;
        target.txtBackSearch = null;
        target.mOthersTitle = null;
        target.mListContainer = null;
        target.mCoordinatorLayout = null;
        target.mPlayerContainer = null;
        target.mContent = null;

        // These fields are set only in the constructor and cleared here, so each binding is meant
        // to be unbound once.
        btnPrevView.setOnClickListener(null);
        btnPrevView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        txtBackSearchView.setOnClickListener(null);
        txtBackSearchView = null;
    }
}
