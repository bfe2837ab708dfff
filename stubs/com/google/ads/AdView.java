// Stand-in for the ad SDK's AdView: a plain view that a layout inflates; it reaches no ad service.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows no ad: there is no ad service to ask. */
	public void loadAd(AdRequest request) {
	}
}
