package com.norvefen.cpf106;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A frame that holds one pager page as its first child.
 */
public class OutlineContainer extends FrameLayout {

	public OutlineContainer(Context context) {
		super(context);
	}
}
