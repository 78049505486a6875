package com.norvefen.cpf106;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * ViewPager with a transition effect, which keeps each page's view under its position so that the
 * adapters can find it again when the page is destroyed.
 */
public class JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		Standard, Tablet
	}

	private final HashMap<Integer, Object> objects = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Standard slides the pages plainly; Tablet turns them about their vertical axis as they slide.
	 */
	public void setTransitionEffect(TransitionEffect effect) {
		if (effect == TransitionEffect.Tablet) {
			setPageTransformer(false, new PageTransformer() {
				@Override
				public void transformPage(View page, float position) {
					// position is 0 for the page in view and -1 or 1 for one a whole page away.
					float turn = Math.max(-1, Math.min(1, position));
					page.setPivotX(page.getWidth() / 2f);
					page.setPivotY(page.getHeight() / 2f);
					page.setRotationY(-30 * turn);
				}
			});
		} else {
			setPageTransformer(false, null);
		}
	}

	public void setObjectForPosition(Object obj, int position) {
		objects.put(position, obj);
	}

	public View findViewFromObject(int position) {
		return (View) objects.get(position);
	}
}
