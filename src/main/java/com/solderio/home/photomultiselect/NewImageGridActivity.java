package com.solderio.home.photomultiselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solderio.home.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one album, opened from ChoosePicActivity. Tapping a picture ticks or unticks it
 * (the ticks live in NewBimp.drr); "done" returns the ticked paths in the "imagelists" extra.
 * <p>
 * Extras: "mPhotName" the album name for the title, "mImageType" the caller's kind (8: at most 3
 * pictures, others at most NewBimp.max), "imageNum" the size of the caller's picture list, which
 * holds its "add" tile as the last entry.
 */
public class NewImageGridActivity extends Activity {

    public static final String EXTRA_IMAGE_LIST = "imagelists";

    /** The album's pictures, filled by ChoosePicActivity before it starts this screen. */
    public static List<NewImageItem> dataList = new ArrayList<NewImageItem>();

    private GridView gridView;
    private TextView tvDone;
    private ImageGridAdapter adapter;
    private int maxSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photomulti_activity_image_grid);

        Intent intent = getIntent();
        String name = intent.getStringExtra("mPhotName");
        int imageType = intent.getIntExtra("mImageType", -1);
        int imageNum = intent.getIntExtra("imageNum", 0);
        int limit = imageType == 8 ? 3 : NewBimp.max;
        // imageNum counts the caller's "add" tile too, so one less picture is already taken.
        int taken = Math.max(0, imageNum - 1);
        maxSelect = Math.max(1, limit - taken);

        TextView title = (TextView) findViewById(R.id.photomulti_title);
        title.setText(name == null ? "" : name);
        findViewById(R.id.photomulti_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        tvDone = (TextView) findViewById(R.id.photomulti_done);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });

        // Ticks made in another album of the same pick stay ticked here.
        for (NewImageItem item : dataList) {
            item.isSelected = NewBimp.drr.contains(item.imagePath);
        }
        gridView = (GridView) findViewById(R.id.photomulti_grid);
        adapter = new ImageGridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(dataList.get(position));
            }
        });
        updateDone();
    }

    private void toggle(NewImageItem item) {
        if (item.isSelected) {
            item.isSelected = false;
            NewBimp.drr.remove(item.imagePath);
        } else {
            if (NewBimp.drr.size() >= maxSelect) {
                Toast.makeText(this, "最多选择" + maxSelect + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            item.isSelected = true;
            NewBimp.drr.add(item.imagePath);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        tvDone.setText("完成(" + NewBimp.drr.size() + "/" + maxSelect + ")");
    }

    private void done() {
        ArrayList<String> list = new ArrayList<String>(NewBimp.drr);
        NewBimp.drr.clear();
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_IMAGE_LIST, list);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Leaving without "done" returns an empty list, so a caller that reads the extra finds
     * nothing to add.
     */
    private void cancel() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_IMAGE_LIST, new ArrayList<String>());
        data.putExtras(bundle);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(NewImageGridActivity.this, R.layout.photomulti_item_image_grid, null);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.photomulti_grid_image);
            ImageView check = (ImageView) convertView.findViewById(R.id.photomulti_grid_check);
            NewImageItem item = dataList.get(position);
            String path = item.thumbnailPath != null ? item.thumbnailPath : item.imagePath;
            ImageLoader.getInstance().displayImage("file://" + path, image);
            check.setImageResource(item.isSelected ? R.drawable.xuanzhong : R.drawable.weixuanzhong);
            return convertView;
        }
    }
}
