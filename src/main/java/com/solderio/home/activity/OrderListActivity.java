package com.solderio.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.OrderListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.OrderListInfo;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The user's unpaid orders, opened from the unpaid-order prompts of the login and main screens.
 * Each row can be ticked; the bottom bar adds up the ticked orders. "Pay" opens the store's order
 * page (URLs.ORDER with the user's token) in the in-app browser, where the payment itself happens;
 * coming back reloads the list, so a paid order drops out of it.
 */
public class OrderListActivity extends BaseActivity {

    private Context mContext;
    private ListView mListView;
    private TextView mEmptyView;
    private TextView mTotalView;
    private OrderListAdapter mAdapter;
    private final List<OrderListInfo> mList = new ArrayList<OrderListInfo>();
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screens_activity_order_list);
        mContext = this;
        mListView = (ListView) findViewById(R.id.order_list);
        mEmptyView = (TextView) findViewById(R.id.order_empty);
        mTotalView = (TextView) findViewById(R.id.order_total);
        mListView.setEmptyView(mEmptyView);
        mAdapter = new OrderListAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<Integer, Boolean> selected = mAdapter.getIsSelected();
                Boolean was = selected.get(position);
                selected.put(position, was == null || !was);
                mAdapter.notifyDataSetChanged();
                updateTotal();
            }
        });
        findViewById(R.id.order_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.order_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        initHandler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume loads the list; later ones (back from the store page) reload it.
        loadOrders();
    }

    private void loadOrders() {
        ApiClient.getOrderListInfo(mAppContext, handler, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Debug.e("OrderList", response.toString());
                Message message = handler.obtainMessage();
                if (response.optInt("Status") == 200) {
                    message.what = 269484032;
                    message.obj = parse(response.optJSONArray("Data"));
                } else if (response.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                } else {
                    message.what = 269484033;
                    message.obj = response.optString("Message");
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }
        });
    }

    private static String optString(JSONObject o, String name) {
        if (o.has(name)) {
            return o.optString(name);
        }
        return o.optString(Character.toLowerCase(name.charAt(0)) + name.substring(1));
    }

    private static double optDouble(JSONObject o, String name) {
        if (o.has(name)) {
            return o.optDouble(name, 0);
        }
        return o.optDouble(Character.toLowerCase(name.charAt(0)) + name.substring(1), 0);
    }

    private static int optInt(JSONObject o, String name) {
        if (o.has(name)) {
            return o.optInt(name, 0);
        }
        return o.optInt(Character.toLowerCase(name.charAt(0)) + name.substring(1), 0);
    }

    static List<OrderListInfo> parse(JSONArray data) {
        List<OrderListInfo> list = new ArrayList<OrderListInfo>();
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject o = data.optJSONObject(i);
            if (o == null) {
                continue;
            }
            OrderListInfo info = new OrderListInfo();
            info.setSubject(optString(o, "Subject"));
            info.setPrice(optDouble(o, "Price"));
            info.setNumber(optInt(o, "Number"));
            double amount = optDouble(o, "OrderAmount");
            // Without an amount the row's subtotal is price times quantity.
            info.setOrderAmount(amount != 0 ? amount : info.getPrice() * info.getNumber());
            list.add(info);
        }
        return list;
    }

    private void updateTotal() {
        double total = 0;
        Map<Integer, Boolean> selected = mAdapter.getIsSelected();
        for (int i = 0; i < mList.size(); i++) {
            Boolean s = selected.get(i);
            if (s != null && s) {
                total += mList.get(i).getOrderAmount();
            }
        }
        mTotalView.setText("合计:" + Helper.transform(total) + "元");
    }

    private void pay() {
        if (mList.isEmpty()) {
            ToastUtils.show(mContext, "没有待缴费的订单");
            return;
        }
        ResourceShowActivity.start(mContext, URLs.ORDER + ApiClient.getToken(AppContext.appContext), "订单缴费");
    }

    @SuppressWarnings("unchecked")
    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        mList.clear();
                        mList.addAll((List<OrderListInfo>) msg.obj);
                        // refresh resets every tick to false for the new rows.
                        mAdapter.refresh(mList);
                        // All orders start ticked, so the total shows what is owed.
                        for (int i = 0; i < mList.size(); i++) {
                            mAdapter.getIsSelected().put(i, true);
                        }
                        mAdapter.notifyDataSetChanged();
                        updateTotal();
                        break;
                    case 269484033:
                        mEmptyView.setText("暂无订单");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }
}
