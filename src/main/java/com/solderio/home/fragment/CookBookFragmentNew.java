/*
 * Shows one day's cookbook entry: the five meal texts, recipe images, nutrient rows, tips,
 * attachments and a praise bar with the avatars of the users who praised it. The entry arrives as
 * a serialized Cuisine argument. onCreateView binds the views and builds the Handler, then
 * initData fills the screen, and initCommonData adds the praise, edit, tips and attachment
 * handling. ApiClient calls and the file downloader are given the handler, whose message cases
 * update the praise count, icon and avatars and report download results. Praise changes are passed
 * to the host activity through CookBookFragmentListener, and edits come back through
 * onActivityResult.
 */
package com.solderio.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyGridLayoutManager;
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.activity.CheckImgActivity;
import com.solderio.home.activity.CookBookActivityNew;
import com.solderio.home.activity.CookBookPublishActivity;
import com.solderio.home.activity.CookBookRecipesPublishActivity;
import com.solderio.home.activity.PraiseDetailActivity;
import com.solderio.home.adapter.AttachFileViewAdapterNew;
import com.solderio.home.adapter.CircularImageAdapterNew;
import com.solderio.home.adapter.CookbookAdapterNew2;
import com.solderio.home.adapter.ImageAdapterNew;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.FileDownloadManagerUtils;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.Cuisine;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.ijkplayerm.PlayerActivity;
import com.solderio.home.interfaces.CookBookFragmentListener;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

public class CookBookFragmentNew extends BaseFragment{
	
	/**
	 * The Cuisine is stored under the key "data", which onCreateView reads back. The class must
	 * therefore be Serializable for the Bundle to accept it.
	 */
	public static CookBookFragmentNew newInstance(Cuisine cuisine) {
		CookBookFragmentNew fragment = new CookBookFragmentNew();
		Bundle bd = new Bundle();
		bd.putSerializable("data", cuisine);
		fragment.setArguments(bd);
		return fragment;
	}

	/**
	 * The entry currently shown. The praise handler replaces it and onActivityResult mutates it.
	 */
	private Cuisine cuisine;

	/**
	 * Only swaps the field and does not redraw any view. A later onCreateView also overwrites it
	 * with the "data" argument.
	 */
	public void update(Cuisine cuisine){
		this.cuisine =cuisine;
	}
	
	ScrollView sv_root;
	FrameLayout noCookLayout;
	LinearLayout CookLayout;
	TextView TvBreakFast;
	TextView TvExtraMeal;
	TextView TvLunch;
	TextView TvSnack;
	TextView TvDinner;
	LinearLayout LLBreakFast;
	LinearLayout LLExtraMeal;
	LinearLayout LLLunch;
	LinearLayout LLSnack;
	LinearLayout LLDinner;
	
	RecyclerView gridView_cookbook;
	RecyclerView lv_cook;
	
	
	public TextView tv_zan;
	
	public TextView tv_edit;
	
	public TextView tv__tips;
	
	public TextView tv__tips_hint;
	
	public LinearLayout root;
	
	public View divider;
	
	
	public RecyclerView mAttachFileListView;
	//附件集合
	private List<AttachFile> mAttachFileList;
	private AttachFileViewAdapterNew mAttachViewAdapter;
	private ImageAdapterNew mImageAdapter;

	public RecyclerView mPraiseView;
	/**
	 * The praise list last received. Click handlers copy it into cuisine before opening the detail
	 * screen.
	 */
	private List<PraiseBean> mPraiseList;
	private CircularImageAdapterNew mPraiseImageAdapter;
	public LinearLayout praiseList_ll;

