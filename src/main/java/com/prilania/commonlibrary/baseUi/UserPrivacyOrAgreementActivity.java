/*
 * Picks the policy or the agreement from the "type" extra. It fills the shared title bar and the
 * content text, using the company and app name extras as the string's two format arguments.
 */
package com.prilania.commonlibrary.baseUi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

/**
 * Shows the privacy policy or the user agreement ("type"), naming the company and app it is given.
 */
public class UserPrivacyOrAgreementActivity extends WrapperBaseActivity {

    /**
     * Only privacy's name is compared, so any other value, including a missing extra, shows the
     * agreement.
     */
    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView binds the views and calls initView, so the intent extras are read here.
        setContentView(R.layout.activity_privacy);
    }

    @Override
    public void initView() {
        // Calling equals on the constant means a null "type" extra gives false instead of
        // throwing.
        boolean privacy = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"));
        initToolBar(getString(privacy ? R.string.privacy_title : R.string.agreement_title));
        ((TextView) findViewById(R.id.tv_content)).setText(getString(privacy ? R.string.privacy_text : R.string.agreement_text,
                getIntent().getStringExtra("replayCompanyName"), getIntent().getStringExtra("replayAppName")));
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClick(View v) {
    }
}
