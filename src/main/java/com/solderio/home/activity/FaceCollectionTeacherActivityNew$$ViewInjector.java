/*
 * Binds the face-collection activity's views from its layout into the activity's public fields. It
 * also routes clicks on five of those views to the activity's handler methods. Each click goes
 * through ButterKnife's debouncing listener, so rapid repeated taps are collapsed into one call.
 * inject must run after the content view is set so that the IDs resolve, and reset drops the
 * references again. The description strings passed with each lookup only feed the error raised
 * when a required view is absent.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class FaceCollectionTeacherActivityNew$$ViewInjector<T extends FaceCollectionTeacherActivityNew> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout missing any of these IDs fails here instead of leaving a
   * null field. The same View instance is cast into the field and given the listener, so each
   * click handler is tied to exactly the widget that was bound.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'back'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.back(v);
        }
      });
    // Views with no bound method are looked up and cast in one expression, because no listener has
    // to be attached to them.
    target.face_gif_iv = finder.castView(finder.findRequiredView(source, R.id.face_gif_iv, "field 'face_gif_iv'"), R.id.face_gif_iv, "field 'face_gif_iv'");
    view = finder.findRequiredView(source, R.id.tv_tip_face_2, "field 'tv_tip_face_2' and method 'toAgreement'");
    target.tv_tip_face_2 = finder.castView(view, R.id.tv_tip_face_2, "field 'tv_tip_face_2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.toAgreement();
        }
      });
    target.tv_tip_face1 = finder.castView(finder.findRequiredView(source, R.id.tv_tip_face1, "field 'tv_tip_face1'"), R.id.tv_tip_face1, "field 'tv_tip_face1'");
    target.iv_root = finder.castView(finder.findRequiredView(source, R.id.iv_root, "field 'iv_root'"), R.id.iv_root, "field 'iv_root'");
    view = finder.findRequiredView(source, R.id.caiji_tv, "field 'caiji_tv' and method 'faceAdd2'");
    target.caiji_tv = finder.castView(view, R.id.caiji_tv, "field 'caiji_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.faceAdd2(v);
        }
      });
    target.xieyi_cb = finder.castView(finder.findRequiredView(source, R.id.xieyi_cb, "field 'xieyi_cb'"), R.id.xieyi_cb, "field 'xieyi_cb'");
    target.rl_iv = finder.castView(finder.findRequiredView(source, R.id.rl_iv, "field 'rl_iv'"), R.id.rl_iv, "field 'rl_iv'");
    target.tv_1 = finder.castView(finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'");
    target.tv_2 = finder.castView(finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'");
    target.tv_3 = finder.castView(finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'");
    view = finder.findRequiredView(source, R.id.xieyi_tv, "field 'xieyi_tv' and method 'toAgreement2'");
    target.xieyi_tv = finder.castView(view, R.id.xieyi_tv, "field 'xieyi_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.toAgreement2();
        }
      });
    target.rl_tv = finder.castView(finder.findRequiredView(source, R.id.rl_tv, "field 'rl_tv'"), R.id.rl_tv, "field 'rl_tv'");
    // The association view gets a click handler but no field, which is why reset below has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.guanlian_tv, "method 'guanlian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.guanlian(v);
        }
      });
  }

  /**
   * Nulls the thirteen bound fields so the activity no longer references its views. The listeners
   * attached in inject stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.tv_back = null;
    target.face_gif_iv = null;
    target.tv_tip_face_2 = null;
    target.tv_tip_face1 = null;
    target.iv_root = null;
    target.caiji_tv = null;
    target.xieyi_cb = null;
    target.rl_iv = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.xieyi_tv = null;
    target.rl_tv = null;
  }
}
