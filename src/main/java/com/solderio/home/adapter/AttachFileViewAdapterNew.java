/*
 * Shows attachment file names in a RecyclerView, one text row for each AttachFile, and reports a
 * tap on a name to an optional listener. The adapter keeps the caller's list by reference rather
 * than a copy, so changes to that list need the usual notify calls before the rows update. Each
 * row's click passes on the tapped view and the position the row was bound at.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.bean.AttachFile;

import java.util.List;

public class AttachFileViewAdapterNew extends RecyclerView.Adapter<AttachFileViewAdapterNew.MyViewHolder> {
    private List<AttachFile> list;
    private Context context;

    public AttachFileViewAdapterNew(Context context, List<AttachFile> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_addachview, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_attachfile.setText(list.get(position).getFileName());
        // The listener keeps the position from this bind. When no listener is set, the tap is
        // ignored.
        holder.tv_attachfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.attach_tv)
        TextView tv_attachfile;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife.inject fills tv_attachfile from its @InjectView id before
            // onBindViewHolder uses the holder.
            ButterKnife.inject(this, view);
        }
    }


    /**
     * This stays null until setOnItemClickListener is called. Each click checks it at that moment,
     * so a listener set after the rows are bound still receives taps.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
