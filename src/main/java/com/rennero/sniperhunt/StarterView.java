/*
 * Layout view that turns a single touch-down into a call on its host screen, chosen by where the
 * finger lands in bands scaled from an 800-pixel-high design. The context given at construction
 * must be a BeginScreen, since touches cast it to one.
 */
package com.rennero.sniperhunt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class StarterView extends RelativeLayout {
	private static final String TAG = "KM";
	private Context mContex;
	
	public StarterView(Context context) {
		super(context);
		mContex = context;
		initialize();
	}

	public StarterView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		mContex = context;
		initialize();
	}

	private void initialize() {
	    //Allow our onDraw() method to be called.
		setWillNotDraw(false);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
	    //Defers to default layout.
	    super.onLayout(changed, left, top, right, bottom);
	}
	
	public Context getContex(){
		return mContex;
	}
	
	protected Bitmap getImage(int rHandle) {
		return BitmapFactory.decodeResource(mContex.getResources(), rHandle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
	    super.dispatchDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only respond to down events.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
             // Other actions are consumed without effect, and only the down event picks a target.
             return true;
		} else {
			Display display = ((BeginScreen)mContex).getWindowManager().getDefaultDisplay(); 
			int height = display.getHeight();
			int width = display.getWidth();
			
			float x = event.getX();
			float y = event.getY();
	
			// Rows scale with display height. At 1600 px the start band runs from y 600 to 900,
			// the next row from 900 to 1234, and the last row from 1234 down. Touches at or above
			// y 600 do nothing.
			if(height*300/800 < y && height*450/800 > y) {		
				((BeginScreen)mContex).onStartGame();
			}else if(height*450/800 <= y && height*617/800 > y){
				// Each lower row is split into thirds of the display width.
				if(x < width/3 ){
					((BeginScreen)mContex).onAladdin();
				}else if(x < width*2/3){
					((BeginScreen)mContex).onFatBoy();
				}else {
					((BeginScreen)mContex).onPhotoCube();
				}
			}else if(height*617/800 <= y){
				if(x < width/3 ){
					((BeginScreen)mContex).onPhotoEraser();
				}else if(x < width*2/3){
					((BeginScreen)mContex).onModiChase();
				}else {
					((BeginScreen)mContex).onVoiceLock();
				}				
			}
			return false;
		}
	}
}
