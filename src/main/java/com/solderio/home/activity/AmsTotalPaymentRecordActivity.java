/*
 * Lists payment records for one class, 20 per page, with keyword search. Three request paths share
 * one handler: the first load on create, load-more for the next page, and search, which asks for
 * page 1 and sets isSearch. The handler parses BuyUsers into records. It uses adapter.isLoading()
 * and isSearch to decide whether to append, replace, or disable further loading. pageIndex
 * advances only when a load-more page returns rows.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AmsTotalPaymentRecordAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AmsTotalPaymentRecord;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmsTotalPaymentRecordActivity extends BaseActivity {
    public EditText et_search;
    public Button bt_search_close;
    public RecyclerView rv_payment;

    /**
     * Sent as the page size on every request.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Page of the last rows shown. Load-more asks for pageIndex + 1 and increments it only on a
     * non-empty reply; a search reply resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * keyContent starts empty, so the first request is unfiltered. classId comes from the
     * launching intent.
     */
    private String keyContent = "", classId;
    /**
     * Set by search() and cleared by the handler. It tells a non-load-more reply to replace the
     * list instead of appending.
     */
    private boolean isSearch = false;//真正搜索
    private List<AmsTotalPaymentRecord> list;
    private AmsTotalPaymentRecordAdapter adapter;

    private Context mContext;
    private DialogFragment progressDialog;
    private AppHandler handler;

    /**
     * The classId extra put here is read back in onCreate.
     */
    public static void start(Context context, String classId) {
        Intent intent = new Intent(context, AmsTotalPaymentRecordActivity.class);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ams_payment_record);
        mContext = this;
        ButterKnife.inject(this);

        initHandler();
        initView();
        // Falls back to "0" when the intent's extras lack a classId entry.
        classId = getIntent().getExtras().getString("classId", "0");
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        // First page, unfiltered. The reply takes the handler's first-load branch, since neither
        // isSearch nor loading is set.
        ApiClient.getStudentPayData(mContext, classId, keyContent, PAGE_SIZE, pageIndex, handler);
    }

    /**
     * 初始化View
     */
    private void initView() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }

                // Returns true for every action, so all editor actions are consumed, but only the
                // IME search action starts a query.
                return true;
            }
        });
        //监听文本框内容
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shown on any text change, including deleting back to an empty box.
                bt_search_close.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        bt_search_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher, which makes the button visible again.
                // Hiding it on the next line must come after this call.
                et_search.setText("");
                bt_search_close.setVisibility(View.GONE);
                // With the box now empty, this reloads page 1 without a keyword filter.
                search();
            }
        });

        list = new ArrayList<>();
        adapter = new AmsTotalPaymentRecordAdapter(list);
        rv_payment.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_payment.setHasFixedSize(true);
        rv_payment.setLayoutManager(manager);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reuses the current keyContent, so later pages keep the same search filter.
                progressDialog = DialogFragmentManager.showDialog(AmsTotalPaymentRecordActivity.this, DialogFragmentManager.progressDialogTag, R.string.loading);
                ApiClient.getStudentPayData(mContext, classId, keyContent, PAGE_SIZE, pageIndex + 1, handler);
            }
        }, rv_payment);
    }

    /**
     * 初始化Handler
     */
    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Dismissed first, so the dialog closes on every message code.
                dismissDialog(progressDialog);

                if (msg.what == 269484032) {//一切正常
                    JSONObject json;
                    JSONArray array;
                    try {
                        List<AmsTotalPaymentRecord> tempList = new ArrayList<>();

                        json = new JSONObject(msg.obj.toString());
                        array = json.optJSONArray("BuyUsers");
                        // A missing BuyUsers is treated as an empty page, so it reaches the
                        // no-more-data or empty-result paths instead of failing.
                        if (array == null) {
                            array = new JSONArray();
                        }
                        for (int i = 0; i < array.length(); i++) {
                            json = array.optJSONObject(i);

                            AmsTotalPaymentRecord record = new AmsTotalPaymentRecord();
                            record.setPayTime(json.optString("PayTime", ""));
                            record.setClassName(json.optString("ClassName", ""));
                            record.setPlatform(json.optString("Platform", ""));
                            record.setUserId(json.optString("UserId", ""));
                            record.setTrueName(json.optString("TrueName", ""));
                            record.setBuyNum(json.optInt("BuyNum", 0));
                            tempList.add(record);
                        }

                        // Example: pageIndex 2, load-more asked for page 3. With 20 rows,
                        // pageIndex becomes 3 and the rows are appended. With 0 rows, load-more is
                        // switched off and a toast is shown.
                        if (adapter.isLoading()) {//上拉加载更多
                            adapter.loadMoreComplete();

                            if (tempList.isEmpty()) {//无更多数据
                                adapter.setEnableLoadMore(false);
                                ToastUtils.show(mContext, R.string.no_more_data);

                            } else {
                                pageIndex++;
                                list.addAll(tempList);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A search reply replaces the whole list. Load-more is re-enabled only
                            // when the results are non-empty, undoing an earlier no-more-data
                            // state.
                            if (isSearch) {//搜索
                                pageIndex = 1;
                                isSearch = false;
                                list.clear();
                                list.addAll(tempList);

                                if (tempList.isEmpty()) {
                                    adapter.setEnableLoadMore(false);
                                } else {
                                    adapter.setEnableLoadMore(true);
                                }
                                adapter.notifyDataSetChanged();
                            } else {//首次加载
                                // First load appends into the initially empty list.
                                list.addAll(tempList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Set after each successful parse so an empty list shows the search-empty
                        // layout.
                        adapter.setEmptyView(R.layout.search_empty);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // On a non-success code or a JSONException during load-more, this ends the loading
                // state that the success branch would otherwise have ended.
                if (adapter.isLoading()) {
                    adapter.loadMoreComplete();
                }

                super.dispatchMessage(msg);
            }
        };
    }

    public void back() {
        AmsTotalPaymentRecordActivity.this.finish();
    }

    /**
     * 搜索
     * 隐藏虚拟键盘
     */
    private void search() {
        // Stored in the field so later load-more requests send the same trimmed keyword.
        keyContent = et_search.getText().toString().trim();
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);

        isSearch = true;
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        // Requests page 1 directly. pageIndex itself is reset only when the reply arrives and
        // isSearch is seen.
        ApiClient.getStudentPayData(mContext, classId, keyContent, PAGE_SIZE, 1, handler);
    }
}
