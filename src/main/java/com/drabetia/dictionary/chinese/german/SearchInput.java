/*
 * EditText whose pre-IME key hook passes every key event, including back, through the view's
 * normal dispatch and returns that result before the soft keyboard handles it.
 */
package com.drabetia.dictionary.chinese.german;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class SearchInput extends EditText{

	public SearchInput(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SearchInput(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public SearchInput(Context context) {
		super(context);
	}
	
	@Override 
	public boolean onKeyPreIme (int keyCode, KeyEvent event){
		return super.dispatchKeyEvent(event);
	}
	
}
