/*
 * Watches an AdView's events: when the ad's full-screen view is dismissed, it stops loading, hides
 * the banner and sets the clicked flag. isClicked binds this listener to the given view before
 * reporting the flag.
 */
package com.zalbeNor.utils;

import android.view.View;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class zalbeNorAdListner implements AdListener{

	private AdView adview;
	
	private boolean clicked = false;
	
	public zalbeNorAdListner(AdView view)
	{
		this.adview = view;
		this.adview.setAdListener(this);
	}
	
	public boolean isClicked(AdView adview)
	{
		// Replaces the stored view, so a later blockAdd acts on the last view passed here.
		this.adview = adview;
		this.adview.setAdListener(this);
		return this.clicked;
	}
	
	
	@Override
	public void onDismissScreen(Ad ad) {
		this.blockAdd();
	}

	public void blockAdd()
	{
		this.clicked = true;
		adview.stopLoading();
		adview.setVisibility(View.GONE);
	}
	
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
	}

	@Override
	public void onLeaveApplication(Ad ad) {
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	public void onReceiveAd(Ad ad) {
	}

}