	/**
	 * Holds exactly two views, tv_zan at index 0 and tv_zan2 at index 1, which setZan depends on.
	 */
	public List<TextView> mPraiseViews;
	/**
	 * Wraps the single avatar RecyclerView in a list so the HIDDEN setter can be applied to it
	 * with ButterKnife.apply, in the same way as to mPraiseViews.
	 */
	private List<View> mPraiseViewList;
	private Drawable zanDrawable;
	private Drawable noZanDrawable;
	private CookBookFragmentListener listener;
	private Context mContext;
	private boolean isPrepare = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement CookBookFragmentListener; otherwise this cast throws
		// ClassCastException when the fragment attaches.
		listener = (CookBookFragmentListener)activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.item_cookbook_fragment_new,container,false);
		
		// Injection must come first, because every step below uses bound fields.
		ButterKnife.inject(this,v);
		cuisine =(Cuisine) getArguments().getSerializable("data");
		mContext = getActivity();
		isPrepare = true;

		lv_cook.setLayoutManager(new FullyLinearLayoutManager(mContext));
		mAttachFileListView.setLayoutManager(new FullyLinearLayoutManager(mContext));
		gridView_cookbook.setLayoutManager(new FullyGridLayoutManager(mContext,3));
		// The image grid shows 3 columns and the praise avatar grid shows 8.
		mPraiseView.setLayoutManager(new FullyGridLayoutManager(mContext,8));
		
		// The handler must exist before initData, because initCommonData passes it to
		// ApiClient.GetPraiseList.
		initHandler();
		initCopy();

		initData();
		return v;
	}

	/**
	 * 初始化文字对应的TextView可复制
	 */
	private void initCopy() {
		new TextIsSelectableUtils(TvBreakFast,mContext);
		new TextIsSelectableUtils(TvExtraMeal,mContext);
		new TextIsSelectableUtils(TvLunch,mContext);
		new TextIsSelectableUtils(TvSnack,mContext);
		new TextIsSelectableUtils(TvDinner,mContext);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	private Handler handler;
	/**
	 * AppHandler's own dispatchMessage still runs for every message, because super is called after
	 * the switch.
	 */
	private void initHandler() {
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
                switch(msg.what)
                {
                    // A praise toggle has succeeded. The Cuisine inside the HandlerBean replaces
                    // the current one, and the count, the toast text (server message or a
                    // default), the icon and the avatars all follow its praise state.
                    case 269484288:
						HandlerBean hb = (HandlerBean)msg.obj;
        				String msg_succ = hb.getMsg();
						cuisine=(Cuisine)hb.getObject();
						ButterKnife.apply(mPraiseViews, SETPRAISE, cuisine.getPraiseCount());
						if(cuisine.isPraised()){
							ToastUtils.show(mContext,StringUtils.isBlank(msg_succ)?"点赞成功":msg_succ);
						}else {
							ToastUtils.show(mContext,StringUtils.isBlank(msg_succ)?"取消赞成功":msg_succ);
						}
						setZan(cuisine.isPraised());

						// When no avatars are shown yet, a new adapter is built. Otherwise the
						// existing adapter is refreshed in place.
						if(mPraiseImageAdapter==null||mPraiseImageAdapter.getItemCount()==0){
							mPraiseList = cuisine.getPraiseList();
							initPraiseList(mPraiseList);
						}else {
							mPraiseList = cuisine.getPraiseList();
							mPraiseImageAdapter.refresh(mPraiseList,true);
						}
						//通知 activity 刷新
						listener.update(cuisine);
                        break;
                    case 269484289:
                    	ToastUtils.show(mContext, msg.obj == null ? "点赞失败" : (String) msg.obj);
                        break;
					// A praise list reply. Only the count and the list are copied into the
					// existing cuisine, so its meals and images stay as they are. initPraiseList
					// then shows the list size as the count.
					case 269488128:
						if(msg.obj instanceof Cuisine){
							Cuisine cui_temp = (Cuisine)msg.obj;
							cuisine.setPraiseCount(cui_temp.getPraiseCount());
							cuisine.setPraiseList(cui_temp.getPraiseList());

							mPraiseList = cuisine.getPraiseList();
							initPraiseList(mPraiseList);
						}
						break;
					case 269488400://附件下载成功回调
						String localPath = (String) msg.obj;
						if(StringUtils.isBlank(localPath)){
							ToastUtils.show(mContext,"下载失败");
						}else{
							ToastUtils.show(mContext,"下载成功，文件已保存至/07baby/attach目录中");
							mAppContext.openAttachFile(localPath);
						}
						break;
					case 269488401://附件下载失败回调
						ToastUtils.show(mContext,"下载失败");
						break;
                }
				// Runs after the switch, so unmatched message codes still reach AppHandler.
				super.dispatchMessage(msg);
			};
		};
	}
	
	@SuppressWarnings("deprecation")
	private void initData() {
		// The whole entry is treated as empty only when all five meals are blank, meaning null,
		// empty or whitespace. For example, breakfast "无" with the other four blank passes this
		// check, but the per-meal checks below then hide all five sections.
		if(StringUtils.isBlank(cuisine.getBreakfast())&&StringUtils.isBlank(cuisine.getSnacks())
				&&StringUtils.isBlank(cuisine.getLunch())&&StringUtils.isBlank(cuisine.getCookie())
				&&StringUtils.isBlank(cuisine.getSupper())){
			noCookLayout.setVisibility(View.VISIBLE);
			CookLayout.setVisibility(View.GONE);
		}else{
			noCookLayout.setVisibility(View.GONE);
			CookLayout.setVisibility(View.VISIBLE);
			boolean isVisible =false;
			// A meal section is hidden when its text is empty or exactly "无". Because isEmpty is
			// used here and not isBlank, a whitespace-only meal still shows. Fields map as snacks
			// to the extra-meal row, cookie to the snack row and supper to the dinner row.
			if(StringUtils.isEmpty(cuisine.getBreakfast())||"无".equals(cuisine.getBreakfast())){
				LLBreakFast.setVisibility(View.GONE);
			} else {
				LLBreakFast.setVisibility(View.VISIBLE);
				TvBreakFast.setText(cuisine.getBreakfast());
				isVisible =true;
			}
			
			if(StringUtils.isEmpty(cuisine.getSnacks())||"无".equals(cuisine.getSnacks())){
				LLExtraMeal.setVisibility(View.GONE);
			} else {
				LLExtraMeal.setVisibility(View.VISIBLE);
				TvExtraMeal.setText(cuisine.getSnacks());
				isVisible =true;
			}
			
			if(StringUtils.isEmpty(cuisine.getLunch())||"无".equals(cuisine.getLunch())){
				LLLunch.setVisibility(View.GONE);
			} else {
				LLLunch.setVisibility(View.VISIBLE);
				TvLunch.setText(cuisine.getLunch());
				isVisible =true;
			}
			
			if(StringUtils.isEmpty(cuisine.getCookie())||"无".equals(cuisine.getCookie())){
				LLSnack.setVisibility(View.GONE);
			} else {
				LLSnack.setVisibility(View.VISIBLE);
				TvSnack.setText(cuisine.getCookie());
				isVisible =true;
			}
			
			if(StringUtils.isEmpty(cuisine.getSupper())||"无".equals(cuisine.getSupper())){
				LLDinner.setVisibility(View.GONE);
			} else {
				LLDinner.setVisibility(View.VISIBLE);
				TvDinner.setText(cuisine.getSupper());
				isVisible =true;
			}
			
			//各餐均无且没有菜谱图片时，显示无菜谱
			if(!isVisible&&cuisine.getImgList().size()<1){
				noCookLayout.setVisibility(View.VISIBLE);
				CookLayout.setVisibility(View.GONE);
			}
		}

			mImageAdapter = new ImageAdapterNew(getActivity(),
					cuisine.getImgList(), mImageLoader);
			
		gridView_cookbook.setAdapter(mImageAdapter);

		mImageAdapter.setOnItemClickListener(new ImageAdapterNew.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Folds the day into 0..7. For example, day 3 gives 3, day 7 gives 7 and day 9
				// gives 7-2=5.
				int day = 7- Math.abs(7-cuisine.getDayOfWeek());
				CheckImgActivity.start(getActivity(), position, 9, cuisine.getId(), day, "");
			}
		});
		if(cuisine.getNutrientBeanList()==null||cuisine.getNutrientBeanList().isEmpty()){
			lv_cook.setVisibility(View.GONE);
		}else {
			lv_cook.setVisibility(View.VISIBLE);
			lv_cook.setAdapter(new CookbookAdapterNew2(getActivity(), cuisine.getNutrientBeanList()));
		}

		// These drawables must be loaded before initCommonData calls setZan.
		zanDrawable = this.getResources().getDrawable(R.drawable.zan_pr);
		noZanDrawable = this.getResources().getDrawable(R.drawable.zan_no);

		praiseList_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(cuisine.getId() != 0){
					Intent intent = new Intent(mContext, PraiseDetailActivity.class);
					Bundle bundle = new Bundle();
					// Writes the latest fetched praise list into cuisine before serializing it, so
					// the detail screen receives it. When the id is 0, clicks do nothing.
					cuisine.setPraiseList(mPraiseList);
					bundle.putSerializable("bean", cuisine);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
		mPraiseViewList = new ArrayList<>();
		mPraiseViewList.add(mPraiseView);
		// Must run last, after mPraiseViewList and both drawables exist.
		initCommonData();
	}

	static final ButterKnife.Setter<View, Integer> SETPRAISE = new ButterKnife.Setter<View, Integer>() {
		@Override
		public void set(View view, Integer value, int index) {
			((TextView)view).setText(""+value);
		}
	};

	private void initCommonData() {
		// With an id of 0, the praise controls, the avatar grid, the edit button and the divider
		// are hidden and a white background is used.
		if(cuisine.getId() == 0)
		{
			ButterKnife.apply(mPraiseViews, HIDDEN, true);
			ButterKnife.apply(mPraiseViewList, HIDDEN, true);
			tv_edit.setVisibility(View.GONE);
			root.setBackgroundColor(getResources().getColor(R.color.white));
			divider.setVisibility(View.GONE);
			praiseList_ll.setBackgroundResource(R.color.white);
		}else {
			setZan(cuisine.isPraised());
			root.setBackgroundColor(getResources().getColor(R.color.login_bg));
			divider.setVisibility(View.VISIBLE);
			praiseList_ll.setBackgroundResource(R.color.login_bg);

			// The edit button appears only when the user's role id equals 10.
			if(mUser.getRoleId()==10){
				tv_edit.setVisibility(View.VISIBLE);
			}else {
				tv_edit.setVisibility(View.GONE);
			}

			ButterKnife.apply(mPraiseViewList, HIDDEN, false);
			ButterKnife.apply(mPraiseViews, HIDDEN, false);
			// The count first shows 0 with an empty adapter. The GetPraiseList reply arrives
			// through the handler's praise-list case, which rebuilds the avatars.
			ButterKnife.apply(mPraiseViews, SETPRAISE,0);

			mPraiseImageAdapter = new CircularImageAdapterNew(mContext,new ArrayList<PraiseBean>(),mImageLoader,true);

			mPraiseImageAdapter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(cuisine.getId() != 0){
						Intent intent = new Intent(mContext, PraiseDetailActivity.class);
						Bundle bundle = new Bundle();
						cuisine.setPraiseList(mPraiseList);
						bundle.putSerializable("bean", cuisine);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				}
			});
			mPraiseView.setAdapter(mPraiseImageAdapter);
			// Starts out empty, so opening the detail screen before the reply arrives sends an
			// empty list.
			mPraiseList=new ArrayList<>();

			ApiClient.GetPraiseList(mAppContext,cuisine,1,7, handler);

			ButterKnife.apply(mPraiseViews, SETPRAISE,cuisine.getPraiseCount());
        }

		// The hint label appears only when tips has non-blank text, but the tips text itself is
		// set either way.
		if(StringUtils.isBlank(cuisine.getTips())){
			tv__tips_hint.setVisibility(View.GONE);
		}else {
			tv__tips_hint.setVisibility(View.VISIBLE);
		}

		tv__tips.setText(cuisine.getTips());

		mAttachFileList = cuisine.getAttachFileList();
		mAttachViewAdapter = new AttachFileViewAdapterNew(mContext,mAttachFileList);
		mAttachFileListView.setAdapter(mAttachViewAdapter);
		mAttachViewAdapter.setOnItemClickListener(new AttachFileViewAdapterNew.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				AttachFile attach=mAttachFileList.get(position);
				String url = attach.getFilePath();

				if(url.endsWith(".mp4")){
					if(!url.startsWith("http")){//非网络视频
						if(!url.startsWith("/Upload")){//本地视频
							url= ImageDownloader.Scheme.FILE.wrap(url);
						}else{//服务器视频
							url= URLs.IMAGE_HTTP_PREFIX +url;
						}
					}
					ToastUitl.showLong("视频播放稍等");
					Debug.e("视频播放地址：",url);
					Intent intent=new Intent(mContext, PlayerActivity.class);
					Bundle bundle=new Bundle();
					bundle.putString("videoUrl",url);
					bundle.putString("videoName","");
					intent.putExtras(bundle);
					startActivity(intent);
				}else {
					// A file that has already been downloaded opens from its local path. Otherwise
					// the downloader is given the handler, whose two attachment cases report the
					// result.
					if (attach.isDownload()) {
						mAppContext.openAttachFile(attach.getLocalPath());
					} else{//下载文件
						FileDownloadManagerUtils.builder()
								.setFragment(CookBookFragmentNew.this)
								.setTypeToCaoZuo(1)//一进来就附件下载
								.setDownloadFile(attach.getFilePath(), attach, handler)
								.setPermission(PermissionUtils.DUXIE);
					}
				}
			}
		});
	}

	static final ButterKnife.Setter<View, Boolean> HIDDEN = new ButterKnife.Setter<View, Boolean>() {
		@Override
		public void set(View view, Boolean value, int index) {
			// true hides a view with GONE, and false makes it VISIBLE. A null Boolean throws on
			// unboxing.
			if(value){
				view.setVisibility(View.GONE);
			}else {
				view.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * @param isClick 是否点赞
	 */
	public void setZan(boolean isClick) {
		// Sets the same icon and text color on both praise views: the praised drawable and #FF7124
		// when praised, and the unpraised drawable and #666666 otherwise.
		if(isClick){
			mPraiseViews.get(0).setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
			mPraiseViews.get(1).setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
		}else {
			mPraiseViews.get(0).setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
			mPraiseViews.get(1).setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
		}
		mPraiseViews.get(0).setTextColor(Color.parseColor(isClick?"#FF7124":"#666666"));
		mPraiseViews.get(1).setTextColor(Color.parseColor(isClick?"#FF7124":"#666666"));
	}

	/**
	 * 初始化点 赞人员
	 */
	protected void initPraiseList(List<PraiseBean> praiseBeans) {
		// The displayed count becomes the list size, not the count from the server. A new adapter
		// replaces the old one on every call.
		ButterKnife.apply(mPraiseViews, SETPRAISE, praiseBeans.size());

		mPraiseImageAdapter = new CircularImageAdapterNew(mContext,praiseBeans,mImageLoader,true);
		mPraiseImageAdapter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(cuisine.getId() != 0){
					Intent intent = new Intent(mContext, PraiseDetailActivity.class);
					Bundle bundle = new Bundle();
					cuisine.setPraiseList(mPraiseList);
					bundle.putSerializable("bean", cuisine);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
		mPraiseView.setAdapter(mPraiseImageAdapter);
	}
	
	private static final int EDIT =1010;
	/**
	 * Both screens use the request code EDIT, so onActivityResult handles their results the same
	 * way. The static isOpenRecipes flag decides which screen opens.
	 */
	public void editClick(View v) {
		if(CookBookActivityNew.isOpenRecipes){
			Intent intent = new Intent(mContext, CookBookRecipesPublishActivity.class);
			intent.putExtra("cuisine", cuisine);
			startActivityForResult(intent, EDIT);
		}else{
			Intent intent = new Intent(mContext, CookBookPublishActivity.class);
			intent.putExtra("cuisine", cuisine);
			startActivityForResult(intent, EDIT);
		}
	}

	// 点击点赞
	public void addOrCanclePraise() {
		// The outcome returns through the handler's praise-success and praise-failure cases.
		ApiClient.AddOrCanclePraise(mAppContext,cuisine,7,handler);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Changes are applied only when the result is OK for EDIT and both the "position" and
		// "cuisine" extras are present.
		if (requestCode == EDIT && resultCode == Activity.RESULT_OK) {
			
			if(data.hasExtra("position")){
				if(data.hasExtra("cuisine")) {
					Cuisine shic = (Cuisine) data.getSerializableExtra("cuisine");
					cuisine.setBreakfast(shic.getBreakfast());
					cuisine.setCookie(shic.getCookie());
					cuisine.setLunch(shic.getLunch());
					cuisine.setSupper(shic.getSupper());
					cuisine.setSnacks(shic.getSnacks());
					// Clears the old image list before the new list replaces it, and then
					// refreshes the grid adapter with the new list.
					cuisine.getImgList().clear();
					cuisine.setImgList(shic.getImgList());
					mImageAdapter.refresh(shic.getImgList());
				}
			} 
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
