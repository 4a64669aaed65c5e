/*
 * Animates ViewPager2 pages during a swipe. transformPage gets each visible page with its offset
 * from the centre (0 on screen, -1 one page left, 1 one page right) and passes it to one of eleven
 * effect methods chosen by mTransitionType. Each effect derives scale, rotation, pivot,
 * translation or alpha from that offset. The type sits in a field with a getter and setter, and a
 * new value applies from the next transformPage call.
 */
package com.tordevio.criminallaw;

import android.view.View;

public final class SectionPageTransformer implements androidx.viewpager2.widget.ViewPager2.PageTransformer {

	private static final float MIN_SCALE_ZOOM_OUT = 0.85f;

	private static final float MIN_SCALE_DEPTH = 0.75f;

	private static final float MIN_ALPHA_ZOOM_OUT = 0.5f;

	private static final float ROTATION = -15.0F;

	/**
	 * Defaults to 0, which selects zoomOut; any value outside 0 to 9 falls through to
	 * flipVertical.
	 */
	private int mTransitionType;

	private void bgTofg(View view, float position) {

		float width = view.getWidth();
		float height = view.getHeight();

		// Pages left of centre keep scale 1 and get translationX width*position. A page at 0.5
		// right of centre is scaled to |1-0.5| = 0.5 and moved by -width*0.5*0.25, that is
		// -0.125*width.
		float scaleFactor = Math.min(position < 0.0f ? 1.0f : Math.abs(1.0f - position), 1.0f);

		view.setScaleX(scaleFactor);
		view.setScaleY(scaleFactor);

		view.setPivotX(width * 0.5f);
		view.setPivotY(height * 0.5f);
		view.setTranslationX(position < 0.0f ? width * position
				: (-width * position * 0.25f));

	}

	private void cubeIn(View view, float position) {

		// The pivot is the left edge for pages on the right and the right edge for pages on the
		// left, so each page hinges on the edge it shares with the centre page. At position 1 the
		// page is turned -90 degrees.
		view.setPivotX(position > 0.0f ? 0.0f : view.getWidth());
		view.setPivotY(0.0f);
		view.setRotationY(position * -90f);

	}

	private void cubeOut(View view, float position) {

		float pivotX = position < 0.0f ? view.getWidth() : 0.0f;

		view.setPivotX(pivotX);
		view.setPivotY(view.getHeight() * 0.5f);
		view.setRotationY(position * 90f);

	}

