/*
 * Stand-in for the cocos2d-x engine's GL view: no renderer is set and nothing is drawn. It keeps
 * the text field it is given and logs the calls the game makes, under the tag cocos2d-x.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	private EditText textField;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextField(EditText textField) {
		this.textField = textField;
		Log.i("cocos2d-x", "setTextField " + textField.getId());
	}

	@Override
	public void onPause() {
		Log.i("cocos2d-x", "onPause");
	}

	@Override
	public void onResume() {
		Log.i("cocos2d-x", "onResume");
	}
}
