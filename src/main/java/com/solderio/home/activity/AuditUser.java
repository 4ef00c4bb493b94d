/*
 * Lets the user pick one approver from a tree fetched from the server and returns the choice to
 * the caller. A caller opens it with forResultStart. onCreate binds the views and starts the
 * request, and the response handler checks the status and builds the tree adapter from the Data
 * array. Leaf taps update userId and userName, and onOk returns them with result code SELECT_USER.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.adapter.SimpleTreeAdapter;
import com.solderio.home.adapter.TreeListViewAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.TreeJsonResolve;
import com.solderio.home.bean.TreeNode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class AuditUser extends BaseActivity {

    private List<TreeNode> mDatas2 = new ArrayList<>();

    public ListView mList;
    public TextView tv_ok;
    public TextView tv_back;

    private TreeListViewAdapter mAdapter;
    private List<Map<String,Object>> virtualData=new ArrayList<>();
    /**
     * Both stay empty until a leaf is selected, so onOk returns empty strings when nothing was
     * picked.
     */
    private String userId="";
    private String userName="";
    private Context context;

    /**
     * Passed to setResult as the result code, not as the request code.
     */
    public static final int SELECT_USER=2;

    /**
     * mContext must be an Activity, or the cast fails.
     */
    public static void forResultStart(Context mContext, int request) {
        Intent intent=new Intent(mContext,AuditUser.class);
        ((Activity) mContext).startActivityForResult(intent,request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_user);
        context=AuditUser.this;
        ButterKnife.inject(this);
        initData();
    }

    private void initList(JSONObject obj){
        try {
            // If Data is missing or is not an array, the list gets no adapter.
            JSONArray jsonArray=obj.optJSONArray("Data");
            if(null==jsonArray){
                return;
            }
            mAdapter = new SimpleTreeAdapter<>(mList,this,TreeJsonResolve.TreeForList(jsonArray),0);
            mList.setAdapter(mAdapter);
            mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                @Override
                public void onClick(TreeNode node, int position) {
                    // Only leaves can be chosen. userId and userName take the tapped leaf, or are
                    // cleared when that tap unselects it.
                    if (node.isLeaf()) {
                        // Read before the loop below, which resets isSelect on every node
                        // including this one. Read afterwards, it would always give true.
                        boolean checked = !node.isSelect;
                        userId=checked?node.userId:"";
                        userName=checked?node.getName():"";
                        // single selection: clear every other node first
                        for(int i=0;i<TreeJsonResolve.mAllTreeNode.size();i++){
                            // mAllTreeNode is reached through the TreeJsonResolve class, so this
                            // selection state is shared with anything else that reads that list.
                            TreeNode aa=TreeJsonResolve.mAllTreeNode.get(i);
                            aa.isSelect=false;
                        }
                        node.isSelect = checked;
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void initData()
    {
        RequestParams mParms=new RequestParams();
        ApiClient.getAuditUser(this, mParms, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                String Status = response.optString("Status");
                // Status 201 shows a toast but falls through to initList, so a reply that still
                // carries Data fills the list. Any status other than 200 and 201 stops here.
                if("201".equals(Status)){
                    Toast.makeText(context,"暂无审批人",Toast.LENGTH_LONG).show();
                }else if(!"200".equals(Status)){
                    Toast.makeText(context,"获取数据出错,请重试",Toast.LENGTH_LONG).show();
                    return;
                }
                initList(response);
            }
        });
    }

    public void onBack(){
        finish();
    }

    public void onOk(){
        Intent  mIntent = new Intent();
        mIntent.putExtra("userId",userId);
        mIntent.putExtra("userName",userName);
        setResult(SELECT_USER,mIntent);
        finish();
    }
}