	private void depthScale(View view, float position) {

		int width = view.getWidth();

		if (position < -1f) {
			view.setAlpha(0f);
		}
		else if (position <= 0f) {
			view.setAlpha(1f);
			view.setTranslationX(0f);
			view.setScaleX(1f);
			view.setScaleY(1f);
		}
		else if (position <= 1f) {
			view.setAlpha(1 - position);
			view.setTranslationX(width * -position);
			// At position 0.5: alpha 0.5, translation -0.5*width, which offsets the pager's own
			// shift so the page stays in place, and scale 0.75+0.25*0.5 = 0.875.
			float scaleFactor = MIN_SCALE_DEPTH + (1 - MIN_SCALE_DEPTH) * (1 - Math.abs(position));
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);
		}
		else {
			view.setAlpha(0f);
		}

	}

	private void fgTobg(View view, float position) {

		float width = view.getWidth();
		float height = view.getHeight();

		float scaleFactor = Math.min(position > 0.0f ? 1.0f : Math.abs(1.0f + position), 1.0f);

		view.setScaleX(scaleFactor);
		view.setScaleY(scaleFactor);

		view.setPivotX(width * 0.5f);
		view.setPivotY(height * 0.5f);
		view.setTranslationX(position > 0.0f ? width * position
				: (-width * position * 0.25f));

	}

	private void flipHorizontal(View view, float position) {

		float rotation = 180f * position;

		// A page turned past 90 degrees either way is hidden, since its back face would show. At
		// position 0.6 the rotation is 108, so alpha is 0.
		view.setAlpha(rotation > 90f || rotation < -90f ? 0 : 1);
		view.setPivotX(view.getWidth() * 0.5f);
		view.setPivotY(view.getHeight() * 0.5f);
		view.setRotationY(rotation);

	}

	private void flipVertical(View view, float position) {

		float rotation = -180f * position;

		view.setAlpha(rotation > 90f || rotation < -90f ? 0 : 1);
		view.setPivotX(view.getWidth() * 0.5f);
		view.setPivotY(view.getHeight() * 0.5f);
		view.setRotationX(rotation);

	}

	private void rotateDown(View view, float position) {

		float width = view.getWidth();
		// At position 1 the page turns -15 degrees around its top centre. rotateUp turns the other
		// way by 15*1.25 = 18.75 degrees per unit around its bottom centre.
		float rotation = ROTATION * position;

		view.setPivotX(width * 0.5f);
		view.setPivotY(0.0F);
		view.setTranslationX(0.0f);
		view.setRotation(rotation);

	}

	private void rotateUp(View view, float position) {

		float width = view.getWidth();
		float height = view.getHeight();
		float rotation = -ROTATION * position * 1.25f;

		view.setPivotX(width * 0.5F);
		view.setPivotY(height);
		view.setRotation(rotation);

	}

	private void zoomIn(View view, float position) {

		// The scale falls from 1 toward 0 on both sides of the centre; for example it is 0.5 at
		// both 0.5 and -0.5.
		float scaleFactor = position < 0.0f ? position + 1.0f : Math.abs(1.0f - position);

		view.setScaleX(scaleFactor);
		view.setScaleY(scaleFactor);
		view.setPivotX(view.getWidth() * 0.5f);
		view.setPivotY(view.getHeight() * 0.5f);
		view.setAlpha(position < -1f || position > 1f ? 0.0f
				: 1.0f - (scaleFactor - 1.0f));

	}

	private void zoomOut(View view, float position) {

		int width = view.getWidth();
		int height = view.getHeight();

		if (position < -1.0f) {
			view.setAlpha(0.0f);
		}
		else if (position <= 1.0f) // [-1.0f, 1.0f]
		{
			// The scale never drops below 0.85. At position 0.1 it is 0.9 and alpha is
			// 0.5+0.05/0.15*0.5 ≈ 0.67. At 0.5 the scale is 0.85, the margins are 7.5% of height
			// and width, and alpha is 0.5.
			float scaleFactor = Math.max(MIN_SCALE_ZOOM_OUT, 1.0f - Math.abs(position));
			float vertMargin = height * (1.0f - scaleFactor) / 2.0f;
			float horzMargin = width * (1.0f - scaleFactor) / 2.0f;

			if (position < 0) {
				// Side pages are pulled toward the centre by the horizontal margin less half the
				// vertical margin, which closes the gap their shrinking leaves.
				view.setTranslationX(horzMargin - vertMargin / 2.0f);
			}
			else {
				view.setTranslationX(-horzMargin + vertMargin / 2.0f);
			}

			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);

			view.setAlpha(MIN_ALPHA_ZOOM_OUT
					+ (scaleFactor - MIN_SCALE_ZOOM_OUT)
					/ (1.0f - MIN_SCALE_ZOOM_OUT)
					* (1.0f - MIN_ALPHA_ZOOM_OUT));

		}
		else {
			view.setAlpha(0.0f);
		}

	}

	public void transformPage(View view, float position) {

		switch (mTransitionType) {
			case 0: {
				zoomOut(view, position);
				break;
			}
			case 1: {
				zoomIn(view, position);
				break;
			}
			case 2: {
				depthScale(view, position);
				break;
			}
			case 3: {
				cubeIn(view, position);
				break;
			}
			case 4: {
				cubeOut(view, position);
				break;
			}
			case 5: {
				rotateDown(view, position);
				break;
			}
			case 6: {
				rotateUp(view, position);
				break;
			}
			case 7: {
				fgTobg(view, position);
				break;
			}
			case 8: {
				bgTofg(view, position);
				break;
			}
			case 9: {
				flipHorizontal(view, position);
				break;
			}
			default: {
				flipVertical(view, position);
				break;
			}

		}

	}

	public int getTransitionType() {
		return mTransitionType;
	}

	public void setTransitionType(int transitionType) {
		this.mTransitionType = transitionType;
	}
}
