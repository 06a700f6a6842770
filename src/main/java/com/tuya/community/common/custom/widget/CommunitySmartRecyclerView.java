/*
 * Extends SmartRecyclerView so that the list uses a different load-more footer and runs a fixed
 * series of Tracer calls around two base-class operations. The init override leaves all list setup
 * to the base class and then replaces the loadMoreView field. The setHasMore override leaves the
 * has-more state to the base and only adds Tracer calls after it.
 */
package com.tuya.community.common.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.tuya.community.common.custom.R;
import com.tuya.recyclerview.SmartRecyclerView;

import unnamed.Tracer;

/**
 * <p>
 * 功能介绍: 列表组件
 */
public class CommunitySmartRecyclerView extends SmartRecyclerView {

    /**
     * This is the only constructor, and it takes an AttributeSet, so the view can be created from
     * an XML layout. Code that builds it directly must also pass attrs, since no one-argument form
     * is declared here.
     */
    public CommunitySmartRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every Tracer call passes either the constant 0 or no argument, and no result is read.
     * Nothing this method sets up depends on a value they return; the view is configured only by
     * super.init and the assignment after it.
     */
    @Override
    protected void init(Context context) {
        // Tracer hooks run before the base setup
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        // The base setup must finish before the footer is assigned, so if the base sets
        // loadMoreView during init, the inflated layout below overwrites it. Passing false as
        // attachToRoot means the footer gets layout params from this view but is not added to it
        // as a child here.
        super.init(context);
        // replaces the base class's load-more footer with the community layout
        loadMoreView = LayoutInflater.from(context).inflate(R.layout.include_community_recyclerview_load_more, this, false);
    }

    /**
     * The has-more flag is handled wholly by the base class. No condition is placed on the
     * argument, so true and false both go straight to super.setHasMore before the Tracer calls
     * run.
     */
    @Override
    public void setHasMore(boolean hasMore) {
        super.setHasMore(hasMore);
        // Tracer hooks run after the base update
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
    }
}
