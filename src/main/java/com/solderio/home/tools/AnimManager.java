package com.solderio.home.tools;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * “加入购物车”的飞入动画：一张小图从 startView 沿抛物线飞到 endView，结束后移除并回调 AnimListener。
 * Built with AnimManager.Builder; startAnim() runs it.
 */
public class AnimManager {

	/** 动画组合：SMALL 飞行中缩小到三成 */
	public enum AnimModule {
		SMALL
	}

	public interface AnimListener {
		void setAnimBegin(AnimManager animManager);

		void setAnimEnd(AnimManager animManager);
	}

	private static final long DURATION = 800;

	private final Activity activity;
	private final AnimModule animModule;
	private final View startView;
	private final View endView;
	private final int imageDrawable;
	private final AnimListener listener;

	private AnimManager(Builder builder) {
		this.activity = builder.activity;
		this.animModule = builder.animModule == null ? AnimModule.SMALL : builder.animModule;
		this.startView = builder.startView;
		this.endView = builder.endView;
		this.imageDrawable = builder.imageDrawable;
		this.listener = builder.listener;
	}

	public void startAnim() {
		if (activity == null || startView == null || endView == null) {
			return;
		}
		final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
		final FrameLayout layer = new FrameLayout(activity);
		root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		int[] rootLoc = new int[2];
		root.getLocationInWindow(rootLoc);
		int[] start = new int[2];
		startView.getLocationInWindow(start);
		int[] end = new int[2];
		endView.getLocationInWindow(end);

		final ImageView image = new ImageView(activity);
		if (imageDrawable != 0) {
			image.setImageResource(imageDrawable);
		}
		int size = Math.max(1, Math.min(startView.getWidth(), startView.getHeight()));
		if (imageDrawable != 0 && image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() > 0) {
			size = image.getDrawable().getIntrinsicWidth();
		}
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
		lp.leftMargin = start[0] - rootLoc[0] + (startView.getWidth() - size) / 2;
		lp.topMargin = start[1] - rootLoc[1] + (startView.getHeight() - size) / 2;
		layer.addView(image, lp);

		float dx = end[0] + endView.getWidth() / 2f - (start[0] + startView.getWidth() / 2f);
		float dy = end[1] + endView.getHeight() / 2f - (start[1] + startView.getHeight() / 2f);

		// 水平匀速、垂直加速，合成抛物线
		TranslateAnimation moveX = new TranslateAnimation(0, dx, 0, 0);
		moveX.setInterpolator(new LinearInterpolator());
		moveX.setDuration(DURATION);
		TranslateAnimation moveY = new TranslateAnimation(0, 0, 0, dy);
		moveY.setInterpolator(new AccelerateInterpolator());
		moveY.setDuration(DURATION);

		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		if (animModule == AnimModule.SMALL) {
			ScaleAnimation scale = new ScaleAnimation(1f, 0.3f, 1f, 0.3f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scale.setDuration(DURATION);
			set.addAnimation(scale);
		}
		set.addAnimation(moveX);
		set.addAnimation(moveY);
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				if (listener != null) {
					listener.setAnimBegin(AnimManager.this);
				}
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				image.setVisibility(View.GONE);
				// 动画回调中不能直接移除，延到下一帧
				root.post(new Runnable() {
					@Override
					public void run() {
						root.removeView(layer);
					}
				});
				if (listener != null) {
					listener.setAnimEnd(AnimManager.this);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		image.startAnimation(set);
	}

	public static class Builder {
		private Activity activity;
		private AnimModule animModule;
		private View startView;
		private View endView;
		private int imageDrawable;
		private AnimListener listener;

		public Builder with(Activity activity) {
			this.activity = activity;
			return this;
		}

		public Builder animModule(AnimModule animModule) {
			this.animModule = animModule;
			return this;
		}

		public Builder startView(View startView) {
			this.startView = startView;
			return this;
		}

		public Builder endView(View endView) {
			this.endView = endView;
			return this;
		}

		public Builder imageDrawable(int imageDrawable) {
			this.imageDrawable = imageDrawable;
			return this;
		}

		public Builder listener(AnimListener listener) {
			this.listener = listener;
			return this;
		}

		public AnimManager build() {
			return new AnimManager(this);
		}
	}
}
