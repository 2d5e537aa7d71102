/*
 * Style guide launcher screen whose two buttons each open a different style guide activity.
 */
package com.eltatra.android.settings;

import android.content.Intent;
import android.os.Bundle;

import com.eltatra.android.R;
import com.eltatra.android.injection.BaseRoverActivity;

public class StyleGuideHomeActivity extends BaseRoverActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_style_guide_home);

		findViewById(R.id.style_ds).setOnClickListener(v -> {
			startActivity(new Intent(this, StyleGuideDesignSystem.class));
		});

		findViewById(R.id.style_r).setOnClickListener(v -> {
			startActivity(new Intent(this, StyleGuideRDrawerActivity.class));
		});
	}

	/**
	 * Every launch reports the same literal screen name instead of one specific to the page.
	 */
	@Override
	protected void updateAnalyticsValues() {
		setScreenName("notRequired");
	}
}
