/*
 * Edits one TextAndImage item received under the "item" extra and hands it back through the
 * activity result. onCreate reads the item's type and shows the matching editor: a subtitle field
 * for type 0, a text field plus an image slot for types 1 and 2, and a description field for types
 * 4 and 5. Clicks bound by the view injector drive the rest. add opens DSLVAddActivity and
 * onActivityResult stores the picked image, turning the item into type 2, while close removes the
 * image and turns it back into type 1. save validates the input and finishes with the item's type
 * as the result code, whereas back and the back key finish with code 3.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.TextAndImage;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * 内容快速编辑界面
 * @description
 * <p>进入该界面的时候通过Bundle传递一个
 * {@link TextAndImage}实体对象过来，通过此实体的
 * type属性值，一个小标签、一个文字、一个文字和图片
 * 等等类型，来判断进入该Activity要做的操作 </p>
 */
public class DSLVEditActivity extends BaseActivity{
	
	private Context mContext;
	/**
	 * These view fields are public because the generated injector assigns them directly; they stay
	 * null until ButterKnife.inject runs.
	 */
	public TextView title;
	public EditText et_title;
	public EditText subtitle;
	public LinearLayout layout;
	public EditText text;
	public ImageView add;
	public ImageView close;
	private Bundle bundle;
	/**
	 * The entity being edited; add, close and onActivityResult change its type, and save reads
	 * that type both to pick what to store and as the result code.
	 */
	private TextAndImage item; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dslv_edit);
		mContext=this;
		// Injection must follow setContentView so that the required views exist in the window.
		ButterKnife.inject(this);
		bundle=getIntent().getExtras();
		item=(TextAndImage)bundle.getSerializable("item"); //获取实体对象值
		//若进入该界面要做的是一个小标题修改
		if(item.getType()==0){
			title.setText("修改小标题");
			subtitle.setVisibility(View.VISIBLE);
			et_title.setVisibility(View.GONE);
			layout.setVisibility(View.GONE);
			subtitle.setText(item.getTitle());
		}else if(item.getType()==1 || item.getType()==2){//要做的是内容的编辑或编辑内容和图片
			title.setText("编辑文字");
			subtitle.setVisibility(View.GONE);
			et_title.setVisibility(View.GONE);
			layout.setVisibility(View.VISIBLE);
			text.setText(item.getContent());
			if(item.getImageUrl()!=null){
				String url = item.getImageUrl();
				if(!url.startsWith("http")){
					if (!url.startsWith("/Upload")){
						url = ImageDownloader.Scheme.FILE.wrap(url);
					} else{
						url = URLs.IMAGE_HTTP_PREFIX+url;
					}
				}
				ImageLoader.getInstance().displayImage(url, add);
				// The delete button is shown only when there is an image to remove.
				close.setVisibility(View.VISIBLE);
			}else{
				close.setVisibility(View.GONE);
			}
		}else if(item.getType()==4){//要编辑的为音频描述
			// A null or empty title selects the "add" heading, otherwise the "modify" heading;
			// type 5 below uses the same rule.
			title.setText((item.getTitle()==null || item.getTitle().isEmpty())?"添加音频描述":"修改音频描述");
			subtitle.setVisibility(View.GONE);
			et_title.setVisibility(View.VISIBLE);
			layout.setVisibility(View.GONE);
			et_title.setText(item.getTitle());
		} else if(item.getType()==5){//要编辑的为视频描述
			title.setText((item.getTitle()==null || item.getTitle().isEmpty())?"添加视频描述":"修改视频描述");
			subtitle.setVisibility(View.GONE);
			et_title.setVisibility(View.VISIBLE);
			layout.setVisibility(View.GONE);
			et_title.setText(item.getTitle());
		}

	}
	
	/**
	 * back键
	 */
	@Override
	public void onBackPressed() {
		// onBackPressed and back do the same thing: hide the keyboard of the focused view, then
		// finish with result code 3 and the unchanged incoming intent, so the edits are not
		// returned.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);    
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
		setResult(3,getIntent());
		finish();
	}
	
	/**
	 * 关闭该界面
	 */
	public void back(){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);    
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
		setResult(3,getIntent());
		finish();
	}
	
	/**
	 * 删除图片
	 */
	public void close(){
		// Removing the image demotes the item to type 1, so save then treats it as text only and
		// rejects empty text.
		item.setType(1);
		item.setImageUrl(null);
		// The placeholder drawable replaces the displayed image.
		add.setImageResource(R.drawable.dslv_edit_add);
		close.setVisibility(View.GONE);
	}
	
	/**
	 * 保存编辑到的内容
	 */
	public void save(){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);    
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
		// The incoming intent is reused as the result, so its extras come back with "item"
		// replaced by the edited object.
		Intent intent=getIntent();
		if(item.getType()==0){//保存小标题的修改
			// Whitespace-only input is rejected and the activity stays open; otherwise the
			// untrimmed text is stored.
			if (subtitle.getText().toString().trim().isEmpty()) {
				ToastUtils.show(mContext,"小标题不能为空！");
				return;
			}
			item.setTitle(subtitle.getText().toString());
			intent.putExtra("item",item);
		}else if(item.getType()==1){//保存内容的编辑
			if (text.getText().toString().trim().isEmpty()) {
				ToastUtils.show(mContext,"内容不能为空！");
				return;
			}
			item.setContent(text.getText().toString());
			intent.putExtra("item",item);
		}else if(item.getType()==2){//保存内容和图片的编辑
			// Type 2 carries an image, so empty text is accepted here.
			item.setContent(text.getText().toString());
			intent.putExtra("item",item);
		}else if(item.getType()==4){//保存音频的描述
			// A blank description is stored as the empty string, which onCreate later reads as the
			// "add" case when the item is reopened.
			if(et_title.getText().toString().trim().isEmpty()){
				item.setTitle("");
				intent.putExtra("item",item);
			}
			else{
				item.setTitle(et_title.getText().toString());
				intent.putExtra("item",item);
			}
		} else if(item.getType()==5){//保存视频的描述
			if(et_title.getText().toString().trim().isEmpty()){
				item.setTitle("");
				intent.putExtra("item",item);
			}
			else{
				item.setTitle(et_title.getText().toString());
				intent.putExtra("item",item);
			}
		}
		// Example: an item opened as type 2 whose image was then removed returns result code 1.
		setResult(item.getType(),intent);//以当前类型作为结果码返回编辑后的数据
		finish();
	}
	
	/**
	 * 添加图片
	 */
	public void add(){
		// Opens the picker with position -1, single selection and type 2 under request code 1, the
		// code onActivityResult checks.
		Intent intent=new Intent(this, DSLVAddActivity.class);
		intent.putExtra("position",-1);
		intent.putExtra("isSingle",true);
		intent.putExtra("type",2);
		startActivityForResult(intent, 1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==1){
			if(resultCode==2){//当且仅当请求码为1 并且结果码为2 的时候获取到返回的值
				Bundle option = data.getExtras();
				String urlStr = option.getString("imageUrl");
			    item.setType(2);
				item.setImageUrl(urlStr);
				urlStr = ImageDownloader.Scheme.FILE.wrap(urlStr);
				ImageLoader.getInstance().displayImage(urlStr, add); //加载图片
				close.setVisibility(View.VISIBLE); //显示删除图片按钮
			}
		}
	}


}
