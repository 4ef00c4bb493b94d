/*
 * Shows a three-level tree of document types fetched from the server and lets the user pick one,
 * returning its id and name to the caller. onCreate reads a preselected id and an optional Kid
 * from the intent, then sends the request. The handler parses the JSON reply, and ZeroDate turns
 * it into beans and adapter group items and mounts the adapter. A tap on a row toggles that entry,
 * and updata re-marks every entry against the shared mDocumentTypeid, so only entries with that id
 * stay marked. onOk hands back mDocumentTypeid and mDocumentTypeName in the result intent.
 */
package com.solderio.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.FileClassicyGroupItem0;
import com.solderio.home.adapter.FileClassicyGroupItem1;
import com.solderio.home.adapter.FileClassicyGroupItem2;
import com.solderio.home.adapter.FileClassifyAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.RequestJsonKing;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.FileClassifyListBean;
import com.solderio.home.bean.FileClassifyListBeanToal;
import com.solderio.home.bean.URLs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文件分类类型解析列表
 */
public class FileClassifyActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener{
    /* 解析列表数据Bean */
    private FileClassifyListBean mFileClassifyListBean = new FileClassifyListBean();
    /* 整合列表数据集合Bean */
    private ArrayList<FileClassifyListBeanToal> mFileClassifyListBeanToals = new ArrayList<>();
    /**
     * Reused across the loop in ZeroDate; each pass points it at a new top-level bean, so after
     * parsing it holds the last one.
     */
    private FileClassifyListBeanToal fleClassifyListBeanToal;
    private Handler handler;
    private FileClassifyActivity context;

    /**
     * Assigned by FileClassifyActivity$$ViewInjector during ButterKnife.inject and set back to
     * null by its reset.
     */
    public RecyclerView file_classify_pull;

    public TextView tv_ok;
    public TextView tv_back;

