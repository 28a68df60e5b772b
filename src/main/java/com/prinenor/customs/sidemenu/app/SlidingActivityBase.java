/*
 * Declares what a sliding-menu activity must provide: three ways to set the view behind the
 * content, access to its SlidingMenu, toggling or showing the content and either menu, and turning
 * action bar sliding on or off.
 */
package com.prinenor.customs.sidemenu.app;

import android.view.View;
import android.view.ViewGroup;

import com.prinenor.customs.sidemenu.SlidingMenu;

public interface SlidingActivityBase {

	public void setBehindContentView(View v, ViewGroup.LayoutParams params);
	
	public void setBehindContentView(View v);
	
	public void setBehindContentView(int id);
	
	public SlidingMenu getSlidingMenu();
	
	public void toggle();
	
	public void showContent();
	
	public void showMenu();
	
	public void showSecondaryMenu();
	
	public void setSlidingActionBarEnabled(boolean enabled);

}
