/*
 * Hosts a full-screen tab screen with no title bar and three icon-only tabs, whose contents are
 * the NewsClass, GamesClass and SupportClass activities launched by intent. It takes its resources
 * from the base context obtained by reflection, falling back to the superclass's resources. It
 * calls PopUtils.showWindow on resume and hideWindow on pause.
 */
package com.lanmenix.RSUtils;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.muzhiwan.embed.sdk.PopUtils;
import com.muzhiwan.embed.utils.SDKUtils;

import java.lang.reflect.Method;

public class PromoActivity extends TabActivity {

 
	public Resources getResources() {
		Resources res;

		// getMethod also finds public inherited methods, so getBaseContext resolves from
		// ContextWrapper. Any failure in the lookup or the call is printed, and the default
		// resources are used instead.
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
 
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        PopUtils.xiaozemaliya(this);
        SDKUtils.setUnCaughtHandler(this);
        
        // Window features must be requested before setContentView, so this call comes before the
        // layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_promo);
       

        TabHost tabHost = getTabHost();
       
    
        
        TabSpec tab1 = tabHost.newTabSpec("tab1");
 	
 	    tab1.setIndicator("",getResources().getDrawable(R.drawable.news_icons));
 	    Intent tab1_intent = new Intent(this, NewsClass.class);
 	    tab1.setContent(tab1_intent);
 	    
        TabSpec tab2 = tabHost.newTabSpec("tab2");
 	
 	    tab2.setIndicator("",getResources().getDrawable(R.drawable.games_icons));
 	    Intent tab2_intent = new Intent(this, GamesClass.class);
 	    tab2.setContent(tab2_intent);
 	    
 	    TabSpec tab3 = tabHost.newTabSpec("tab3");
 	
 	    tab3.setIndicator("",getResources().getDrawable(R.drawable.support_icons));
 	    Intent tab3_intent = new Intent(this, SupportClass.class);
 	    tab3.setContent(tab3_intent);     
        
    	// Tabs appear in the order they are added, so news comes first and is the tab selected by
    	// default.
    	tabHost.addTab(tab1);
       	tabHost.addTab(tab2);
       	tabHost.addTab(tab3);

    }
    
	@Override
	protected void onPause() {
		super.onPause();
		PopUtils.hideWindow(this);
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Returns true without adding any items.
    	return true;
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		PopUtils.showWindow(this);
	}
    
}