    /**
     * -1 means nothing is selected; decodeIntent falls back to it when the extra is missing, and
     * the tap handlers set it on deselect.
     */
    private int mDocumentTypeid = -1; // 选择的分类类型
    /**
     * Written only when an entry becomes selected.
     */
    private String mDocumentTypeName = "";
    private FileClassifyAdapter mFileClassifyAdapter; // 适配器
    /**
     * Top-level adapter items handed to FileClassifyAdapter; ZeroDate appends to it and updata
     * walks it.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    /**
     * Empty means no Kid parameter is sent with the request.
     */
    private String mKid = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_classify);
        context = this;
        // Must come before any use of file_classify_pull, which ZeroDate later gives the adapter.
        ButterKnife.inject(this);
        Debug.e("orgType","" + mConfig.getUser().getOrgType());
        // The handler has to exist and decodeIntent has to finish before initData, because the
        // request is given the handler for its reply and sends mKid.
        inithandler();
        decodeIntent();
        initData();
    }
    /* 初始化数据 */
    private void initData() {
        HashMap<String, String> post = new HashMap<>();
        post.put("AccessToken", ApiClient.getToken(AppContext.appContext));
        // Kid is added only when non-empty, so an activity opened without the extra sends only the
        // token.
        if(!mKid.equals("")){
            post.put("Kid","" + mKid);
        }
        Debug.e("mKid",""+ mKid);
        // The handler is passed along to receive the outcome; the reply is processed in
        // dispatchMessage, not here.
        RequestJsonKing.okHttpGetBuild(context, URLs.GET_DOCUMENTTYPELIST, handler, post, null);
    }
    /* 获取意图 */
    private void decodeIntent() {
        // Without the extra the id stays -1, so ZeroDate preselects nothing unless an entry's own
        // id is -1.
        mDocumentTypeid = this.getIntent().getIntExtra("DocumentTypeid", -1);
        if(this.getIntent().hasExtra("Kid")){
            // String concatenation turns a null string extra into the text "null", which passes
            // the non-empty check in initData and is sent as Kid.
            mKid = "" + this.getIntent().getStringExtra("Kid");
        }else{
            mKid = "";
        }
    }
    /* 初始化Handler */
    private void inithandler() {
        handler = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // msg.obj is read as JSON text for FileClassifyListBean; a reply that parses
                    // to null or to no data leaves the screen unchanged because ZeroDate returns
                    // early.
                    case 0x10100000:
                        Debug.e("msg",""+msg.obj);
                        mFileClassifyListBean = JsonUtil.json2Bean("" + msg.obj, FileClassifyListBean.class);
                        ZeroDate(); //解析数据
                        break;
                    case 0x10100001:
                        // Shows whatever msg.obj holds, converted to text.
                        ToastUitl.showLong("" + msg.obj);
                        break;
                }
                // Runs after every case, including codes the switch does not handle.
                super.dispatchMessage(msg);
            }
        };
    }
    /* 解析数据 */
    private void ZeroDate() {
        // Returns before any adapter is set, so with no data the list stays empty.
        if(mFileClassifyListBean == null || mFileClassifyListBean.getData() == null || mFileClassifyListBean.getData().size() <= 0) return;
        // 清重
        mFileClassifyListBeanToals = new ArrayList<>();
        // 解析数据
        List<FileClassifyListBean.DataBean> dataBeen = mFileClassifyListBean.getData();
        if(dataBeen != null && dataBeen.size() > 0){
            for (int i = 0; i < dataBeen.size(); i++) {
                fleClassifyListBeanToal = new FileClassifyListBeanToal();
                FileClassifyListBean.DataBean dataBean = dataBeen.get(i);
                // Prefixing an empty string makes each name and parent tag a String, turning null
                // into "null". Every entry starts collapsed and is marked only if its id equals
                // the id from the intent.
                fleClassifyListBeanToal.setItemName(""+dataBean.getTypeName());
                fleClassifyListBeanToal.setItemID(dataBean.getDocumentTypeid());
                fleClassifyListBeanToal.setItemParent0Tag(""+dataBean.getParentID());
                fleClassifyListBeanToal.setItemExpand(false);
                // Example: with DocumentTypeid 12 in the intent, an entry with id 12 at any of the
                // three levels is marked here, so the preselection shows on first display.
                if(dataBean.getDocumentTypeid() == mDocumentTypeid){
                    fleClassifyListBeanToal.setItemIsSelector(true);
                }else{
                    fleClassifyListBeanToal.setItemIsSelector(false);
                }
                // The child list is built even when the reply has no children and is always handed
                // to the parent bean.
                ArrayList<FileClassifyListBeanToal.FileClassifyListBeanItem1> item1s = new ArrayList<>();
                List<FileClassifyListBean.DataBean.ListBeanX> listBeanXes = dataBean.getList();
                if(listBeanXes != null && listBeanXes.size() > 0){
                    for (int j = 0; j < listBeanXes.size(); j++) {
                        FileClassifyListBean.DataBean.ListBeanX listBeanX = listBeanXes.get(j);
                        FileClassifyListBeanToal.FileClassifyListBeanItem1 item1_item1 = new FileClassifyListBeanToal.FileClassifyListBeanItem1();
                        item1_item1.setItemName(""+listBeanX.getTypeName());
                        item1_item1.setItemID(listBeanX.getDocumentTypeid());
                        item1_item1.setItemParent0Tag(""+listBeanX.getParentID());
                        item1_item1.setItemExpand(false);
                        if(listBeanX.getDocumentTypeid() == mDocumentTypeid){
                            item1_item1.setItemIsSelector(true);
                        }else{
                            item1_item1.setItemIsSelector(false);
                        }
                        List<FileClassifyListBean.DataBean.ListBeanX.ListBean> listBeen = listBeanX.getList();
                        ArrayList<FileClassifyListBeanToal.FileClassifyListBeanItem1.FileClassifyListBeanItem2> item2s = new ArrayList<>();
                        if(listBeen != null && listBeen.size() > 0){
                            for (int k = 0; k < listBeen.size(); k++) {
                                FileClassifyListBean.DataBean.ListBeanX.ListBean listBean = listBeen.get(k);
                                FileClassifyListBeanToal.FileClassifyListBeanItem1.FileClassifyListBeanItem2 item2_item2 = new FileClassifyListBeanToal.FileClassifyListBeanItem1.FileClassifyListBeanItem2();
                                item2_item2.setItemName(""+listBean.getTypeName());
                                item2_item2.setItemID(listBean.getDocumentTypeid());
                                item2_item2.setItemParent0Tag(""+listBean.getParentID());
                                item2_item2.setItemExpand(false);
                                // This false is overwritten by the id check just below.
                                item2_item2.setItemIsSelector(false);
                                if(listBean.getDocumentTypeid() == mDocumentTypeid){
                                    item2_item2.setItemIsSelector(true);
                                }else{
                                    item2_item2.setItemIsSelector(false);
                                }
                                item2s.add(item2_item2);
                            }
                        }
                        item1_item1.setReceiverNewBeanItem2List(item2s);
                        item1s.add(item1_item1);
                    }
                }
                fleClassifyListBeanToal.setReceiverNewBeanItem1List(item1s);
                mFileClassifyListBeanToals.add(fleClassifyListBeanToal);
            }
        }
        // Second pass wraps each bean tree in adapter items: a top bean in FileClassicyGroupItem0,
        // its children in FileClassicyGroupItem1 as sub-items, and their children in
        // FileClassicyGroupItem2 under those; only the top-level wrappers go into res.
        if(mFileClassifyListBeanToals != null && mFileClassifyListBeanToals.size() > 0){
            for (int i = 0; i < mFileClassifyListBeanToals.size(); i++) {
                FileClassifyListBeanToal fileClassifyListBeanToal = mFileClassifyListBeanToals.get(i);
                FileClassicyGroupItem0 fileClassicyGroupItem0 = new FileClassicyGroupItem0(fileClassifyListBeanToal);
                List<FileClassifyListBeanToal.FileClassifyListBeanItem1> item1List = fileClassifyListBeanToal.getReceiverNewBeanItem1List();
                if(item1List != null && item1List.size() > 0){
                    for (int j = 0; j < item1List.size(); j++) {
                        FileClassifyListBeanToal.FileClassifyListBeanItem1 item1 = item1List.get(j);
                        FileClassicyGroupItem1 fileClassicyGroupItem1 = new FileClassicyGroupItem1(item1);
                        List<FileClassifyListBeanToal.FileClassifyListBeanItem1.FileClassifyListBeanItem2> item2List = item1.getReceiverNewBeanItem2List();
                        if(item2List != null && item2List.size() > 0){
                            for (int k = 0; k < item2List.size(); k++) {
                                FileClassifyListBeanToal.FileClassifyListBeanItem1.FileClassifyListBeanItem2 item2 = item2List.get(k);
                                FileClassicyGroupItem2 fileClassicyGroupItem2 = new FileClassicyGroupItem2(item2);
                                fileClassicyGroupItem1.addSubItem(fileClassicyGroupItem2);
                            }
                        }
                        fileClassicyGroupItem0.addSubItem(fileClassicyGroupItem1);
                    }
                }
                res.add(fileClassicyGroupItem0);
            }
        }
        // 设置适配器
        mFileClassifyAdapter = new FileClassifyAdapter(res);
        // A new adapter is created on each call, and child clicks on its rows come back to
        // onItemChildClick.
        mFileClassifyAdapter.setOnItemChildClickListener(this);
        file_classify_pull.setAdapter(mFileClassifyAdapter);
        // LinearLayoutManager lays the rows out vertically by default.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        file_classify_pull.setLayoutManager(layoutManager1);
    }
    /* 返回 */
    public void onBack() {
        // No result is set, so the caller receives the default cancelled result.
        this.finish();
    }
    /* 确定 */
    public void onOk() {
        Intent intent = new Intent();
        // The keys differ from the incoming DocumentTypeid extra; with nothing selected the id
        // sent back is -1.
        intent.putExtra("mDocumentTypeid",mDocumentTypeid);
        intent.putExtra("mDocumentTypeName",mDocumentTypeName);
        setResult(RESULT_OK,intent);
        this.finish();
    }
    /**
     * Only three child view ids react, and the title text and select icon do exactly what the
     * transparent overlay does. The item type picks the wrapper to cast: 0 for the top level, 1
     * for the middle level, and any other type is treated as the third level. Tapping a marked
     * entry sets the id to -1; tapping an unmarked one takes its id and name. Example: with id 5
     * marked, tapping an entry with id 8 sets the id to 8, and updata then unmarks 5.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.transparent_tv:
                MultiItemEntity multiItemEntity = (MultiItemEntity)adapter.getItem(position);
                int type = multiItemEntity.getItemType();
                if(type == 0){
                    FileClassifyListBeanToal listBeanToal = ((FileClassicyGroupItem0)multiItemEntity).mFileClassifyListBeanToal;
                    if(listBeanToal.isItemIsSelector()){
                        listBeanToal.setItemIsSelector(false);
                        mDocumentTypeid = -1;
                    }else{
                        listBeanToal.setItemIsSelector(true);
                        mDocumentTypeid = listBeanToal.getItemID();
                        mDocumentTypeName = "" + listBeanToal.getItemName();
                    }
                }else if(type == 1){
                    FileClassifyListBeanToal.FileClassifyListBeanItem1 item1 =  ((FileClassicyGroupItem1)multiItemEntity).mFileClassifyListBeanItem1;
                    if(item1.isItemIsSelector()){
                        item1.setItemIsSelector(false);
                        mDocumentTypeid = -1;
                    }else{
                        item1.setItemIsSelector(true);
                        mDocumentTypeid = item1.getItemID();
                        mDocumentTypeName = "" + item1.getItemName();
                    }
                }else{
                    FileClassifyListBeanToal.FileClassifyListBeanItem1.FileClassifyListBeanItem2 item2 =  ((FileClassicyGroupItem2)multiItemEntity).mFileClassifyListBeanItem2;
                    if(item2.isItemIsSelector()){
                        item2.setItemIsSelector(false);
                        mDocumentTypeid = -1;
                    }else{
                        item2.setItemIsSelector(true);
                        mDocumentTypeid = item2.getItemID();
                        mDocumentTypeName = "" + item2.getItemName();
                    }
                }
                // updata must run before the notify so the redraw shows only entries matching the
                // new id as marked.
                updata();
                adapter.notifyDataSetChanged();
                break;
            case R.id.title_group_tv:
            case R.id.is_select_all_iv:
                MultiItemEntity multiItemEntity1 = (MultiItemEntity)adapter.getItem(position);
                int type1 = multiItemEntity1.getItemType();
                if(type1 == 0){
                    FileClassifyListBeanToal listBeanToal = ((FileClassicyGroupItem0)multiItemEntity1).mFileClassifyListBeanToal;
                    if(listBeanToal.isItemIsSelector()){
                        listBeanToal.setItemIsSelector(false);
                        mDocumentTypeid = -1;
                    }else{
                        listBeanToal.setItemIsSelector(true);
                        mDocumentTypeid = listBeanToal.getItemID();
                        mDocumentTypeName = "" + listBeanToal.getItemName();
                    }
                }else if(type1 == 1){
                    FileClassifyListBeanToal.FileClassifyListBeanItem1 item1 =  ((FileClassicyGroupItem1)multiItemEntity1).mFileClassifyListBeanItem1;
                    if(item1.isItemIsSelector()){
                        item1.setItemIsSelector(false);
                        mDocumentTypeid = -1;
                    }else{
                        item1.setItemIsSelector(true);
                        mDocumentTypeid = item1.getItemID();
                        mDocumentTypeName = "" + item1.getItemName();
                    }
                }else{
                    FileClassifyListBeanToal.FileClassifyListBeanItem1.FileClassifyListBeanItem2 item2 =  ((FileClassicyGroupItem2)multiItemEntity1).mFileClassifyListBeanItem2;
                    if(item2.isItemIsSelector()){
                        item2.setItemIsSelector(false);
                        mDocumentTypeid = -1;
                    }else{
                        item2.setItemIsSelector(true);
                        mDocumentTypeid = item2.getItemID();
                        mDocumentTypeName = "" + item2.getItemName();
                    }
                }
                updata();
                adapter.notifyDataSetChanged();
                break;
        }
    }
    /* 更新后的列表 */
    private void updata() {
        // Walks res, then the whole tree including collapsed entries, and marks only entries whose
        // id equals mDocumentTypeid. With mDocumentTypeid at -1, every entry is unmarked unless an
        // item's id is also -1.
        if(res.size() >= 0){
            // Casts by item type the same way onItemChildClick does, so any type other than 0 or 1
            // must wrap a FileClassifyListBeanItem2.
            for (int i = 0; i < res.size(); i++) {
                MultiItemEntity multiItemEntity1 = res.get(i);
                int type1 = multiItemEntity1.getItemType();
                if(type1 == 0){
                    FileClassifyListBeanToal item2 = ((FileClassicyGroupItem0)multiItemEntity1).mFileClassifyListBeanToal;
                    if(item2.getItemID() == mDocumentTypeid){
                        item2.setItemIsSelector(true);
                    }else{
                        item2.setItemIsSelector(false);
                    }
                }else if(type1 == 1){
                    FileClassifyListBeanToal.FileClassifyListBeanItem1 item1 = ((FileClassicyGroupItem1)multiItemEntity1).mFileClassifyListBeanItem1;
                    if(item1.getItemID() == mDocumentTypeid){
                        item1.setItemIsSelector(true);
                    }else{
                        item1.setItemIsSelector(false);
                    }
                }else {
                    FileClassifyListBeanToal.FileClassifyListBeanItem1.FileClassifyListBeanItem2 item2 =  ((FileClassicyGroupItem2)multiItemEntity1).mFileClassifyListBeanItem2;
                    if(item2.getItemID() == mDocumentTypeid){
                        item2.setItemIsSelector(true);
                    }else{
                        item2.setItemIsSelector(false);
                    }
                }
            }
        }
        for (FileClassifyListBeanToal toal : mFileClassifyListBeanToals) {
            toal.setItemIsSelector(toal.getItemID() == mDocumentTypeid);
            List<FileClassifyListBeanToal.FileClassifyListBeanItem1> item1List = toal.getReceiverNewBeanItem1List();
            if (item1List == null) continue;
            for (FileClassifyListBeanToal.FileClassifyListBeanItem1 item1 : item1List) {
                item1.setItemIsSelector(item1.getItemID() == mDocumentTypeid);
                List<FileClassifyListBeanToal.FileClassifyListBeanItem1.FileClassifyListBeanItem2> item2List = item1.getReceiverNewBeanItem2List();
                if (item2List == null) continue;
                for (FileClassifyListBeanToal.FileClassifyListBeanItem1.FileClassifyListBeanItem2 item2 : item2List) {
                    item2.setItemIsSelector(item2.getItemID() == mDocumentTypeid);
                }
            }
        }
    }
}
