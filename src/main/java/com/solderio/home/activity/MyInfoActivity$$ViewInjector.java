/*
 * Copies the views of MyInfoActivity's layout into the activity's fields and routes taps on some
 * of them to its methods. inject walks a fixed list of ids: for each it asks the Finder for the
 * view in source and casts it into the matching field. When a method is tied to that id, it also
 * attaches a debounced click listener that calls the method on the same target. reset does the
 * reverse for fields only, setting each bound field, including the true-name list, back to null.
 * Every lookup is required, so the layout must contain all these ids before inject runs.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * T is bounded by MyInfoActivity so each assignment and call below compiles against that class.
 * The fields and click methods used here must stay visible to this package, because they are
 * written and invoked directly rather than through reflection.
 */
public class MyInfoActivity$$ViewInjector<T extends MyInfoActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the field's declared type, here TextView. If the layout
    // holds a view of another type, the failure is reported with the field description passed
    // alongside.
    view = finder.findRequiredView(source, R.id.tv_crystal, "field 'tv_crystal'");
    target.tv_crystal = finder.castView(view, R.id.tv_crystal, "field 'tv_crystal'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mNickNameView'");
    target.mNickNameView = finder.castView(view, R.id.tv_nickname, "field 'mNickNameView'");
    view = finder.findRequiredView(source, R.id.tv_userID, "field 'mUserIDView'");
    target.mUserIDView = finder.castView(view, R.id.tv_userID, "field 'mUserIDView'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mSexView'");
    target.mSexView = finder.castView(view, R.id.tv_sex, "field 'mSexView'");
    view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'mUserPhoneView'");
    target.mUserPhoneView = finder.castView(view, R.id.tv_phoneNum, "field 'mUserPhoneView'");
    view = finder.findRequiredView(source, R.id.tv_DOB, "field 'mBirthdayView'");
    target.mBirthdayView = finder.castView(view, R.id.tv_DOB, "field 'mBirthdayView'");
    // This description names both the field and changeHeadpic, so a lookup failure for img_headpic
    // reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'mHeadImageView' and method 'changeHeadpic'");
    target.mHeadImageView = finder.castView(view, R.id.img_headpic, "field 'mHeadImageView'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its re-enable is
    // posted back to the main thread, so a fast double tap starts SelectPhotoActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHeadpic(p0);
      }
    });
    // KaoQin_List and kaoqin_add are only bound here; MyInfoActivity.init sets the list's adapter
    // and the add button's listener itself.
    view = finder.findRequiredView(source, R.id.kaoqin_list, "field 'KaoQin_List'");
    target.KaoQin_List = finder.castView(view, R.id.kaoqin_list, "field 'KaoQin_List'");
    view = finder.findRequiredView(source, R.id.kaoqin_add, "field 'kaoqin_add'");
    target.kaoqin_add = finder.castView(view, R.id.kaoqin_add, "field 'kaoqin_add'");
    view = finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'takePhoto'");
    target.img_takephoto = finder.castView(view, R.id.img_takephoto, "field 'img_takephoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.del_iv_my, "field 'del_iv_my' and method 'toDelMyImage'");
    target.del_iv_my = finder.castView(view, R.id.del_iv_my, "field 'del_iv_my'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // toDelMyImage takes no argument, so the clicked view is dropped; the delete works on the
        // activity's stored guardian id.
        target.toDelMyImage();
      }
    });
    view = finder.findRequiredView(source, R.id.img_pictures, "field 'img_pictures' and method 'choosePictures'");
    target.img_pictures = finder.castView(view, R.id.img_pictures, "field 'img_pictures'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePictures(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.gridView_addpic, "field 'gridView_addpic'");
    target.gridView_addpic = finder.castView(view, R.id.gridView_addpic, "field 'gridView_addpic'");
    // Tapping the agreement tip opens the face-recognition agreement screen through toAgreement.
    view = finder.findRequiredView(source, R.id.tv_tip_face_2, "field 'tv_tip_face_2' and method 'toAgreement'");
    target.tv_tip_face_2 = finder.castView(view, R.id.tv_tip_face_2, "field 'tv_tip_face_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAgreement();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip_face, "field 'tv_tip_face'");
    target.tv_tip_face = finder.castView(view, R.id.tv_tip_face, "field 'tv_tip_face'");
    view = finder.findRequiredView(source, R.id.tv_tip_face1, "field 'tv_tip_face1'");
    target.tv_tip_face1 = finder.castView(view, R.id.tv_tip_face1, "field 'tv_tip_face1'");
    view = finder.findRequiredView(source, R.id.tv_face, "field 'tv_face' and method 'toFaceCollectionTeacherActivity'");
    target.tv_face = finder.castView(view, R.id.tv_face, "field 'tv_face'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFaceCollectionTeacherActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.has_face_ll, "field 'has_face_ll'");
    target.has_face_ll = finder.castView(view, R.id.has_face_ll, "field 'has_face_ll'");
    view = finder.findRequiredView(source, R.id.ll_face, "field 'll_face'");
    target.ll_face = finder.castView(view, R.id.ll_face, "field 'll_face'");
    view = finder.findRequiredView(source, R.id.ll_face_student, "field 'll_face_student'");
    target.ll_face_student = finder.castView(view, R.id.ll_face_student, "field 'll_face_student'");
    view = finder.findRequiredView(source, R.id.myinfo_face_rl, "field 'myinfo_face_rl'");
    target.myinfo_face_rl = finder.castView(view, R.id.myinfo_face_rl, "field 'myinfo_face_rl'");
    view = finder.findRequiredView(source, R.id.myinfo_guanlian, "field 'myinfo_guanlian'");
    target.myinfo_guanlian = finder.castView(view, R.id.myinfo_guanlian, "field 'myinfo_guanlian'");
    view = finder.findRequiredView(source, R.id.tv_face_student, "field 'tv_face_student' and method 'toFaceCollectionStudentActivity'");
    target.tv_face_student = finder.castView(view, R.id.tv_face_student, "field 'tv_face_student'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // toFaceCollectionStudentActivity either sends a request that turns authorisation off or
        // opens a collection screen, depending on the activity's current flag.
        target.toFaceCollectionStudentActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_face_student_parent, "field 'tv_face_student_parent' and method 'toFaceCollectionParentActivity'");
    target.tv_face_student_parent = finder.castView(view, R.id.tv_face_student_parent, "field 'tv_face_student_parent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFaceCollectionParentActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.agin_collection_me_tv, "field 'agin_collection_me_tv' and method 'toAginCollectionActivity'");
    target.agin_collection_me_tv = finder.castView(view, R.id.agin_collection_me_tv, "field 'agin_collection_me_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAginCollectionActivity();
      }
    });
    // img_face_student shows the parent's own face image. When tapped, seeBagImage opens either
    // the image viewer or a new collection.
    view = finder.findRequiredView(source, R.id.img_face_student, "field 'img_face_student' and method 'seeBagImage'");
    target.img_face_student = finder.castView(view, R.id.img_face_student, "field 'img_face_student'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeBagImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.has_face_ll_student, "field 'has_face_ll_student'");
    target.has_face_ll_student = finder.castView(view, R.id.has_face_ll_student, "field 'has_face_ll_student'");
    view = finder.findRequiredView(source, R.id.has_face_tv_student, "field 'has_face_tv_student'");
    target.has_face_tv_student = finder.castView(view, R.id.has_face_tv_student, "field 'has_face_tv_student'");
    view = finder.findRequiredView(source, R.id.has_face_tv, "field 'has_face_tv'");
    target.has_face_tv = finder.castView(view, R.id.has_face_tv, "field 'has_face_tv'");
    view = finder.findRequiredView(source, R.id.tv_tip_face_cs, "field 'tv_tip_face_cs'");
    target.tv_tip_face_cs = finder.castView(view, R.id.tv_tip_face_cs, "field 'tv_tip_face_cs'");
    view = finder.findRequiredView(source, R.id.account_qiehuan_tv, "field 'account_qiehuan_tv' and method 'toSwitchAccountActivity'");
    target.account_qiehuan_tv = finder.castView(view, R.id.account_qiehuan_tv, "field 'account_qiehuan_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Switching accounts starts SwitchAccountActivity without waiting for a result, so this
        // screen is not refreshed when it returns.
        target.toSwitchAccountActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.caiji_shouquan_ll, "field 'caiji_shouquan_ll'");
    target.caiji_shouquan_ll = finder.castView(view, R.id.caiji_shouquan_ll, "field 'caiji_shouquan_ll'");
    view = finder.findRequiredView(source, R.id.btn_shouquan, "field 'btn_shouquan'");
    target.btn_shouquan = finder.castView(view, R.id.btn_shouquan, "field 'btn_shouquan'");
    view = finder.findRequiredView(source, R.id.shouquan_tip_tv, "field 'shouquan_tip_tv'");
    target.shouquan_tip_tv = finder.castView(view, R.id.shouquan_tip_tv, "field 'shouquan_tip_tv'");
    view = finder.findRequiredView(source, R.id.shouquan_tip_tv0, "field 'shouquan_tip_tv0'");
    target.shouquan_tip_tv0 = finder.castView(view, R.id.shouquan_tip_tv0, "field 'shouquan_tip_tv0'");
    view = finder.findRequiredView(source, R.id.ls_caiji_tip_tv, "field 'ls_caiji_tip_tv'");
    target.ls_caiji_tip_tv = finder.castView(view, R.id.ls_caiji_tip_tv, "field 'ls_caiji_tip_tv'");
    // From here on the ids are bound only for their click methods: no field is written, so reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_changePassword, "method 'changePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwd();
      }
    });
    // The edit handlers below open a screen for a result, and the value entered there comes back
    // through MyInfoActivity.onActivityResult.
    view = finder.findRequiredView(source, R.id.myinfo_nickName, "method 'changeNickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNickName(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myinfo_name, "method 'changeTureName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTureName(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myinfo_phoneNum, "method 'changeUserPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeUserPhone(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myinfo_sex, "method 'chooseSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSex(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myinfo_DOB, "method 'chooseDOB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDOB(p0);
      }
    });
    // tv_publish sends the whole in-memory user to the server. Sex, birthday, true name and phone
    // edits are saved only this way, while a nickname edit is sent as soon as it returns.
    view = finder.findRequiredView(source, R.id.tv_publish, "method 'updateUserInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateUserInfo();
      }
    });
    // back only finishes the activity; pending edits other than the nickname are not sent.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // tv_name and tv_name_two are gathered into one list in that order. The activity writes the
    // true name into both at once and reads index 0 when starting the name editor, so the order
    // matters.
    target.mTureNameViews = ButterKnife.Finder.listOf(new TextView[]{
        (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'mTureNameViews'"),
        (TextView) finder.findRequiredView(source, R.id.tv_name_two, "field 'mTureNameViews'")});
  }

  /**
   * Clears only what inject stored in fields; the click listeners set on the views are not removed
   * here.
   */
  @Override
  public void reset(T target) {
    target.tv_crystal = null;
    target.mNickNameView = null;
    target.mUserIDView = null;
    target.mSexView = null;
    target.mUserPhoneView = null;
    target.mBirthdayView = null;
    target.mHeadImageView = null;
    target.KaoQin_List = null;
    target.kaoqin_add = null;
    target.img_takephoto = null;
    target.del_iv_my = null;
    target.img_pictures = null;
    target.rl_bottom = null;
    target.gridView_addpic = null;
    target.tv_tip_face_2 = null;
    target.tv_tip_face = null;
    target.tv_tip_face1 = null;
    target.tv_face = null;
    target.has_face_ll = null;
    target.ll_face = null;
    target.ll_face_student = null;
    target.myinfo_face_rl = null;
    target.myinfo_guanlian = null;
    target.tv_face_student = null;
    target.tv_face_student_parent = null;
    target.agin_collection_me_tv = null;
    target.img_face_student = null;
    target.has_face_ll_student = null;
    target.has_face_tv_student = null;
    target.has_face_tv = null;
    target.tv_tip_face_cs = null;
    target.account_qiehuan_tv = null;
    target.caiji_shouquan_ll = null;
    target.btn_shouquan = null;
    target.shouquan_tip_tv = null;
    target.shouquan_tip_tv0 = null;
    target.ls_caiji_tip_tv = null;
    // The list object is dropped as a whole; the two TextViews it held are not changed.
    target.mTureNameViews = null;
  }
}
