/*
 * Hosts the feedback form in the fl_content container and, once the form is submitted, swaps in
 * the result screen. The commit fragment is created in onCreate and kept in a field, so that
 * activity results and permission results, which reach the activity, can be forwarded to it. At
 * first the toolbar's right-hand text opens FeedbackRecordActivity. onFeedbackSubmitted, the
 * IFeedbackListener callback, reuses that same view as a button that closes the screen, and it
 * removes the back arrow.
 */
package com.tuya.smart.community.feedback.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.community.feedback.R
import com.tuya.smart.community.feedback.listener.IFeedbackListener
import com.tuya.smart.community.feedback.view.fragment.FeedbackCommitFragment
import com.tuya.smart.community.feedback.view.fragment.FeedbackCommitResultFragment
import unnamed.BaseActivity
import unnamed.ColorUtils

class FeedbackActivity : BaseActivity(), IFeedbackListener {
    /**
     * Assigned in onCreate before any result can arrive. It still points at the form after the
     * result fragment replaces it, so later results are forwarded there too.
     */
    private lateinit var feedbackCommitFragment: FeedbackCommitFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_activity_main)
        setupToolbar()

        feedbackCommitFragment = FeedbackCommitFragment()
        showFragment(feedbackCommitFragment)
    }

    private fun setupToolbar() {
        initToolbar()
        setTitle(getString(R.string.ty_community_service_feedback_title))
        
        // Set up feedback record button in navigation bar
        mToolBar?.let { toolbar ->
            val tvRight = toolbar.findViewById<TextView>(R.id.tv_right_color)
            // If the layout lacks this view, the safe call skips it and no record entry is shown.
            tvRight?.apply {
                text = resources.getString(R.string.ty_community_service_feedback_record)
                setTextColor(ColorUtils.getColor(context, R.color.community_service_feedback_record))
                setOnClickListener { view ->
                    ViewTrackerAgent.onClick(view)
                    // Jump to feedback record page
                    val intent = Intent(this@FeedbackActivity, FeedbackRecordActivity::class.java)
                    startActivity(intent)
                }
                visibility = View.VISIBLE
            }
        }
        
        setDisplayHomeAsUpEnabled()
    }

    /**
     * Uses replace, so whatever fragment sits in fl_content is removed rather than stacked, and no
     * back-stack entry is added.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, fragment)
            .commit()
    }
    override fun getPageName(): String {
        return javaClass.simpleName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The form fragment only sees results that reach the activity through this forwarding;
        // dropping it would lose them.
        feedbackCommitFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        feedbackCommitFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // IFeedbackListener interface implementation
    override fun onFeedbackSubmitted() {
        // Callback after feedback submission is successful, switch to the submission result Fragment and update Toolbar
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, FeedbackCommitResultFragment())
            .commit()
            
        // Update Toolbar: hide the return key, show "Completed"
        setTitle(getString(R.string.ty_community_service_feedback_commit_success))
        
        // Hide the return key and show the completed button
        mToolBar?.let { toolbar ->
            val tvRight = toolbar.findViewById<TextView>(R.id.tv_right_color)
            // Overwrites the text and click listener set in setupToolbar, so after submission the
            // right-hand view finishes the activity instead of opening the record list.
            tvRight?.apply {
                text = resources.getString(R.string.ty_community_service_feedback_completed)
                setTextColor(ColorUtils.getColor(context, R.color.community_service_feedback_record))
                setOnClickListener { view ->
                    ViewTrackerAgent.onClick(view)
                    finishActivity()
                }
                visibility = View.VISIBLE
            }
            
            // Hide return button
            toolbar.setNavigationIcon(null)
        }
    }
}
