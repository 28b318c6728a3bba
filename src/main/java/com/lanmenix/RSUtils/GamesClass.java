/*
 * Shows the games promo page in a web view tab. onCreate sets the timeout text, runs the inherited
 * setup, then loads a page chosen by the device language. Resources come from the base context,
 * found by reflection, with the superclass's resources as fallback. PopUtils windows are hidden on
 * pause and shown on resume.
 */
package com.lanmenix.RSUtils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.muzhiwan.embed.sdk.PopUtils;
import com.muzhiwan.embed.utils.SDKUtils;

import java.lang.reflect.Method;
import java.util.Locale;

public class GamesClass extends PromoWebViewClass {
 
	public void onCreate(Bundle savedInstanceState)
    {
		// Assigned before super.onCreate, so the value is already set while the inherited onCreate
		// runs.
		timeOutString = getResources().getString(R.string.timeout_string_games_1);
		super.onCreate(savedInstanceState);	 
		
		PopUtils.xiaozemaliya(this);
		SDKUtils.setUnCaughtHandler(this);
    	
    	// A default locale of "en_US" gives "en", which loads index.en.html.
    	String lang = Locale.getDefault().toString().substring(0, 2);
    	
    	url = "http://promo.example/ios/promo/android/index." + lang + ".html";
        
        pageWebView.loadUrl(url);
    }
    
	@Override
	public Resources getResources() {
		Resources res;
		try {
			Class<?> cls = getClass();
			Method getBaseContext = cls.getMethod("getBaseContext");
			Context context = (Context) getBaseContext.invoke(this);
			res = context.getResources();
		} catch (Exception e) {
			e.printStackTrace();
			res = super.getResources();
		}

		return res;
	}
   
    @Override
	protected void onPause() {
		super.onPause();
		PopUtils.hideWindow(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PopUtils.showWindow(this);
	}
    
}
